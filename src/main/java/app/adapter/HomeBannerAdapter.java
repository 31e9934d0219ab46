/*
 * Binds each BannerPicUrl in the list given to the constructor to one banner image view. The image
 * fills the view, and Glide fetches it from picUrl while the banner_default mipmap shows until it
 * arrives.
 */
package app.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velvador.qlccar.R;
import com.velvador.qlccar.bean.BannerPicUrl;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Home page banner: one full-width picture per BannerPicUrl, loaded by Glide with banner_default
 * while it loads.
 */
public class HomeBannerAdapter extends BannerImageAdapter<BannerPicUrl> {
    /**
     * Glide.with ties each load to this activity's lifecycle.
     */
    private final Activity activity;

    public HomeBannerAdapter(List<BannerPicUrl> banners, Activity activity) {
        super(banners);
        this.activity = activity;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerPicUrl data, int position, int size) {
        // CENTER_CROP fills the whole view and trims the edges of pictures with a different aspect
        // ratio.
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(data.getPicUrl()).placeholder(R.mipmap.banner_default).into(holder.imageView);
    }
}
