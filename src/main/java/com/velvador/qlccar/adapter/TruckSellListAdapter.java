/*
 * Binds each vehicle for sale to a card with its name, down payment, minimum monthly payment,
 * image and type, and toggles the rl_top view per item.
 */
package com.velvador.qlccar.adapter;

import android.widget.ImageView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.main.HGCVehicleList;

import app.format.RxUtils;

public class TruckSellListAdapter extends BaseQuickAdapter<HGCVehicleList, BaseViewHolder> {
    public TruckSellListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HGCVehicleList item) {
        helper.setText(R.id.tv_title,item.getName());
        // The down payment passes through RxUtils.formatMoney and gets a "万" suffix. The monthly
        // figure gets no unit, and its leading empty string makes the argument a String whatever
        // formatMoney returns.
        helper.setText(R.id.tv_down_payment,RxUtils.formatMoney(item.getDownPayments())+"万");
        helper.setText(R.id.tv_monthly_supply,""+RxUtils.formatMoney(item.getMinMonthPay()));

        ImageView imageView = helper.getView(R.id.iv_truck);
        // The image URL is read from getCode. A null or empty value shows banner_default without
        // loading.
        if (StringUtils.isEmpty(item.getCode())){
            imageView.setImageResource(R.mipmap.banner_default);
        }else {
            Glide.with(getContext()).load(item.getCode()).placeholder(R.mipmap.banner_default).into(imageView);
        }
        helper.setText(R.id.tv_car_type,item.getVehicleTypeName());
        // setGone with false keeps rl_top visible, so it shows only for exhibition vehicles and is
        // removed from the layout otherwise.
        if (item.isExhibition()){
            helper.setGone(R.id.rl_top,false);
        }else {
            helper.setGone(R.id.rl_top,true);
        }
    }
}
