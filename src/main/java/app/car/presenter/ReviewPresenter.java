package app.car.presenter;

import app.mvp.view.record.DepositDetailView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import com.uber.autodispose.ObservableSubscribeProxy;
import data.vehicle.VehicleLocation;

/**
 * Presenter for DepositDetailView. Each instance creates its own VehicleLocation model.
 */
public class ReviewPresenter extends BasePresenter<DepositDetailView> {

    public VehicleLocation model = new VehicleLocation();

    /**
     * Requests the deposit record with this id; the reply goes to ReviewSuccessHandler
     * (showDepositDetail) and a failure to ReviewFailureHandler. Nothing is sent unless a view is
     * attached.
     */
    public void getDepositDetail(int id) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getDepositDetail(id)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new ReviewSuccessHandler(this), new ReviewFailureHandler(this));
    }
}
