/*
 * Binds DriverList rows showing a driver's name, phone and ID number plus three document images.
 * Every image follows one rule: an empty url sets the default image directly, and otherwise Glide
 * loads the url with that default as its placeholder.
 */
package com.velvador.qlccar.adapter;

import android.widget.ImageView;

import app.util.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.mine.DriverList;

import com.bumptech.glide.Glide;

public class MyDriverListAdapter extends BaseQuickAdapter<DriverList,BaseViewHolder> {
    public MyDriverListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, DriverList item) {

        helper.setText(R.id.driver_name,item.getName());
        helper.setText(R.id.driver_phone,item.getPhone());
        helper.setText(R.id.driver_id,item.getIdCardNo());
        ImageView mPhoto =  helper.getView(R.id.driver_id_Img_Front) ;
        ImageView backPhoto =  helper.getView(R.id.driver_id_Img_Back) ;
        ImageView driverIdCardFace =  helper.getView(R.id.driver_id_Img_Face) ;
        // The pairing is uneven: mPhoto shows getIdCardFace, backPhoto (driver_id_Img_Back) shows
        // getIdCardFront, and driverIdCardFace (driver_id_Img_Face) shows getDriverCardFace. Keep
        // this pairing when changing any one of them.
        if(StringUtils.isEmpty(item.getIdCardFace())){
            mPhoto.setImageResource(R.mipmap.qlc_jingxiaoshang_default_img);
        }else{
            Glide.with(getContext())
                    .load(item.getIdCardFace())
                    .placeholder( R.mipmap.qlc_jingxiaoshang_default_img)
                    .into(mPhoto);

        }
        // This uses the same empty-url rule as above, applied to the view bound to
        // driver_id_Img_Back.
        if(StringUtils.isEmpty(item.getIdCardFront())){
            backPhoto.setImageResource(R.mipmap.qlc_jingxiaoshang_default_img);
        }else{
            Glide.with(getContext())
                    .load(item.getIdCardFront())
                    .placeholder( R.mipmap.qlc_jingxiaoshang_default_img)
                    .into(backPhoto);

        }
        // This uses the same empty-url rule again, for the driver card image in
        // driver_id_Img_Face.
        if(StringUtils.isEmpty(item.getDriverCardFace())){
            driverIdCardFace.setImageResource(R.mipmap.qlc_jingxiaoshang_default_img);
        }else{
            Glide.with(getContext())
                    .load(item.getDriverCardFace())
                    .placeholder( R.mipmap.qlc_jingxiaoshang_default_img)
                    .into(driverIdCardFace);

        }
    }
}
