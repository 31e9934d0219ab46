package app.listener;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.velvador.qlccar.ui.GuideActivity;

/**
 * Keeps the guide activity and declares no methods of its own.
 */
public class GuideBannerListener implements BGABanner.e_2 {
    public final GuideActivity activity;

    public GuideBannerListener(GuideActivity activity) {
        this.activity = activity;
    }
}
