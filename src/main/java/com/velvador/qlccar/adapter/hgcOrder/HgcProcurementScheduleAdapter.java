/*
 * Renders procurement progress steps as a numbered vertical timeline. Each row shows its time, a
 * 1-based step number, the step name and a remark. Status 1 gets one icon and colour set and any
 * other status gets a second set, and the connector below a row is hidden on the last row.
 */
package com.velvador.qlccar.adapter.hgcOrder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.listdetails.HgcSchedule;

/**
 * 货柜车 采购进度Adapter
 */
public class HgcProcurementScheduleAdapter extends BaseQuickAdapter<HgcSchedule.HgcScheduleInfo, BaseViewHolder> {

    public HgcProcurementScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, HgcSchedule.HgcScheduleInfo item) {
        holder.setText(R.id.text_time,item.getTime());
        // getItemPosition finds the item's index in the adapter data, and only the row at
        // getItemCount() - 1 hides flag_bottom so the timeline ends there; with 4 steps, only
        // index 3 loses its connector.
        if (getItemPosition(item) == getItemCount() - 1){
            holder.setGone(R.id.flag_bottom,true);
        }else {
            holder.setGone(R.id.flag_bottom,false);
        }
        if (item.getStatus() == 1){

            // The step number is the index plus one, so index 0 shows "1". The "" prefix makes it
            // a String, so the text overload of setText is used rather than the one taking a
            // string resource id.
            holder.setText(R.id.text_number,""+(getItemPosition(item)+1));
            holder.setBackgroundResource(R.id.text_number,R.mipmap.el_circle_icon);
            holder.setTextColor(R.id.text_number,getContext().getResources().getColor(R.color.color_FEAE24));
            holder.setBackgroundColor(R.id.flag_bottom,getContext().getResources().getColor(R.color.color_FEAE24));
            holder.setText(R.id.text_state,item.getName());
            holder.setTextColor(R.id.text_state, getContext().getResources().getColor(com.lljjcoder.style.citypickerview.R.color.black));
            holder.setText(R.id.text_remark,item.getRemark());
        }else {

            holder.setText(R.id.text_number,""+(getItemPosition(item)+1));
            holder.setBackgroundResource(R.id.text_number,R.mipmap.el_circle_icon_gray);
            holder.setTextColor(R.id.text_number,getContext().getResources().getColor(R.color.color_818D9B));
            holder.setBackgroundColor(R.id.flag_bottom,getContext().getResources().getColor(R.color.color_818D9B));
            holder.setText(R.id.text_state,item.getName());
            holder.setTextColor(R.id.text_state, getContext().getResources().getColor(R.color.color_818D9B));
            holder.setText(R.id.text_remark,item.getRemark());
        }
    }
}
