package app.car.presenter;

import app.mvp.view.record.InvoiceView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer that VehiclePresenter.submitInvoice subscribes, passing a Throwable to the
 * presenter's InvoiceView through onError.
 */
public class VehicleFailureHandler implements Consumer<Throwable> {

    public final VehiclePresenter presenter;

    public VehicleFailureHandler(VehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view is read at delivery time, and with none held the error is dropped.
        InvoiceView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.onError(t);
        }
    }
}
