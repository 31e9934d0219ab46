/*
 * Binds each container-truck bill record into a row of a paged list. Bill number, payment type,
 * order number, vehicle name, plate and amount are copied into text views, and a flag is shown
 * only for bills that still need payment.
 */
package com.velvador.qlccar.adapter.hgcOrder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.bill.BillHgcOrderList;

/**
 * 账单 货柜车订单Adapter
 */
public class BillHgcOrderAdapter extends BaseQuickAdapter<BillHgcOrderList, BaseViewHolder> implements LoadMoreModule {

    public BillHgcOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, BillHgcOrderList item) {
        holder.setText(R.id.text_bill_no,item.getBillNo());
        holder.setText(R.id.text_payment_method,item.getPayTypeName());
        holder.setText(R.id.text_order_no,item.getOrderNo());
        holder.setText(R.id.text_vehicle_name,item.getName());
        holder.setText(R.id.text_car_number,item.getVehicleNo());
        holder.setText(R.id.text_bill_money,"¥ " + item.getMoney());
        // Both branches set the flag because recycled rows keep the previous item's visibility, so
        // a row whose isNeedPay is true shows the flag and any other row drops it from layout.
        if (item.isNeedPay()){
            holder.setGone(R.id.flag,false);
        }else {
            holder.setGone(R.id.flag,true);
        }
    }
}
