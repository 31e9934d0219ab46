/*
 * Loads an order list for an OilOrderListView. fetchRecords passes the int id and userSign to
 * getOilOrderList on the oil API, then sends the BaseArrayBean to showOrders or the Throwable to
 * onError.
 */
package app.presenter.detail;

import base.ui.BasePresenter;
import data.route.RoutePoint;
import app.mvp.view.oil.OilOrderListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;

public class DetailRecordPresenter extends BasePresenter<OilOrderListView> {
    /**
     * Public RoutePoint model created together with the presenter; fetchRecords does not read it.
     */
    public RoutePoint model = new RoutePoint();

    /**
     * Returns with no request when no view is attached. Otherwise it calls hideLoading, and each
     * callback calls showLoading before delivering its result.
     */
    public void fetchRecords(int methodId, String userSign) {
        if (!isViewAttached()) {
            return;
        }
        // view is then used unchecked in view.bindUntilDestroy(), relying on the attach check
        // above.
        if (view != null) view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getOilApi().getOilOrderList(methodId, userSign)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object responseData) throws Exception {
                        // The cast precedes the view check, so a wrong item type throws even with
                        // no view.
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        // The reply may come after the view is cleared, so it is checked again
                        // here.
                        if (view != null) {
                            view.showLoading();
                            view.showOrders(baseBean);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                        if (view != null) {
                            // Errors follow the same order: showLoading, then onError.
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }

}
