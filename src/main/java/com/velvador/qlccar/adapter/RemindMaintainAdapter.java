/*
 * Binds RemindMaintain vehicle rows of a paged list with the plate, name, current GPS mileage and
 * next maintenance mileage. A 需保养 tag is shown when isNeedMaintain is true.
 */
package com.velvador.qlccar.adapter;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.RemindMaintain;

//车辆列表
public class RemindMaintainAdapter extends BaseQuickAdapter<RemindMaintain, BaseViewHolder> implements LoadMoreModule {
    public RemindMaintainAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, RemindMaintain item) {
        holder.setText(R.id.tv_item_car_plate,item.getVehicleNo());
        holder.setText(R.id.tv_item_car_title,item.getName());
        // An empty mileage leaves the field blank instead of showing a bare " KM", while "12000"
        // shows as "12000 KM". The next line applies the same rule.
        holder.setText(R.id.tv_item_car_mileage,StringUtils.isEmpty(item.getGpsMile())?"":item.getGpsMile()+" KM");
        holder.setText(R.id.tv_item_car_maintain,StringUtils.isEmpty(item.getNextMaintainMile())?"":item.getNextMaintainMile()+" KM");
        if (item.isNeedMaintain()){
            holder.setGone(R.id.tv_item_car_need_to_maintain,false);
            holder.setText(R.id.tv_item_car_need_to_maintain,"需保养");
        }else {
            holder.setGone(R.id.tv_item_car_need_to_maintain,true);

        }


    }
}
