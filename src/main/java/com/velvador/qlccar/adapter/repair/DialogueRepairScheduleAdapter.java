/*
 * Draws a numbered repair progress timeline: each step shows its operate time, a 1-based step
 * number, its name and remark, and a connector line below it. Rows whose status equals 1 get the
 * #005693 color and the icon_red_cir badge. All other rows are drawn in #999999 gray with the
 * icon_gray_cir badge.
 */
package com.velvador.qlccar.adapter.repair;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.repair.RepairProgress;

public class DialogueRepairScheduleAdapter extends BaseQuickAdapter<RepairProgress,BaseViewHolder> {
    public DialogueRepairScheduleAdapter(int rootView) {
        super(rootView);
    }

    @Override
    public void convert(BaseViewHolder holder, RepairProgress progress) {
        holder.setText(R.id.item_repair_schedule_time_tv,progress.getOperateTime());
        // The last row has no step after it, so its connector line is hidden. The else branch is
        // still needed because a recycled holder may have had the line hidden.
        if(getItemPosition(progress) == getItemCount()-1){
            holder.setGone(R.id.item_repair_schedule_line_tv,true);
        }else {
            holder.setGone(R.id.item_repair_schedule_line_tv,false);
        }
        if(progress.getStatus() == 1){
            holder.setTextColor(R.id.item_repair_schedule_number_tv, Color.parseColor("#005693"));
            // The step number is the item's index plus one, so the third item shows "3". Appending
            // the empty string makes it text rather than an int resource id.
            holder.setText(R.id.item_repair_schedule_number_tv,(getItemPosition(progress)+1)+"");
            holder.setBackgroundResource(R.id.item_repair_schedule_number_tv,R.mipmap.icon_red_cir);
            holder.setBackgroundColor(R.id.item_repair_schedule_line_tv,Color.parseColor("#005693"));
            holder.setText(R.id.item_repair_schedule_name_tv,progress.getName());
            holder.setTextColor(R.id.item_repair_schedule_name_tv,Color.parseColor("#333333"));
            holder.setText(R.id.item_repair_schedule_name_desc_tv,progress.getRemark());
        }else {
            holder.setText(R.id.item_repair_schedule_number_tv,(getItemPosition(progress)+1)+"");
            holder.setBackgroundResource(R.id.item_repair_schedule_number_tv,R.mipmap.icon_gray_cir);
            holder.setBackgroundColor(R.id.item_repair_schedule_line_tv,Color.parseColor("#999999"));
            holder.setText(R.id.item_repair_schedule_name_tv,progress.getName());
            holder.setTextColor(R.id.item_repair_schedule_name_tv,Color.parseColor("#999999"));
            holder.setText(R.id.item_repair_schedule_name_desc_tv,progress.getRemark());
            holder.setTextColor(R.id.item_repair_schedule_number_tv,Color.parseColor("#999999"));
        }
    }
}
