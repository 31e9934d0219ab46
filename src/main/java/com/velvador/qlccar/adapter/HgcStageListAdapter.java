/*
 * Binds InstallmentList rows where every row repeats one shared total, taken from the public
 * totalAmount field, beside that row's month and price. Both amounts are formatted through
 * RxUtils.formatMoney.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.main.InstallmentList;

import app.format.RxUtils;

public class HgcStageListAdapter extends BaseQuickAdapter<InstallmentList, BaseViewHolder> {
    /**
     * Must hold numeric text before any row binds, because convert passes it to
     * Double.parseDouble, which throws on null or non-numeric input.
     */
    public String totalAmount;

    public HgcStageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, InstallmentList item) {
        holder.setText(R.id.tv_v_app_item_stage_count,RxUtils.formatMoney(Double.parseDouble(totalAmount)) + " 万");
        holder.setText(R.id.tv_v_app_item_date,item.getMonth());//年月
        holder.setText(R.id.tv_v_app_item_price,RxUtils.formatMoney(item.getPrice())+"元");//价格
    }
}
