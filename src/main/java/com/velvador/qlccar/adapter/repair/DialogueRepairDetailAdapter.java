/*
 * Binds each repair part row of a dialog list: the part's name, price and count, plus its
 * QlcAmount and MyAmount values. The price and both amounts get a "¥ " prefix, and the constructor
 * passes its layout id straight to the base adapter.
 */
package com.velvador.qlccar.adapter.repair;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.repair.RepairPartsDetail;

public class DialogueRepairDetailAdapter extends BaseQuickAdapter<RepairPartsDetail.PartsDetail,BaseViewHolder> {
    public DialogueRepairDetailAdapter(int rootView) {
        super(rootView);
    }

    @Override
    public void convert(BaseViewHolder holder, RepairPartsDetail.PartsDetail detail) {
        holder.setText(R.id.item_repair_detail_name_tv,detail.getName());
        holder.setText(R.id.item_repair_detail_price_tv,"¥ "+detail.getPrice());
        holder.setText(R.id.item_repair_detail_num_tv,detail.getNum()+"");
        holder.setText(R.id.item_repair_detail_belong_qlc_amount_tv,"¥ "+detail.getQlcAmount());
        holder.setText(R.id.item_repair_detail_my_amount_tv,"¥ "+detail.getMyAmount());
    }
}
