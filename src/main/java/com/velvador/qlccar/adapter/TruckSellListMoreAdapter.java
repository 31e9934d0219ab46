/*
 * Binds a vehicle for sale to a detailed card with its name, type, formatted engine power and
 * rated load, and cargo box size. It also shows the image from getCode, the down payment and the
 * monthly payment. The rl_top view appears only for exhibition vehicles.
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

public class TruckSellListMoreAdapter extends BaseQuickAdapter<HGCVehicleList, BaseViewHolder> {
    public TruckSellListMoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HGCVehicleList item) {
        helper.setText(R.id.tv_title,item.getName());//车名称
        helper.setText(R.id.tv_car_type,item.getVehicleTypeName());//车类型
        helper.setText(R.id.tv_engine_power,"发动机马力："+RxUtils.formatMoney(item.getEngineHorsepower()));
        helper.setText(R.id.tv_rated_load,"载重量："+RxUtils.formatMoney(item.getRatedLoad())+"KG");
        // The three dimensions are joined raw with "*" and a "(MM)" unit, so 4200, 2000 and 400
        // give 货箱尺寸：4200*2000*400(MM).
        helper.setText(R.id.tv_car_size,"货箱尺寸："+item.getCargoLength()+"*"+item.getCargoWidth()+"*"+item.getCargoHeigh()+"(MM)");
        ImageView imageView = helper.getView(R.id.iv_vehicle_type);
        // A null or empty getCode falls back to banner_default. Otherwise Glide loads it with that
        // image as placeholder.
        if (StringUtils.isEmpty(item.getCode())){
            imageView.setImageResource(R.mipmap.banner_default);
        }else {
            Glide.with(getContext()).load(item.getCode()).placeholder(R.mipmap.banner_default).into(imageView);
        }
        helper.setText(R.id.tv_down_payment,RxUtils.formatMoney(item.getDownPayments()));//首付
        helper.setText(R.id.tv_monthly_supply,"月供: "+RxUtils.formatMoney(item.getMinMonthPay())+"元");//月供
        // setGone with false leaves rl_top visible. With true it is removed from the layout, so
        // non-exhibition rows take no space for it.
        if (item.isExhibition()){
            helper.setGone(R.id.rl_top,false);
        }else {
            helper.setGone(R.id.rl_top,true);
        }
    }
}
