/*
 * Binds each replacement-car order to a list row. The order number and apply time get fixed label
 * prefixes, while the status name and the old and new plate numbers are set as given. The two
 * vehicle photos load independently. Implementing LoadMoreModule gives this BaseQuickAdapter its
 * load-more module for paging.
 */
package com.velvador.qlccar.adapter;

import android.widget.ImageView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.replace.ReplaceCarOrderListInfo;

public class ReplaceCarListAdapter extends BaseQuickAdapter<ReplaceCarOrderListInfo, BaseViewHolder> implements LoadMoreModule {

    public ReplaceCarListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplaceCarOrderListInfo item) {
        helper.setText(R.id.tv_order_number,"订单号："+item.getOrderNo());
        helper.setText(R.id.tv_approval_status,item.getStatusName());
        helper.setText(R.id.tv_creat_time,"申请时间："+item.getCreateTime());
        helper.setText(R.id.tv_license_plate_old,item.getOriginVehicleNo());
        helper.setText(R.id.tv_license_plate_new,item.getNewVehicleNo());

        // Each photo falls back on its own. A null or empty URL sets the local
        // ic_default_horizontal image with no request. A non-empty URL is loaded by Glide, which
        // shows banner_default until the image arrives.
        ImageView imageold = helper.getView(R.id.iv_vehicle_photo_old);
        ImageView imagenew = helper.getView(R.id.iv_vehicle_photo_new);
        if (StringUtils.isEmpty(item.getOriginVehicleImg())){
            helper.setImageResource(R.id.iv_vehicle_photo_old,R.mipmap.ic_default_horizontal);
        }else {
            Glide.with(getContext()).load(item.getOriginVehicleImg()).placeholder(R.mipmap.banner_default).into(imageold);
        }
        if (StringUtils.isEmpty(item.getNewVehicleImg())){
            helper.setImageResource(R.id.iv_vehicle_photo_new,R.mipmap.ic_default_horizontal);
        }else {
            Glide.with(getContext()).load(item.getNewVehicleImg()).placeholder(R.mipmap.banner_default).into(imagenew);
        }
    }
}
