/*
 * Fills a list of fault photos for a repair. Each row shows the photo's type label and loads its
 * URL into the image view with Glide, with a placeholder shown until the picture arrives.
 */
package com.velvador.qlccar.adapter.repair;

import android.widget.ImageView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.repair.RepairDetail;

public class ListErrorTruckPhotoAdapter extends BaseQuickAdapter<RepairDetail.RepairPicUrlListFault,BaseViewHolder> {
    public ListErrorTruckPhotoAdapter(int rootView) {
        super(rootView);
    }

    @Override
    public void convert(BaseViewHolder holder, RepairDetail.RepairPicUrlListFault fault) {
        holder.setText(R.id.layout_repair_detail_category_name_tv,fault.getType());
        ImageView faultTruckIv = (ImageView) holder.getView(R.id.item_repair_detail_photo_iv);
        // With an empty URL no load starts, and the image view is cleared.
        if(!StringUtils.isEmpty(fault.getUrl())){
            Glide.with(getContext())
                    .load(fault.getUrl())
                    .placeholder(R.mipmap.ic_image_placeholder)
                    .into(faultTruckIv);
        } else {
            // Clearing also cancels any load that a recycled holder started for an earlier row, so
            // that row's picture does not linger here.
            Glide.with(getContext()).clear(faultTruckIv);
        }
    }
}
