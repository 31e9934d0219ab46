/*
 * Binds each leasable vehicle to a card showing its name, displacement, yearly price, type name
 * and type image.
 */
package com.velvador.qlccar.adapter;

import android.widget.ImageView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.main.VehicleList;

import app.format.RxUtils;

public class TruckLeaseListAdapter extends BaseQuickAdapter<VehicleList, BaseViewHolder> {
    public TruckLeaseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleList item) {
        helper.setText(R.id.tv_title,item.getName());
        // Displacement is appended as-is after a fixed label.
        helper.setText(R.id.tv_d,"排量："+item.getDisplacement());
        // yearPrice goes through RxUtils.formatMoney before the "¥ " prefix is added.
        helper.setText(R.id.tv_price,"¥ "+RxUtils.formatMoney(item.getYearPrice()));

        // A null or empty image URL sets banner_default directly on the ImageView. Otherwise Glide
        // loads the URL with the same banner_default as placeholder, so the slot is never blank
        // while loading.
        ImageView image = helper.getView(R.id.iv_vehicle_type);
        if (StringUtils.isEmpty(item.getVehicleTypeImg())){
            image.setImageResource(R.mipmap.banner_default);
        }else {
            Glide.with(getContext()).load(item.getVehicleTypeImg()).placeholder(R.mipmap.banner_default).into(image);
        }
        helper.setText(R.id.tv_car_type,item.getVehicleTypeName());
    }
}
