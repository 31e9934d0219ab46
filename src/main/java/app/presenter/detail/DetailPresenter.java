/*
 * Drives a ShopView through four requests on the main API. Each method returns early when no view
 * is attached, otherwise calls hideLoading and subscribes with the result bound to
 * view.bindUntilDestroy(). On a reply it calls showLoading and then hands over the data or calls
 * onError. fetchInfo and fetchData expect a BaseObjectBean; fetchPage and fetchById expect a
 * BaseArrayBean. fetchData uses the DetailInfo handler classes, while the other three use inline
 * consumers. None of these methods reads the model field.
 */
package app.presenter.detail;

import base.ui.BasePresenter;
import data.route.RouteEntity;
import app.mvp.view.oil.ShopView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;

public class DetailPresenter extends BasePresenter<ShopView> {

    /**
     * Public and created together with the presenter, so callers can read or replace it directly.
     */
    public RouteEntity model = new RouteEntity();

    /**
     * Fetches shop details for methodId through getShopMsg and passes the BaseObjectBean to
     * showShopMsg.
     */
    public void fetchInfo(String methodId) {
        if (!isViewAttached()) {
            return;
        }
        // hideLoading runs before the request; the callbacks call showLoading when the reply or
        // error arrives.
        if (view != null) view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getShopMsg(methodId)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object responseData) throws Exception {
                        // An item that is not a BaseObjectBean throws ClassCastException here.
                        BaseObjectBean baseBean = (BaseObjectBean) responseData;

                        // The view is checked again because the reply arrives later, when it may
                        // no longer be set.
                        if (view != null) {
                            view.showLoading();
                            view.showShopMsg(baseBean);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                        if (view != null) {
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }

    /**
     * Sends methodId and the request body to getHgcVehicleList and passes the BaseArrayBean to
     * showHgcVehicleList. ListPresenter.fetchList calls the same endpoint.
     */
    public void fetchPage(String methodId, RequestBody request) {
        if (!isViewAttached()) {
            return;
        }
        // Same order as the other methods: hideLoading now, showLoading in the callbacks.
        if (view != null) view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getHgcVehicleList(methodId, request)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object responseData) throws Exception {
                        // The cast precedes the view check, so a wrong item type throws even
                        // without a view.
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        if (view != null) {
                            view.showLoading();
                            view.showHgcVehicleList(baseBean);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                        if (view != null) {
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }

    /**
     * Unlike the other methods, this one takes an int id. It calls getOrderDetailVehicleList and
     * passes the BaseArrayBean to showVehicleList.
     */
    public void fetchById(int methodId) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getOrderDetailVehicleList(methodId)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object responseData) throws Exception {
                        // A reply of another type throws ClassCastException before the view is
                        // checked.
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        if (view != null) {
                            view.showLoading();
                            view.showVehicleList(baseBean);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                        // On failure the view gets showLoading and then onError with the cast
                        // Throwable.
                        if (view != null) {
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }

    /**
     * Loads the signed-in user's info; DetailInfoSuccessHandler hands it to showUserInfo and
     * DetailInfoErrorHandler reports a failure, both showing loading again first.
     */
    public void fetchData() {
        // Without an attached view, no request starts and neither handler is created.
        if (!isViewAttached()) {
            return;
        }
        // hideLoading is called here; the matching showLoading is called inside
        // DetailInfoSuccessHandler or DetailInfoErrorHandler.
        if (view != null) view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getUserInfo()
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new DetailInfoSuccessHandler(this), new DetailInfoErrorHandler(this));
    }

}
