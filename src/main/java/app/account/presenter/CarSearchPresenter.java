/*
 * Presenter for a StaffListView; search sends one staff-list request per call, passing keyword and
 * page straight to getStaffList without checking them. The method returns without a request when
 * no view is attached, calls hideLoading, and scopes the subscription to the view's
 * bindUntilDestroy. Both inline consumers re-check the view, call showLoading, then call
 * showStaffList or onError.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import base.ui.BasePresenter;
import data.report.ReportStyle;
import app.mine.view.StaffListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;

public class CarSearchPresenter extends BasePresenter<StaffListView> {
    public ReportStyle model = new ReportStyle();


    public void search(String keyword, int page) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // compose runs before as because as converts the chain into a proxy that only offers
        // subscribe; every call opens its own subscription.
        ObservableSubscribeProxy<BaseArrayBean> apiSingle = (ObservableSubscribeProxy) ApiClient.getInstance().getApi().getStaffList(keyword, page)
                .compose(new RxSchedulerTransformer<>()).as(view.bindUntilDestroy());
        apiSingle.subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean bean) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.showStaffList(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.onError(e);
                }
            }
        });
    }
}
