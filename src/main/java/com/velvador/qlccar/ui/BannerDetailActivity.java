/*
 * Shows one banner image under a fixed title, loading it with Glide from the intent's url extra
 * and showing a placeholder until it arrives.
 */
package com.velvador.qlccar.ui;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;

public class BannerDetailActivity extends BaseMvpActivity {
    @BindView(R.id.bannerDetail)
    public ImageView bannerDetail;
    @BindView(R.id.titleName)
    public TextView titleName;

    @Override
    public int getLayoutId() {
        return 2131492904;
    }

    @Override
    public void initView() {
        titleName.setText("全路程");
        // The url extra is read only here, during initView, so the caller must put it in the
        // intent before starting the screen.
        Glide.with(this).load(getIntent().getStringExtra("url")).placeholder(2131624083).into(bannerDetail);
    }
}
