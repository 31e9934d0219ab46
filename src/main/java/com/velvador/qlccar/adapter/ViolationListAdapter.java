/*
 * Binds each traffic violation to a row with its time, status label, plate, penalty points, fine,
 * address and reason, and supports load-more paging.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.ViolationList;

public class ViolationListAdapter extends BaseQuickAdapter<ViolationList, BaseViewHolder> implements LoadMoreModule {


    public ViolationListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationList item) {
        helper.setText(R.id.tv_illegal_time,item.getViolationTime());
        // Status codes map to fixed labels: 1 is 未处理, 2 is 待审核 and 3 is 不通过. Any other value
        // writes nothing to tv_approval_status, so the view keeps whatever text it already holds.
        if (item.getStatus() == 1){
            helper.setText(R.id.tv_approval_status,"未处理");
        }else if (item.getStatus() == 2){
            helper.setText(R.id.tv_approval_status,"待审核");
        }else if (item.getStatus() == 3){
            helper.setText(R.id.tv_approval_status,"不通过");
        }
        helper.setText(R.id.tv_license_plate,item.getVehicleNo());
        // Points and fine are appended raw, so 3 points and a fine of 200 give 3分 and ¥ 200.
        helper.setText(R.id.tv_number_points,item.getPenaltyPoints()+"分");
        helper.setText(R.id.tv_order_price,"¥ "+item.getPenaltyMoney());
        helper.setText(R.id.tv_illegal_address,item.getAddress());
        helper.setText(R.id.tv_illegal_reason,item.getPenaltyContent());
    }
}
