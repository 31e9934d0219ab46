/*
 * Displays the picture URLs of a violation record, one ImageView per ViolationUrlList entry, with
 * the load-more module enabled through LoadMoreModule.
 */
package com.velvador.qlccar.adapter;

import android.widget.ImageView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.ViolationDetail;

public class ViolationDetailPictureAdapter extends BaseQuickAdapter<ViolationDetail.ViolationUrlList, BaseViewHolder> implements LoadMoreModule {


    public ViolationDetailPictureAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ViolationDetail.ViolationUrlList item) {
        ImageView image = helper.getView(R.id.iv_photo);
        // A null or empty URL shows banner_default without a request. Any other URL is fetched by
        // Glide with banner_default as placeholder.
        if (StringUtils.isEmpty(item.getUrl())){
            image.setImageResource(R.mipmap.banner_default);
        }else {
            Glide.with(getContext()).load(item.getUrl()).placeholder(R.mipmap.banner_default).into(image);
        }
    }
}
