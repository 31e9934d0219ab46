/*
 * Presenter for a MyAddressListView; each load call issues one delivery-address-list request
 * through the ApiClient singleton. load returns early without an attached view, calls hideLoading,
 * then subscribes within the view's bindUntilDestroy scope. The success and error consumers both
 * call showLoading before showMyAddressList or onError, and each re-checks the view for null.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import base.ui.BasePresenter;
import data.report.ReportColumn;
import app.mine.view.MyAddressListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;

public class CarListPresenter extends BasePresenter<MyAddressListView> {
    public ReportColumn model = new ReportColumn();

    public void load() {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // compose goes before as, since as ends the chain in a proxy that can only subscribe.
        // Repeated load calls open separate subscriptions.
        ObservableSubscribeProxy<BaseArrayBean> apiSingle = (ObservableSubscribeProxy) ApiClient.getInstance().getApi().getDeliveryAddressList()
                .compose(new RxSchedulerTransformer<>()).as(view.bindUntilDestroy());
        apiSingle.subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean bean) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.showMyAddressList(bean);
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
