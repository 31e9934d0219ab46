/*
 * Fetches one page of insurance records for an InsuranceRemindView and returns the reply or the
 * error to that view. loadHistory does nothing when no view is attached. Otherwise it applies
 * RxSchedulerTransformer, binds the stream to the view's destroy event and subscribes two inline
 * consumers: one for the BaseArrayBean list and one for a Throwable.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.InsuranceRemindView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleAlarm;
import io.reactivex.functions.Consumer;

public class HistoryListPresenter extends BasePresenter<InsuranceRemindView> {

    public VehicleAlarm model = new VehicleAlarm();

    /**
     * startTime, currentPage and pageSize go to getInsuranceList unchanged, since no range or
     * format check happens here.
     */
    public void loadHistory(String startTime, int currentPage, int pageSize) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // the subscription is disposed together with the view's lifecycle
        ApiClient.getInstance().getApi().getInsuranceList(startTime, currentPage, pageSize)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean response) throws Exception {
                InsuranceRemindView view = HistoryListPresenter.this.view;
                // The view is read again when the reply arrives, and if the presenter holds none
                // by then the reply is dropped.
                if (view != null) {
                    view.showLoading();
                    HistoryListPresenter.this.view.showInsurances(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                InsuranceRemindView view = HistoryListPresenter.this.view;
                if (view != null) {
                    view.showLoading();
                    HistoryListPresenter.this.view.onError(t);
                }
            }
        });
    }
}
