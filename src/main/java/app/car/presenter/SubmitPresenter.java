/*
 * Posts a prepared request body to getTruckPositions for a TruckPositionView and returns the
 * BaseArrayBean reply or the error to that view. submitRequest returns at once when no view is
 * attached. Otherwise it applies RxSchedulerTransformer, binds the stream to the view's destroy
 * event and subscribes two inline consumers.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.TruckPositionView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleBrand;
import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;
import retrofit2.http.Body;

public class SubmitPresenter extends BasePresenter<TruckPositionView> {

    public VehicleBrand model = new VehicleBrand();

    /**
     * The caller builds the RequestBody, which is sent as it is with no check or change here.
     */
    public void submitRequest(@Body RequestBody request) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // the subscription is disposed together with the view's lifecycle
        ApiClient.getInstance().getApi().getTruckPositions(request)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean response) throws Exception {
                TruckPositionView view = SubmitPresenter.this.view;
                // The view is read again when the positions arrive, and if the presenter holds
                // none they are dropped.
                if (view != null) {
                    view.showLoading();
                    SubmitPresenter.this.view.showPositions(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                TruckPositionView view = SubmitPresenter.this.view;
                // Errors follow the same rule and reach onError only while a view is held.
                if (view != null) {
                    view.showLoading();
                    SubmitPresenter.this.view.onError(t);
                }
            }
        });
    }
}
