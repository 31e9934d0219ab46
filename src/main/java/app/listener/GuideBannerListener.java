package app.listener;

import android.content.Intent;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.SPUtils;
import com.velvador.qlccar.ui.GuideActivity;
import com.velvador.qlccar.ui.LoginActivity;

/**
 * Enter button of the guide: marks the guide as seen, so later launches go straight to login, and
 * opens the login screen.
 */
public class GuideBannerListener implements BGABanner.GuideDelegate {
    public final GuideActivity activity;

    public GuideBannerListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClickEnterOrSkip() {
        // GuideActivity reads this flag to skip the guide on later launches.
        SPUtils.getInstance().put("isFirst", true);
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
