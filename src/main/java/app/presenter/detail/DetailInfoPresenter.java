/*
 * Requests a discount list for an OilDiscountListView. submitInfo hands its five arguments
 * unchanged to getOilDiscountList on the oil API, then routes the BaseArrayBean to showDiscounts
 * or the Throwable to onError.
 */
package app.presenter.detail;

import base.ui.BasePresenter;
import data.route.RouteSegment;
import app.mvp.view.oil.OilDiscountListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;

public class DetailInfoPresenter extends BasePresenter<OilDiscountListView> {

    public RouteSegment model = new RouteSegment();

    /**
     * No request is made when no view is attached. Otherwise hideLoading runs first, and each
     * callback calls showLoading before it delivers its result.
     */
    public void submitInfo(String methodId, int index, double sta, double cur, String obj) {
        if (!isViewAttached()) {
            return;
        }
        // After isViewAttached passes, view is also used without a check in
        // view.bindUntilDestroy() below.
        if (view != null) view.hideLoading();

        ((ObservableSubscribeProxy) ApiClient.getInstance().getOilApi().getOilDiscountList(methodId, index, sta, cur, obj)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object responseData) throws Exception {
                        // The cast precedes the view check, so a wrong item type throws even with
                        // no view.
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        // The reply can arrive after the view is gone, so both callbacks skip the
                        // view when it is null.
                        if (view != null) {
                            view.showLoading();
                            view.showDiscounts(baseBean);
                        }
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object throwable) throws Exception {

                        if (view != null) {
                            // showLoading comes before onError, matching the order used on
                            // success.
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }

}
