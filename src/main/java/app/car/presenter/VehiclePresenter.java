package app.car.presenter;

import android.text.TextUtils;

import app.mvp.view.record.InvoiceView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import com.uber.autodispose.ObservableSubscribeProxy;
import data.vehicle.VehicleStatus;

import java.util.List;

import okhttp3.RequestBody;

/**
 * Presenter for InvoiceView. Each instance creates its own VehicleStatus model.
 */
public class VehiclePresenter extends BasePresenter<InvoiceView> {

    public VehicleStatus model = new VehicleStatus();

    /**
     * Loads the signed-in user's info; VehicleUpdateHandler hands it to showUserInfo and
     * VehicleLoadFailureHandler reports a failure. Nothing is sent unless a view is attached.
     */
    public void loadUserInfo() {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getUserInfo()
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new VehicleUpdateHandler(this), new VehicleLoadFailureHandler(this));
    }

    /**
     * Asks for the details of the chosen bills, their ids sent as one comma list; the reply goes
     * to showBills through OrderListSuccessHandler, a failure to VehicleFetchFailureHandler.
     */
    public void queryBills(List<String> billIds) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getBillInfo(TextUtils.join(",", billIds))
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new OrderListSuccessHandler(this), new VehicleFetchFailureHandler(this));
    }

    /**
     * Posts the invoice application (a SubmitApplyInvoice in JSON); the reply goes to
     * showInvoiceAction through VehicleSuccessHandler, a failure to VehicleFailureHandler.
     */
    public void submitInvoice(RequestBody body) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().postInvoice(body)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new VehicleSuccessHandler(this), new VehicleFailureHandler(this));
    }
}
