/*
 * Renders OilDiscountDetailGunNos entries as selectable chips that each show a name. The isCheck
 * flag picks between the highlighted background with white text and the gray background with
 * #333333 text.
 */
package com.velvador.qlccar.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.OilDiscountDetailGunNos;

public class OilGunNumAdapter extends BaseQuickAdapter<OilDiscountDetailGunNos, BaseViewHolder> {

    public OilGunNumAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, OilDiscountDetailGunNos item) {

        holder.setText(R.id.tv_num,item.getName());


        // Both branches set the background and text color, so a recycled chip never keeps another
        // row's look. A change to isCheck shows only after the row is bound again.
        if (item.isCheck()){
            holder.setBackgroundResource(R.id.tv_num,R.drawable.oil_town_btn_bg);
            holder.setTextColor(R.id.tv_num, Color.parseColor("#ffffff"));
        }else {
            holder.setBackgroundResource(R.id.tv_num,R.drawable.oil_gas_stationdetails_btn_bg_gray);
            holder.setTextColor(R.id.tv_num, Color.parseColor("#333333"));
        }


    }
}
