/*
 * Binds rental-vehicle bill records into list rows, showing the charge period in parentheses,
 * payment type, order and bill numbers, and the amount in both the amount and amount-due fields.
 */
package com.velvador.qlccar.adapter.leaseOrder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.bill.BillOrderList;

/**
 * 账单 车辆订单 Adapter
 */
public class LeaseBillOrderAdapter extends BaseQuickAdapter<BillOrderList, BaseViewHolder> implements LoadMoreModule {

    public LeaseBillOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, BillOrderList item) {
        holder.setText(R.id.text_service_charge_cycle,""+"("+item.getStartTime()+"-"+item.getEndTime()+")");
        holder.setText(R.id.text_pay_type,item.getPayTypeName());
        holder.setText(R.id.text_order_no,item.getOrderNo());
        holder.setText(R.id.text_bill_number,item.getBillNo());
        // Both money fields read the same getMoney value, so 500 appears as "¥ 500" twice.
        holder.setText(R.id.text_money,"¥ " + item.getMoney());
        holder.setText(R.id.text_must_pay_money,"¥ " + item.getMoney());
    }
}
