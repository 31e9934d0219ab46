/*
 * Binds one repair order row of a paged list; implementing LoadMoreModule turns on the base
 * adapter's load-more support. The row shows the apply time, status text, vehicle number, remark,
 * shop and two amounts. It then chooses which optional views are visible from the status string.
 */
package com.velvador.qlccar.adapter.repair;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.repair.RepairList;

public class RepairListAdapter extends BaseQuickAdapter<RepairList,BaseViewHolder> implements LoadMoreModule {
    public RepairListAdapter(int rootView) {
        super(rootView);
    }

    @Override
    public void convert(BaseViewHolder holder, RepairList repairList) {
        holder.setText(R.id.item_repair_info_applytime_tv,repairList.getApplyTime());
        holder.setText(R.id.item_repair_info_status_tv,repairList.getStatus());
        holder.setText(R.id.item_repair_info_number_tv,repairList.getVehicleNo());
        holder.setText(R.id.item_repair_info_brief_tv,repairList.getRemark());
        holder.setText(R.id.item_repair_info_depart_tv,repairList.getRepairShop());
        holder.setText(R.id.item_repair_info_amount_tv,"¥ "+repairList.getTotalAmount());
        holder.setText(R.id.item_repair_info_my_amount_tv,"¥ "+repairList.getMyAmount());
        // This is set before the empty-status return, so the accomplish view is hidden on every
        // row whose status is not exactly "待支付", including rows with a null status.
        holder.setGone(R.id.item_repair_info_accomplish_tv,!"待支付".equals(repairList.getStatus()));
        // With a null or empty status, the select box, work order and belong views are left as the
        // holder already had them.
        if(StringUtils.isEmpty(repairList.getStatus()))return;
        // For "待进厂" or "维修中", only the select box is shown.
        if(repairList.getStatus().equals("待进厂")||repairList.getStatus().equals("维修中")){
            holder.setGone(R.id.item_repair_info_select_cb,false);
            holder.setGone(R.id.item_repair_info_work_order_rl,true);
            holder.setGone(R.id.item_repair_info_belong_lly,true);
        }else if(repairList.getStatus().equals("已完成")||repairList.getStatus().equals("待支付")){
            holder.setGone(R.id.item_repair_info_select_cb,false);
            holder.setGone(R.id.item_repair_info_work_order_rl,false);
            holder.setGone(R.id.item_repair_info_belong_lly,false);
            if(repairList.getStatus().equals("待支付")){
                holder.setGone(R.id.item_repair_info_accomplish_tv,false);
            }
        }else {
            holder.setGone(R.id.item_repair_info_select_cb,true);
            holder.setGone(R.id.item_repair_info_work_order_rl,true);
            holder.setGone(R.id.item_repair_info_belong_lly,true);
        }
    }
}
