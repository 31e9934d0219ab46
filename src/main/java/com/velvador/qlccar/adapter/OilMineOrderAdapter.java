/*
 * Binds OilOrderList fuel orders showing the station, status name, paid amount after "¥ ", and
 * litres followed by "L". It also shows one time field whose source is chosen by the status name.
 */
package com.velvador.qlccar.adapter;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.OilOrderList;

public class OilMineOrderAdapter extends BaseQuickAdapter<OilOrderList, BaseViewHolder> {

    public OilMineOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, OilOrderList item) {

        holder.setText(R.id.tv_gas_station_name,item.getGasName());
        holder.setText(R.id.tv_oil_order_status,item.getOrderStatusName());
        holder.setText(R.id.tv_oil_pay_amount,"¥ "+item.getAmountPay());
        // Litres are concatenated unformatted, so a value of 30 shows "30L".
        holder.setText(R.id.tv_oil_num,item.getLitre()+"L");

        // Shows the pay time for 已支付 and 待支付, and the refund time for 已退款. Other or empty statuses
        // clear tv_time.
        holder.setText(R.id.tv_time,"");
        if (!StringUtils.isEmpty(item.getOrderStatusName())){
            // Both 已支付 and 待支付 map to getPayTime, so an unpaid order shows whatever pay time the
            // item carries.
            if (item.getOrderStatusName().equals("已支付")||item.getOrderStatusName().equals("待支付")){
                holder.setText(R.id.tv_time,item.getPayTime());
            }else  if (item.getOrderStatusName().equals("已退款")){
                holder.setText(R.id.tv_time,item.getRefundTime());
            }
        }

    }
}
