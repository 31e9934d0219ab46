/*
 * Feeds a VehicleFiltrateView with a vehicle list and three sets of filter data from the main API.
 * Each method returns early when no view is attached; otherwise it calls hideLoading and binds the
 * subscription to view.bindUntilDestroy(). Each callback then calls showLoading before it shows
 * data or calls onError. fetchList uses inline consumers. fetchFiltrates, fetchFiltrateList and
 * fetchFiltrateSearchMore use the Page, Refresh and Object handler pairs, which deliver to
 * showFiltrates, showFiltrateList and showFiltrateSearchMore respectively.
 */
package app.presenter.list;

import base.ui.BasePresenter;
import data.order.OrderEntity;
import app.mvp.view.vehicle.VehicleFiltrateView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;

public class ListPresenter extends BasePresenter<VehicleFiltrateView> {

    /**
     * Public OrderEntity model created together with the presenter; none of these methods reads
     * it.
     */
    public OrderEntity model = new OrderEntity();

    /**
     * Posts the token and request body to getHgcVehicleList and passes the BaseArrayBean to
     * showHgcVehicleList.
     */
    public void fetchList(String token, RequestBody request) {
        if (!isViewAttached()) {
            return;
        }

        // hideLoading runs before the request; showLoading is called in whichever callback fires.
        if (view != null) view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getHgcVehicleList(token, request)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object responseData) throws Exception {
                        // An unexpected item type throws ClassCastException here, before the view
                        // check.
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        // The reply can arrive after the view is cleared, so both callbacks check
                        // the view again.
                        if (view != null) {
                            view.showLoading();
                            view.showHgcVehicleList(baseBean);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                        if (view != null) {
                            // showLoading comes before onError, the same order as on success.
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }

    /**
     * Loads the truck-size filter options (dictionary list) into showFiltrates. Returns without a
     * request when no view is attached.
     */
    public void fetchFiltrates() {
        if (!isViewAttached()) {
            return;
        }
        // After the attach check, view is used unchecked in bindUntilDestroy, and showLoading is
        // left to ListPageSuccessHandler or ListPageErrorHandler.
        if (view != null) view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getVehicleDicList()
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new ListPageSuccessHandler(this), new ListPageErrorHandler(this));
    }

    /**
     * Loads the brand filter options into showFiltrateList. Returns without a request when no view
     * is attached.
     */
    public void fetchFiltrateList() {
        if (!isViewAttached()) {
            return;
        }
        // showLoading follows in ListRefreshSuccessHandler or ListRefreshErrorHandler once
        // getBrandList replies.
        if (view != null) view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getBrandList()
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new ListRefreshSuccessHandler(this), new ListRefreshErrorHandler(this));
    }

    /**
     * Loads the options of the "more" panel into showFiltrateSearchMore. Returns without a request
     * when no view is attached.
     */
    public void fetchFiltrateSearchMore() {
        if (!isViewAttached()) {
            return;
        }
        // This is the only request here whose reply is a single BaseObjectBean;
        // ListObjectSuccessHandler casts it.
        if (view != null) view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getVehicleFiltrateSearchMore()
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new ListObjectSuccessHandler(this), new ListObjectErrorHandler(this));
    }
}
