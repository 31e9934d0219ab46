package com.velvador.qlccar.adapter;

import android.widget.ImageView;

import b.a.a.a.g.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.AccidentDetail;

import f.f.a.c_2;

/**
 * One image per accident picture.
 */
public class ListAccidentPhotoAdapter extends BaseQuickAdapter<AccidentDetail.AccidentDetailPicList,BaseViewHolder> {
    public ListAccidentPhotoAdapter(int item_accident_val_photo) {
        super(item_accident_val_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, AccidentDetail.AccidentDetailPicList item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_spacevehiclechartphoto);
        // An empty or null url skips the load. The placeholder is passed only on the load path.
        if(!StringUtils.isEmpty(item.getUrl())){
            c_2.e(this.getContext()).n(item.getUrl()).j(R.mipmap.qlc_jingxiaoshang_default_img).z(imageView);
        }
    }
}
