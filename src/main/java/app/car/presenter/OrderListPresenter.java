/*
 * Fetches annual inspection records for an AnnualReportRemindView and returns the BaseArrayBean
 * reply or the error to that view. loadAnnualReports returns at once when no view is attached.
 * Otherwise it sends plate, forDriver and status to getInspectionList, applies
 * RxSchedulerTransformer, binds the stream to the view's destroy event and subscribes two inline
 * consumers.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.AnnualReportRemindView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleTrack;
import io.reactivex.functions.Consumer;

public class OrderListPresenter extends BasePresenter<AnnualReportRemindView> {

    public VehicleTrack model = new VehicleTrack();

    /**
     * The three arguments are forwarded unchanged, and what the forDriver and status codes mean is
     * left to the server.
     */
    public void loadAnnualReports(String plate, int forDriver, int status) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // the subscription is disposed together with the view's lifecycle
        ApiClient.getInstance().getApi().getInspectionList(plate, forDriver, status)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean response) throws Exception {
                AnnualReportRemindView view = OrderListPresenter.this.view;
                // The view is looked up again on arrival, and a reply that comes when no view is
                // held is dropped.
                if (view != null) {
                    view.showLoading();
                    OrderListPresenter.this.view.showAnnualReports(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                AnnualReportRemindView view = OrderListPresenter.this.view;
                if (view != null) {
                    view.showLoading();
                    OrderListPresenter.this.view.onError(t);
                }
            }
        });
    }
}
