/*
 * Loads a shop list for a ShopListView. fetchCount calls getShopList with the given id, sends the
 * BaseArrayBean to showShops on success or the Throwable to onError, and calls showLoading before
 * either one.
 */
package app.presenter.detail;

import base.ui.BasePresenter;
import data.route.RouteSchedule;
import app.mvp.view.oil.ShopListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;

public class DetailCountPresenter extends BasePresenter<ShopListView> {

    public RouteSchedule model = new RouteSchedule();

    /**
     * Returns at once, with no request, when no view is attached. Otherwise it calls hideLoading
     * and then subscribes, with the subscription bound to view.bindUntilDestroy().
     */
    public void fetchCount(String methodId) {
        if (!isViewAttached()) {
            return;
        }
        // hideLoading is called before the request; the matching showLoading is called in
        // whichever callback fires.
        if (view != null) view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getShopList(methodId)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object responseData) throws Exception {
                        // An unexpected item type throws ClassCastException here, before the view
                        // check.
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        // The callback runs later than the request, when the view may no longer be
                        // set, so the view is checked again.
                        if (view != null) {
                            view.showLoading();
                            view.showShops(baseBean);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                        // The error path follows the same order: showLoading first, then onError.
                        if (view != null) {
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }


}
