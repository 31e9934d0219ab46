/*
 * Builds the same leasing card with an extra energy line. It shows the name, the yearly price
 * passed through RxUtils.formatMoney with a "¥ " prefix, labelled energy and displacement, the
 * type image and the type name, all read from one VehicleList.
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

public class TruckLeaseListMoreAdapter extends BaseQuickAdapter<VehicleList, BaseViewHolder> {
    public TruckLeaseListMoreAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleList item) {
        helper.setText(R.id.tv_title,item.getName());
        helper.setText(R.id.tv_year_price,"¥ "+RxUtils.formatMoney(item.getYearPrice()));

        helper.setText(R.id.tv_energy_name,"能源："+item.getEnergyName());
        helper.setText(R.id.tv_d,"排量："+item.getDisplacement());
        // A null or empty image URL uses banner_default locally. A non-empty one goes through
        // Glide, which also shows banner_default until the image arrives.
        ImageView image = helper.getView(R.id.iv_vehicle_type);
        if (StringUtils.isEmpty(item.getVehicleTypeImg())){
            image.setImageResource(R.mipmap.banner_default);
        }else {
            Glide.with(getContext()).load(item.getVehicleTypeImg()).placeholder(R.mipmap.banner_default).into(image);
        }
        helper.setText(R.id.tv_car_type,item.getVehicleTypeName());
    }
}
