/*
 * A start screen that reads the stored "isFirst" flag through SPUtils. When the flag is true, it
 * forwards straight to LoginActivity. Otherwise it shows a three-page guide banner whose enter
 * button is handled by GuideBannerListener.
 */
package com.velvador.qlccar.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.velvador.qlccar.R;
import com.velvador.qlccar.base.BaseMvpActivity;

import com.blankj.utilcode.util.SPUtils;

import app.listener.GuideBannerListener;

/**
 * 见到软件安装后第一次进入软件启动页面
 */
public class GuideActivity extends BaseMvpActivity {

    @BindView(R.id.banner_guide_background)
    public BGABanner bannerGuideBackground;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        SPUtils settings = SPUtils.getInstance();
        //1.通过"isFirst"字段来判断是不是启动后第一次进入，第二个参数为缺省值，即默认第一次进入也就是false。
        Boolean user_first = settings.getBoolean("isFirst", false);
        // A missing flag reads as false, so the guide is shown. When the flag is true,
        // LoginActivity is started and this screen finishes. Otherwise the banner gets
        // btn_guide_enter as its enter button and 0 as its skip id, so there is no skip button. It
        // loads qd_1, qd_3 and qd_2 in that order, with size bounds 720, 1280, 320 and 640 passed
        // to BGALocalImageSize.
        if (user_first) {//第二次启动
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {//第一次启动 - 显示引导页
            /***
             * 设置进入按钮和跳过按钮控件
             */
            bannerGuideBackground.setEnterSkipViewIdAndDelegate(R.id.btn_guide_enter, 0, new GuideBannerListener(GuideActivity.this));
            //布局压缩适配
            BGALocalImageSize mainAcImagesSize = new BGALocalImageSize(720, 1280, 320, 640);
            //设置数据源
            bannerGuideBackground.setData(mainAcImagesSize, ImageView.ScaleType.CENTER_CROP, R.drawable.qd_1, R.drawable.qd_3,
                    R.drawable.qd_2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner's background is set to white again on every resume.
        bannerGuideBackground.setBackgroundResource(android.R.color.white);
    }
}
