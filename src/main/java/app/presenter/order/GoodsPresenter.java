/*
 * Presenter for a BillOrderListView covering two requests. submitPayOrder sends a payment through
 * payApp and returns a BaseObjectBean to showBillOrderResult. loadBills fetches bills filtered by
 * status, pay type and order number, and returns a BaseArrayBean to showBillOrderList. Each call
 * shows loading before the request. Each reply handler hides it before handing the result or the
 * Throwable to the view. Both methods need an attached view and a non-null model.
 */
package app.presenter.order;

import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;

import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import app.order.view.BillOrderListView;
import base.ui.BasePresenter;
import data.trip.TripLog;
import io.reactivex.functions.Consumer;

public class GoodsPresenter extends BasePresenter<BillOrderListView> {
    public TripLog model = new TripLog();

    /**
     * Sends payApp with all six arguments in the same order, including the double d2. Does
     * nothing unless a view is attached.
     */
    public void submitPayOrder(final String orderId, final String billNo, final double payMoney, final String clientIp, final String gateWay, final String type) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.showLoading();
            }
            if (this.model == null) {
                // throw null raises a NullPointerException after showLoading. No handler has been
                // subscribed, so nothing in this method hides loading again.
                throw null;
            }
            // payMoney reaches payApp exactly as given, with no rounding or sign check here. For
            // example, 12.5 is sent as 12.5 and -1 as -1.
            ApiClient.getInstance().getApi().payApp(orderId, billNo, payMoney, clientIp, gateWay, type).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseObjectBean baseObjectBean = (BaseObjectBean) obj;
                    // The view is re-read when the reply arrives; a null view means the payment
                    // result is discarded without being shown.
                    if (GoodsPresenter.this.view != null) {
                        GoodsPresenter.this.view.hideLoading();
                        GoodsPresenter.this.view.showBillOrderResult(baseObjectBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    // A failure mirrors success: hideLoading first, then onError with the
                    // Throwable.
                    if (GoodsPresenter.this.view != null) {
                        GoodsPresenter.this.view.hideLoading();
                        GoodsPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }

    /**
     * orderNo is passed through unchanged after the two int filters status and payType, in that
     * order.
     */
    public void loadBills(final int status, final int payType, final String orderNo) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.showLoading();
            }
            // The same null check as submitPayOrder: a null model throws after showLoading and before
            // the request.
            if (this.model == null) {
                throw null;
            }
            // The bill list uses the same transformer and bindUntilDestroy chain as the payment
            // request.
            ApiClient.getInstance().getApi().getBillList(status, payType, orderNo).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseArrayBean baseArrayBean = (BaseArrayBean) obj;
                    // Checked at reply time; if the view is null then, the bill list is dropped.
                    if (GoodsPresenter.this.view != null) {
                        GoodsPresenter.this.view.hideLoading();
                        GoodsPresenter.this.view.showBillOrderList(baseArrayBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    if (GoodsPresenter.this.view != null) {
                        GoodsPresenter.this.view.hideLoading();
                        GoodsPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }
}
