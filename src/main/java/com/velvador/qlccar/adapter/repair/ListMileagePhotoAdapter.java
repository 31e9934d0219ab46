/*
 * Fills a list of the photos attached to a repair application. Each row shows the photo's type
 * label and loads its URL into the image view through Glide, with a placeholder shown while it
 * loads.
 */
package com.velvador.qlccar.adapter.repair;

import android.widget.ImageView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.repair.RepairDetail;

public class ListMileagePhotoAdapter extends BaseQuickAdapter<RepairDetail.RepairPicUrlListApply,BaseViewHolder> {
    public ListMileagePhotoAdapter(int rootView) {
        super(rootView);
    }

    @Override
    public void convert(BaseViewHolder holder, RepairDetail.RepairPicUrlListApply applyModel) {
        holder.setText(R.id.layout_repair_detail_category_name_tv,applyModel.getType());
        ImageView mileageIv = (ImageView) holder.getView(R.id.item_repair_detail_photo_iv);
        // With an empty URL no load starts, and the image view is cleared.
        if(!StringUtils.isEmpty(applyModel.getUrl())){
            Glide.with(getContext())
                    .load(applyModel.getUrl())
                    .placeholder(R.mipmap.ic_image_placeholder)
                    .into(mileageIv);
        } else {
            // On a recycled holder this stops any load begun for a previous row and empties the
            // view, so no stale photo shows under the new label.
            Glide.with(getContext()).clear(mileageIv);
        }

    }
}
