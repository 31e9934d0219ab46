/*
 * Binds rental bill records that need no further payment, showing charge period, order and bill
 * numbers and the amount, while the amount-due field always shows a fixed zero.
 */
package com.velvador.qlccar.adapter.leaseOrder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.bill.BillOrderList;

/**
 * 账单 已支付不支付租金订单 Adapter
 */
public class LeaseBillPaidOrderAdapter extends BaseQuickAdapter<BillOrderList, BaseViewHolder> implements LoadMoreModule {

    public LeaseBillPaidOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, BillOrderList item) {
        holder.setText(R.id.text_service_charge_cycle,""+"("+item.getStartTime()+"-"+item.getEndTime()+")");
        holder.setText(R.id.text_order_no,item.getOrderNo());
        holder.setText(R.id.text_bill_number,item.getBillNo());
        holder.setText(R.id.text_money,"¥ " + item.getMoney());
        // Fixed text that ignores getMoney, so a record with money 500 still shows zero due.
        holder.setText(R.id.text_must_pay_money,"¥  0");
    }
}
