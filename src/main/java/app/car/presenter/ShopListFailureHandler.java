package app.car.presenter;

import app.mvp.view.record.InvoiceBillListView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to a ShopListPresenter that passes a Throwable to its InvoiceBillListView
 * through onError.
 */
public class ShopListFailureHandler implements Consumer<Throwable> {

    public final ShopListPresenter presenter;

    public ShopListFailureHandler(ShopListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view is read from the presenter when the error arrives, and a null view drops it.
        InvoiceBillListView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.onError(t);
        }
    }
}
