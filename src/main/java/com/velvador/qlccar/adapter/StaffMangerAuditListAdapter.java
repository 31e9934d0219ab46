/*
 * Renders staff rows for an audit list with a check icon per row. The name, phone and duty text
 * come from the bound item, but the checked state comes from the separate public staffList.
 * Callers fill that list through getStaffList, which creates it lazily.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.moor.imkf.R;
import com.velvador.qlccar.bean.mine.StaffList;

import java.util.ArrayList;
import java.util.List;

public class StaffMangerAuditListAdapter extends BaseQuickAdapter<StaffList, BaseViewHolder> {

    public List<StaffList> staffList;

    public StaffMangerAuditListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public List<StaffList> getStaffList(){
        if (staffList == null){
            staffList = new ArrayList<>();
        }
        return staffList;
    }

    /**
     * 将Model类的值传到控件上
     *
     * @param helper   通过它来设置需要操作的控件
     * @param item     Model实体类
     */
    @Override
    protected void convert(BaseViewHolder helper, StaffList item) {

        // Looked up by holder position, so getStaffList must have been called first and staffList
        // must match the adapter data in order and length.
        StaffList model = staffList.get(helper.getAdapterPosition());

        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_phone_number,item.getPhone());
        helper.setText(R.id.tv_duty,item.getCompanyCertificateName());
        if (model.isSelect()){//选中
            helper.setImageResource(R.id.checkbox,R.mipmap.ic_cheak_new);
        }else {
            helper.setImageResource(R.id.checkbox,R.mipmap.ic_cheak_off_new);
        }

    }
}
