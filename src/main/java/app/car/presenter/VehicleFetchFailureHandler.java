package app.car.presenter;

import app.mvp.view.record.InvoiceView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer that VehiclePresenter.queryBills subscribes, passing a Throwable to the
 * presenter's InvoiceView through onError.
 */
public class VehicleFetchFailureHandler implements Consumer<Throwable> {

    public final VehiclePresenter presenter;

    public VehicleFetchFailureHandler(VehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view is looked up when the error arrives, and if the presenter holds none it is
        // dropped.
        InvoiceView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.onError(t);
        }
    }
}
