/*
 * Shows each VehicleNum as one text row, setting only its name into tv_num. The row layout comes
 * from the constructor argument, so callers choose the item view.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.VehicleNum;

public class VehicleNumAdapter extends BaseQuickAdapter<VehicleNum, BaseViewHolder> {
    public VehicleNumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleNum item) {
        helper.setText(R.id.tv_num,item.getName());
    }
}
