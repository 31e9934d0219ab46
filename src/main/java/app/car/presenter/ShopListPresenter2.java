/*
 * Presenter for a ViolationListView that requests one page of violations for a vehicle and a
 * status, then reports the BaseArrayBean or the error to the view. loadViolations shows loading
 * before the request. Both reply handlers hide it before calling showViolations or onError.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.ViolationListView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleType;
import io.reactivex.functions.Consumer;

public class ShopListPresenter2 extends BasePresenter<ViolationListView> {
    public VehicleType model = new VehicleType();

    /**
     * vehicleNo, status, pageIndex and pageSize reach getViolationList unchanged and in this
     * order. No range check is made here, so a page index of 0 or a negative size is sent as
     * given.
     */
    public void loadViolations(String vehicleNo, String status, final int pageIndex, final int pageSize) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.showLoading();
            }
            if (this.model == null) {
                // throw null raises a NullPointerException after showLoading. No handler is
                // subscribed, so nothing in this method hides loading again.
                throw null;
            }
            // The page is fetched through RxSchedulerTransformer and the view's
            // bindUntilDestroy(), and the result reaches the caller only through the view.
            ApiClient.getInstance().getApi().getViolationList(vehicleNo, status, pageIndex, pageSize).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseArrayBean baseArrayBean = (BaseArrayBean) obj;
                    // The view is re-read when the page arrives; a null view means the page is
                    // discarded.
                    if (ShopListPresenter2.this.view != null) {
                        ShopListPresenter2.this.view.hideLoading();
                        ShopListPresenter2.this.view.showViolations(baseArrayBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    if (ShopListPresenter2.this.view != null) {
                        ShopListPresenter2.this.view.hideLoading();
                        ShopListPresenter2.this.view.onError(th);
                    }
                }
            });
        }
    }
}
