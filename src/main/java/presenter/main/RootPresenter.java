package presenter.main;

import app.mvp.view.AppUpdateView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import com.uber.autodispose.ObservableSubscribeProxy;
import data.model.RootModel;

/**
 * Bound to AppUpdateView; model is public and non-final, so callers can replace it.
 */
public class RootPresenter extends BasePresenter<AppUpdateView> {
    public RootModel model = new RootModel();

    /** Platform sent with the version check: this app is the Android client. */
    public static final String APP_TYPE = "android";

    /**
     * Asks the version server whether a build newer than versionCode exists; RootSuccessConsumer
     * hands the answer to showAppUpdate and RootErrorConsumer reports a failure.
     */
    public void appUpdate(String versionCode) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getAppUpdate(versionCode, APP_TYPE)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new RootSuccessConsumer(this), new RootErrorConsumer(this));
    }
}
