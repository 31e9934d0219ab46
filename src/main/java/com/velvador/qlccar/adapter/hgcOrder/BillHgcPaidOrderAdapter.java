/*
 * Binds paid container-truck bill records into list rows with the same field-to-view mapping as
 * the unpaid-bill adapter, but without any need-to-pay flag, so rows differ only in their text.
 */
package com.velvador.qlccar.adapter.hgcOrder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.bill.BillHgcOrderList;

/**
 * 账单 已支付订单 Adapter
 */
public class BillHgcPaidOrderAdapter extends BaseQuickAdapter<BillHgcOrderList, BaseViewHolder> implements LoadMoreModule {

    public BillHgcPaidOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, BillHgcOrderList item) {
        holder.setText(R.id.text_bill_no,item.getBillNo());
        holder.setText(R.id.text_payment_method,item.getPayTypeName());
        holder.setText(R.id.text_order_no,item.getOrderNo());
        holder.setText(R.id.text_vehicle_name,item.getName());
        holder.setText(R.id.text_car_number,item.getVehicleNo());
        // The amount is appended after "¥ ", so an amount of 88 renders as "¥ 88".
        holder.setText(R.id.text_bill_money,"¥ " + item.getMoney());
    }
}
