/*
 * Binds RemindInsurance vehicle rows of a paged list with the plate, vehicle type, insurance type,
 * end time and insurer name. The 已逾期 tag is shown only for overdue items.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.RemindInsurance;

//车辆列表
public class RemindInsuranceAdapter extends BaseQuickAdapter<RemindInsurance, BaseViewHolder> implements LoadMoreModule {
    public RemindInsuranceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, RemindInsurance item) {
        holder.setText(R.id.tv_item_car_plate,item.getCarNo());
        holder.setText(R.id.tv_item_car_title,item.getVehicleTypeName());
        // The view ids do not match their content: tv_item_car_insuranceid receives getType and
        // tv_item_car_tiptime receives getInsureName.
        holder.setText(R.id.tv_item_car_insuranceid,item.getType());
        holder.setText(R.id.tv_item_car_insurance_due,item.getEndTime());
        holder.setText(R.id.tv_item_car_tiptime,item.getInsureName());
        if (item.isOverDue()){
            holder.setGone(R.id.tv_item_car_over_due,false);
            holder.setText(R.id.tv_item_car_over_due,"已逾期");
        }else {
            holder.setGone(R.id.tv_item_car_over_due,true);

        }

    }
}
