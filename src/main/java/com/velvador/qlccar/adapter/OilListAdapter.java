/*
 * Binds OilDiscount station rows showing the name, discounted price, price reduction, a
 * struck-through standard price, the address, and the distance with a KM suffix.
 */
package com.velvador.qlccar.adapter;

import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.OilDiscount;

import java.text.DecimalFormat;

public class OilListAdapter extends BaseQuickAdapter<OilDiscount, BaseViewHolder> {
    public OilListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, OilDiscount item) {
        holder.setText(R.id.tv_gas_station_name, item.getGasName());
        holder.setText(R.id.tv_oil_discount_price, "¥ " + item.getPriceYfq());
        holder.setText(R.id.tv_item_list_gas_reduced_price, "已降 ¥ " + item.getReducePrice());
        holder.setText(R.id.tv_item_list_gas_standard_price, "国标价 ¥ " + item.getPriceOfficial());
        TextView tvItemListGasStandardPrice = holder.getView(R.id.tv_item_list_gas_standard_price);
        // setFlags keeps the existing paint flags and adds strike-through on this
        // view.
        tvItemListGasStandardPrice.getPaint().setFlags(tvItemListGasStandardPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_gas_station_address, item.getGasAddess());
        double distance=item.getDistance();
        // "#.00" always prints two decimals but drops a zero integer part, so 3.5 shows "3.50KM"
        // and 0.5 shows ".50KM".
        DecimalFormat df=new DecimalFormat("#.00");
        holder.setText(R.id.tv_distance, df.format(distance) + "KM");
    }
}
