package app.car.presenter;

import app.mvp.view.record.InvoiceDetailView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import com.uber.autodispose.ObservableSubscribeProxy;
import data.vehicle.VehicleMileage;

/**
 * Presenter bound to an InvoiceDetailView. Its only member is model.
 */
public class ShopDetailPresenter extends BasePresenter<InvoiceDetailView> {
    public VehicleMileage model = new VehicleMileage();

    /**
     * Loads the invoice with this id; ShopDetailSuccessConsumer hands it to showInvoiceDetail and
     * ShopDetailErrorConsumer reports a failure. Nothing is sent unless a view is attached.
     */
    public void loadCategories(int id) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getInvoiceDetail(id)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new ShopDetailSuccessConsumer(this), new ShopDetailErrorConsumer(this));
    }
}
