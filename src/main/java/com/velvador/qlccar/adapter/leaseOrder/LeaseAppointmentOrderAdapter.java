/*
 * Renders rental-truck appointment order rows with order number, status name, vehicle image, name,
 * displacement, rental period, total and deposit. Per-item flags then toggle the cancel, breach
 * and renewal buttons and three notice texts. One shared view, btn_order_deposit, is hidden first
 * and revealed when any notice flag is set. Every toggle writes both the shown and hidden
 * outcomes, since recycled rows otherwise keep the previous order's visibility.
 */
package com.velvador.qlccar.adapter.leaseOrder;

import android.widget.ImageView;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.order.LeaseTruckOrderList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 租赁车订单Adapter
 */
public class LeaseAppointmentOrderAdapter extends BaseQuickAdapter<LeaseTruckOrderList, BaseViewHolder> implements LoadMoreModule {

    public LeaseAppointmentOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, LeaseTruckOrderList item) {
        holder.setText(R.id.text_order_num,"订单号："+item.getOrderNo());
        holder.setText(R.id.text_status,item.getStatusName());
        ImageView imgCar = holder.getView(R.id.img_car);
        //车辆图片
        if (StringUtils.isEmpty(item.getVehicleTypeImg())){
            imgCar.setImageResource(R.mipmap.ic_car);
        }else {
            ((RequestBuilder) Glide.with(getContext())
                    .load(item.getVehicleTypeImg())
                    .placeholder(R.mipmap.ic_car))
                    .into(imgCar);
        }

        holder.setText(R.id.text_car_name,item.getName());
        holder.setText(R.id.text_car_displacement,item.getDisplacement());
        // Start and end time are joined with "-" exactly as the strings arrive, giving
        // "start-end".
        holder.setText(R.id.text_rent_time,item.getStartTime() + "-" + item.getEndTime());
        holder.setText(R.id.text_rent_amount,"¥ " + item.getTotalAmount());
        holder.setText(R.id.text_deposit,"¥ " + item.getDeposit());


        // Only status 1 shows the cancel button; every other status hides it.
        if (item.getStatus() == 1){
            holder.setGone(R.id.btn_cancel_order,false);
        }else {
            holder.setGone(R.id.btn_cancel_order,true);
        }
        //车牌号
        if (StringUtils.isEmpty(item.getVehicleNo())){
            // A blank plate hides text_car_number; otherwise that view is shown and the plate is
            // written into text_car_num.
            holder.setGone(R.id.text_car_number,true);
        }else {
            holder.setGone(R.id.text_car_number,false);
            holder.setText(R.id.text_car_num,item.getVehicleNo());
        }
        //是否可违约处理
        if (item.isCanBreak()){
            holder.setGone(R.id.btn_in_violation,false);
        }else {
            holder.setGone(R.id.btn_in_violation,true);
        }
        //是否能续租
        if (item.isCanRelet()){
            holder.setGone(R.id.btn_renew_a_lease,false);
        }else {
            holder.setGone(R.id.btn_renew_a_lease,true);
        }
        // Reset to hidden before the three checks below, so it shows only when at least one of
        // isOtherShopReturn, isShowBreak or isShowRelet is true. With only isShowBreak true, for
        // example, it stays visible with text_in_violation shown and the other two notice texts
        // hidden.
        holder.setGone(R.id.btn_order_deposit,true);
        //是否他店还车
        if (item.isOtherShopReturn()){
            holder.setGone(R.id.btn_order_deposit,false);
            holder.setGone(R.id.text_other_shop_return,false);
        }else {
            holder.setGone(R.id.text_other_shop_return,true);
        }
        //是否显示违约处理
        if (item.isShowBreak()){
            holder.setGone(R.id.btn_order_deposit,false);
            holder.setGone(R.id.text_in_violation,false);
        }else {
            holder.setGone(R.id.text_in_violation,true);
        }
        //是否显示续租
        if (item.isShowRelet()){
            holder.setGone(R.id.btn_order_deposit,false);
            holder.setGone(R.id.text_renew_a_lease,false);
        }else {
            holder.setGone(R.id.text_renew_a_lease,true);
        }

    }
}
