/*
 * Loads the driver list through the shared API client and hands the BaseArrayBean reply, or the
 * failure, to a DriverListView.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import app.mine.view.DriverListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseArrayBean;
import data.report.ReportExport;
import io.reactivex.functions.Consumer;

public class DriverListPresenter extends BasePresenter<DriverListView> {
    public ReportExport model;

    public DriverListPresenter() {
        model = new ReportExport();
    }

    /**
     * Returns at once when no view is attached; otherwise it calls hideLoading, requests
     * getDriverList, and on reply calls showLoading and then showDriverList or onError.
     */
    public void loadDriverList() {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // The view checks above must come first because .as(...) calls view.bindUntilDestroy()
        // with no null check of its own.
        ApiClient.getInstance().getApi().getDriverList().compose(new RxSchedulerTransformer<>())
                .as((view).bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
                    @Override
                    public void accept(BaseArrayBean bean) throws Exception {
                        // The view is checked again because the reply arrives later, and the field
                        // may have been set to null by then.
                        if (view != null) {
                            view.showLoading();
                            view.showDriverList(bean);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures follow the same path as success, with showLoading called first
                        // and the Throwable then passed to onError.
                        if (view != null) {
                            view.showLoading();
                            view.onError(throwable);
                        }
                    }
                });
    }
}
