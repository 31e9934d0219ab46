/*
 * Presenter for a LeaseTruckOrderListView with two separate requests. cancelOrder posts a
 * RequestBody and returns a BaseObjectBean to showLeaseTruckOrderResult. loadLeaseOrders fetches a
 * page of orders by status and returns a BaseArrayBean to showLeaseTruckOrderList. Both do nothing
 * unless isViewAttached() is true and call hideLoading before the request. On reply they call
 * showLoading and then the matching show method, or onError. The two methods share only the view
 * and model fields, so they can be called in any order.
 */
package app.presenter.order;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;

import okhttp3.RequestBody;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import app.order.view.LeaseTruckOrderListView;
import base.ui.BasePresenter;
import data.trip.TripStatus;
import io.reactivex.functions.Consumer;

public class AddressPresenter extends BasePresenter<LeaseTruckOrderListView> {
    public TripStatus model = new TripStatus();

    /**
     * certificateRequest is forwarded untouched as the request body; this method builds no content
     * itself.
     */
    public void cancelOrder(final RequestBody certificateRequest) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.hideLoading();
            }
            // model is a public field. If it is null, a NullPointerException is thrown after
            // hideLoading and the request is never sent.
            if (this.model == null) {
                throw null;
            }
            // Nothing is returned to the caller; the outcome reaches the view only through the two
            // consumers below. The stream is passed through the view's bindUntilDestroy() first.
            ApiClient.getInstance().getApi().cancelOrder(certificateRequest).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseObjectBean baseObjectBean = (BaseObjectBean) obj;
                    // The view is read again when the reply arrives; a null view means the cancel
                    // result is dropped unseen.
                    if (AddressPresenter.this.view != null) {
                        AddressPresenter.this.view.showLoading();
                        AddressPresenter.this.view.showLeaseTruckOrderResult(baseObjectBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    // Errors use the same order as success: showLoading, then onError with the
                    // Throwable.
                    if (AddressPresenter.this.view != null) {
                        AddressPresenter.this.view.showLoading();
                        AddressPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }

    /**
     * status, pageIndex and pageSize go to getLeaseOrderList in that order without validation, so
     * 0 or negative values are sent as given.
     */
    public void loadLeaseOrders(final int status, final int pageIndex, final int pageSize) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.hideLoading();
            }
            // As in cancelOrder, a null model throws after loading is shown and before any
            // request.
            if (this.model == null) {
                throw null;
            }
            // This uses the same transformer and bindUntilDestroy chain as cancelOrder, with
            // separate consumers for the list result.
            ApiClient.getInstance().getApi().getLeaseOrderList(status, pageIndex, pageSize).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseArrayBean baseArrayBean = (BaseArrayBean) obj;
                    // Checked at reply time; if the view has become null, the order list is
                    // discarded.
                    if (AddressPresenter.this.view != null) {
                        AddressPresenter.this.view.showLoading();
                        AddressPresenter.this.view.showLeaseTruckOrderList(baseArrayBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    // Each failure goes to onError after showLoading, just as in cancelOrder.
                    if (AddressPresenter.this.view != null) {
                        AddressPresenter.this.view.showLoading();
                        AddressPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }
}
