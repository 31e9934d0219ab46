package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.AccidentListView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleSpec;
import io.reactivex.functions.Consumer;

/**
 * Loads a page of accident records for an AccidentListView and returns the BaseArrayBean reply or
 * the error to that view. loadVehicles returns at once when no view is attached. Otherwise it
 * sends currentPage, pageSize and payState to getAccidentList, applies RxSchedulerTransformer,
 * binds the stream to the view's destroy event and subscribes two inline consumers.
 */
public class VehicleListPresenter extends BasePresenter<AccidentListView> {

    public VehicleSpec model = new VehicleSpec();

    /**
     * The three values are forwarded unchanged, so paging limits and payState codes are left to
     * the server.
     */
    public void loadVehicles(int currentPage, int pageSize, int payState) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // the subscription is disposed together with the view's lifecycle
        ApiClient.getInstance().getApi().getAccidentList(currentPage, pageSize, payState)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean response) throws Exception {
                AccidentListView view = VehicleListPresenter.this.view;
                // The view is read again on arrival, and a reply that comes while no view is held
                // is dropped.
                if (view != null) {
                    view.showLoading();
                    VehicleListPresenter.this.view.showAccidents(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                AccidentListView view = VehicleListPresenter.this.view;
                if (view != null) {
                    view.showLoading();
                    VehicleListPresenter.this.view.onError(t);
                }
            }
        });
    }
}
