/*
 * Binds MyAddressList rows to show a name, an address and a mobile number masked by
 * RxUtils.maskMiddle.
 */
package com.velvador.qlccar.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.mine.MyAddressList;

import app.format.RxUtils;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressList, BaseViewHolder> {
    public MyAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, MyAddressList item) {
        holder.setText(R.id.tv_name, item.getName());
        // The raw number is never put in the view, only the masked form built from it with
        // arguments 3 and 4.
        holder.setText(R.id.tv_phone, RxUtils.maskMiddle(item.getMobileNo(),3,4));
        holder.setText(R.id.tv_address, item.getAddress());

    }
}
