/*
 * Binds each AccidentList row of a paged list to the accident item layout. It copies the date,
 * plate, duty type, driver name, driver phone and address into text views and maps the numeric
 * status to a label.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.AccidentList;

/**
 * LoadMoreModule lets the hosting list attach the library's load-more footer to this adapter for
 * paging.
 */
public class AccidentListAdapter extends BaseQuickAdapter<AccidentList, BaseViewHolder> implements LoadMoreModule {

    public AccidentListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, AccidentList item) {
        holder.setText(R.id.tv_accident_score, item.getAccidentDate());
        // Statuses 1 to 4 map to 待定责, 待定损, 处理中 and 已结案. Any other value leaves tv_status
        // untouched, so a recycled view can keep the label of the row it showed before.
        if (item.getStatus() == 1) {
            holder.setText(R.id.tv_status, "待定责");
        } else if (item.getStatus() == 2) {
            holder.setText(R.id.tv_status, "待定损");
        }else if (item.getStatus() == 3) {
            holder.setText(R.id.tv_status, "处理中");
        }else if (item.getStatus() == 4) {
            holder.setText(R.id.tv_status, "已结案");
        }
        holder.setText(R.id.tv_car_license, item.getVehicleNo());
        holder.setText(R.id.tv_car_accident_responsible_for, item.getDutyType());
        holder.setText(R.id.driver_name, item.getDriverName());
        holder.setText(R.id.driver_phone, item.getDriverPhone());
        holder.setText(R.id.tv_car_accident_address, item.getAddress());
    }
}
