/*
 * Binds AccidentDetail.AccidentDetailPicList entries to image cells. Each url is loaded into
 * iv_spacevehiclechartphoto with Glide, with a default image as fallback.
 */
package com.velvador.qlccar.adapter;

import android.widget.ImageView;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.AccidentDetail;

import com.bumptech.glide.Glide;

public class ListAccidentPhotoAdapter extends BaseQuickAdapter<AccidentDetail.AccidentDetailPicList,BaseViewHolder> {
    public ListAccidentPhotoAdapter(int item_accident_val_photo) {
        super(item_accident_val_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, AccidentDetail.AccidentDetailPicList item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_spacevehiclechartphoto);
        // An empty or null url skips the load and shows the placeholder.
        if(!StringUtils.isEmpty(item.getUrl())){
            Glide.with(this.getContext()).load(item.getUrl()).placeholder(R.mipmap.qlc_jingxiaoshang_default_img).into(imageView);
        } else {
            // Clearing the view's Glide request first stops a pending load from the view's earlier
            // row from replacing the default image when it finishes.
            Glide.with(this.getContext()).clear(imageView);
            imageView.setImageResource(R.mipmap.qlc_jingxiaoshang_default_img);
        }
    }
}
