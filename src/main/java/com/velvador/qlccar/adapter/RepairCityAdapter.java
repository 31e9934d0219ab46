/*
 * Binds each RepairCity to a single row that shows its name in tv_city_name, with no other fields
 * or branching.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.RepairCity;

public class RepairCityAdapter extends BaseQuickAdapter<RepairCity, BaseViewHolder> {
    public RepairCityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, RepairCity item) {

        holder.setText(R.id.tv_city_name,item.getName());
    }
}
