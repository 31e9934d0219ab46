/*
 * Requests a vehicle's GPS track for a GpsTrackView and returns the BaseArrayBean reply or the
 * error to that view. queryTrack sends vehicleNo, beginTime and endTime to getGpsTrack, applies
 * RxSchedulerTransformer and binds the stream to the view's destroy event. It then subscribes two
 * inline consumers that each look up the current view before calling it.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.GpsTrackView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleOwner;
import io.reactivex.functions.Consumer;

public class ShopPresenter extends BasePresenter<GpsTrackView> {

    /**
     * A VehicleOwner instance is created with each presenter, and queryTrack does not read it.
     */
    public VehicleOwner model = new VehicleOwner();

    /**
     * Requests the GPS track of one vehicle between beginTime and endTime. No request is made when
     * no view is attached.
     */
    public void queryTrack(String vehicleNo, String beginTime, String endTime) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // the subscription is disposed together with the view's lifecycle
        ApiClient.getInstance().getApi().getGpsTrack(vehicleNo, beginTime, endTime)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean response) throws Exception {
                GpsTrackView view = ShopPresenter.this.view;
                // The view is read again on arrival, and if the presenter holds none by then the
                // track points are dropped.
                if (view != null) {
                    view.showLoading();
                    ShopPresenter.this.view.showTracks(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                GpsTrackView view = ShopPresenter.this.view;
                // An error gets the same treatment: onError is called only while a view is held.
                if (view != null) {
                    view.showLoading();
                    ShopPresenter.this.view.onError(t);
                }
            }
        });
    }
}
