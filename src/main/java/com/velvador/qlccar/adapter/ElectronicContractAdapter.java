/*
 * Binds ElectronicContractBean rows to the contract item layout. Each row gets a title built from
 * the contract number, the status and party-B signing fields, the start–end period, the remark,
 * and two views whose visibility depends on status.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.mine.ElectronicContractBean;

public class ElectronicContractAdapter extends BaseQuickAdapter<ElectronicContractBean, BaseViewHolder> {
    public ElectronicContractAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, ElectronicContractBean item) {
        // A number starting with "ZL" gets the 经营租赁 title and any other number gets the 会管车 title,
        // so "ZL001" shows 经营租赁(ZL001)合同. A null contract number throws here.
        if (item.getContractNo().startsWith("ZL")){
            holder.setText(R.id.tv_contract_name,"经营租赁("+item.getContractNo()+")合同");
        }else {
            holder.setText(R.id.tv_contract_name,"会管车("+item.getContractNo()+")合同");
        }
        holder.setText(R.id.tv_contract_status, item.getStatusName());
        holder.setText(R.id.tv_partybusername, item.getPartyBSignName());
        holder.setText(R.id.tv_partybusertime, item.getPartyBSignTime());
        holder.setText(R.id.tv_starttime, item.getStartTime()+"-"+item.getEndTime());
        holder.setText(R.id.tv_reason, item.getRemark());
        // Status 1 hides rl_tipover and tv_depositonline, and every other status shows both. Both
        // branches set both views, so a recycled row never keeps the previous row's visibility.
        if (item.getStatus()==1){
            holder.setGone(R.id.rl_tipover,true);
            holder.setGone(R.id.tv_depositonline,true);
        }else {
            holder.setGone(R.id.rl_tipover,false);
            holder.setGone(R.id.tv_depositonline,false);
        }

    }
}
