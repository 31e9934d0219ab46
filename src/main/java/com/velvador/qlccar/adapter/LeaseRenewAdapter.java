/*
 * Binds ReletList renewal rows showing the renewal number, status, start and end times, day count,
 * order time and three amounts. It also shows an original price that is drawn struck through.
 */
package com.velvador.qlccar.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.listdetails.ReletList;

public class LeaseRenewAdapter extends BaseQuickAdapter<ReletList, BaseViewHolder> {
    public LeaseRenewAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, ReletList item) {

        holder.setText(R.id.tv_order_no, "续租单号："+item.getReletNo());
        holder.setText(R.id.tv_relet_status, item.getStatusName());
        holder.setText(R.id.tv_start_time, item.getStartTime());
        holder.setText(R.id.tv_end_time, item.getEndTime());
        // The day count is wrapped as 共N天, so 5 days shows 共5天.
        holder.setText(R.id.tv_deadline, "共"+item.getDays()+"天");
        holder.setText(R.id.tv_order_time, item.getCreateTime());
        holder.setText(R.id.tv_amount, "¥ " + item.getTotalAmount());
        holder.setText(R.id.tv_cost_of_drop_insurance, "¥ " + item.getNoDeductible());
        holder.setText(R.id.tv_service_charge, "¥ " + item.getTotalService());
        holder.setText(R.id.tv_original_price, "原价¥ " + item.getNoDeductibleOrigin());

        TextView textView = holder.getView(R.id.tv_original_price);
        // setFlags replaces the paint's flags with strike-through plus anti-alias, dropping any
        // other flags on this view. Setting it on every bind keeps recycled views struck through.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }
}
