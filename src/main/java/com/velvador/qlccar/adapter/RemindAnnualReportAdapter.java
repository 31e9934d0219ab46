/*
 * Binds RemindAnnualReport vehicle rows of a paged list with the plate, name and inspection expiry
 * time. An overdue tag is shown only when isOverDue is true.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.RemindAnnualReport;

//车辆列表
public class RemindAnnualReportAdapter extends BaseQuickAdapter<RemindAnnualReport, BaseViewHolder> implements LoadMoreModule{
    public RemindAnnualReportAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, RemindAnnualReport item) {
        holder.setText(R.id.tv_item_car_plate,item.getVehicleNo());
        holder.setText(R.id.tv_item_car_title,item.getName());
        holder.setText(R.id.tv_item_car_content,item.getInspectionExpireTime());

        // The tag text 已逾期 is set only when the tag is visible. The hidden branch leaves the text
        // unchanged, which is never seen.
        if (item.isOverDue()){
            holder.setGone(R.id.tv_item_car_over_due,false);
            holder.setText(R.id.tv_item_car_over_due,"已逾期");
        }else {
            holder.setGone(R.id.tv_item_car_over_due,true);

        }

    }
}
