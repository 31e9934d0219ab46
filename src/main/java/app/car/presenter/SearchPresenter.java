/*
 * Searches maintenance records for a MaintainRemindView and returns the BaseArrayBean reply or the
 * error to that view. searchRecords returns at once when no view is attached. Otherwise it sends
 * plate, recordType and searchType to getMaintainList, applies RxSchedulerTransformer, binds the
 * stream to the view's destroy event and subscribes two inline consumers.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.MaintainRemindView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleCategory;
import io.reactivex.functions.Consumer;

public class SearchPresenter extends BasePresenter<MaintainRemindView> {

    public VehicleCategory model = new VehicleCategory();

    /**
     * The arguments are forwarded as given, and any meaning of the recordType and searchType codes
     * lies with the server.
     */
    public void searchRecords(String plate, int recordType, int searchType) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // the subscription is disposed together with the view's lifecycle
        ApiClient.getInstance().getApi().getMaintainList(plate, recordType, searchType)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean response) throws Exception {
                MaintainRemindView view = SearchPresenter.this.view;
                // The view is read again when the reply arrives, and if the presenter holds none
                // the list is dropped.
                if (view != null) {
                    view.showLoading();
                    SearchPresenter.this.view.showMaintains(response);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) throws Exception {
                MaintainRemindView view = SearchPresenter.this.view;
                if (view != null) {
                    view.showLoading();
                    SearchPresenter.this.view.onError(t);
                }
            }
        });
    }
}
