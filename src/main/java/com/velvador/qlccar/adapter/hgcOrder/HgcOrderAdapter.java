/*
 * Renders container-truck order rows with order number, status name, vehicle image, rated load and
 * cargo dimensions. It also sets one action button and a dealer/down-payment block whose
 * visibility depends on the numeric status together with per-item show flags. Each visibility
 * decision writes both outcomes, so a recycled row never keeps the previous order's state.
 */
package com.velvador.qlccar.adapter.hgcOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.order.HgcTruckOrderList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 货柜车订单Adapter
 */
public class HgcOrderAdapter extends BaseQuickAdapter<HgcTruckOrderList, BaseViewHolder> implements LoadMoreModule {


    public HgcOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, HgcTruckOrderList item) {
        holder.setText(R.id.text_order_num,"订单号："+item.getOrderNo());
        holder.setText(R.id.text_status,item.getStatusName());
        ImageView imgCar = holder.getView(R.id.img_car);
        //车辆图片
        if (StringUtils.isEmpty(item.getImg())){
            // An empty image URL falls back to the bundled car icon; otherwise Glide loads the URL
            // and shows that same icon as a placeholder until the image arrives.
            imgCar.setImageResource(R.mipmap.ic_car);
        }else {
            ((RequestBuilder) Glide.with(getContext())
                    .load(item.getImg())
                    .placeholder(R.mipmap.ic_car))
                    .into(imgCar);
        }
        holder.setText(R.id.text_car_name,item.getName());
        holder.setText(R.id.text_rated_load,item.getRatedLoad() + "KG");
        // Length, width and height are joined with "*" plus a "(M)" suffix, so 4.2, 2.1 and 2.0
        // give "4.2*2.1*2.0(M)".
        holder.setText(R.id.text_box_compartment,item.getCargoLength()+"*"+item.getCargoWidth()+"*"+item.getCargoHeigh()+"(M)");

        // A single button changes its label with the status. Status 1 with isShowPayDeposit,
        // status 2 with isShowPayRemain and status 3 with isShowSchedule each show it with their
        // own text. Any other combination hides it; status 2 with isShowPayRemain false, for
        // example, falls to the final else.
        Button btnDeposit = holder.getView(R.id.btn_deposit);
        if (item.getStatus() == 1 && item.isShowPayDeposit()){
            holder.setText(R.id.btn_deposit,"支付定金");
            holder.setGone(R.id.btn_deposit,false);
            btnDeposit.setVisibility(View.VISIBLE);
            if (item.isShowPayDeposit()){
            }
        }else if (item.getStatus() == 2 && item.isShowPayRemain()){
            holder.setText(R.id.btn_deposit,"支付首付尾款");
            holder.setGone(R.id.btn_deposit,false);
        }else if (item.getStatus() == 3 && item.isShowSchedule()){
            holder.setText(R.id.btn_deposit,"查看采购进度");
            holder.setGone(R.id.btn_deposit,false);
        }else {
            holder.setGone(R.id.btn_deposit,true);
            btnDeposit.setVisibility(View.GONE);
        }

        // The dealer and down-payment block shows for status 2 only when isShowPayRemain is true,
        // and for statuses 3 through 6 without any flag check. Status 1 and every other value hide
        // it.
        if (item.getStatus() == 2){

            if (item.isShowPayRemain()){

                holder.setGone(R.id.layout_dealer,false);
                holder.setGone(R.id.layout_down_payment_periods,false);
                holder.setText(R.id.text_down_payment,"¥ " + item.getDownPayments());
                holder.setText(R.id.text_periods,item.getStagingNum());
                holder.setText(R.id.text_dealer,item.getSupplierName());
            } else {
                holder.setGone(R.id.layout_dealer,true);
                holder.setGone(R.id.layout_down_payment_periods,true);
            }
        } else if (item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5 || item.getStatus() == 6){

            holder.setGone(R.id.layout_dealer,false);
            holder.setGone(R.id.layout_down_payment_periods,false);
            holder.setText(R.id.text_down_payment,"¥ " + item.getDownPayments());
            holder.setText(R.id.text_periods,item.getStagingNum());
            holder.setText(R.id.text_dealer,item.getSupplierName());
        } else {
            holder.setGone(R.id.layout_dealer,true);
            holder.setGone(R.id.layout_down_payment_periods,true);
        }
    }
}
