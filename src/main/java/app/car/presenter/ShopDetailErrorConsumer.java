/*
 * Error handler that ShopDetailPresenter.loadCategories subscribes with. When a Throwable arrives
 * and the presenter's view is non-null, it calls showLoading and then onError on that view as an
 * InvoiceDetailView.
 */
package app.car.presenter;

import app.mvp.view.record.InvoiceDetailView;
import io.reactivex.functions.Consumer;

public class ShopDetailErrorConsumer implements Consumer {
    public final ShopDetailPresenter presenter;

    public ShopDetailErrorConsumer(ShopDetailPresenter shopDetailPresenter) {
        this.presenter = shopDetailPresenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        // Read at delivery time; a null view means the error is dropped.
        InvoiceDetailView invoiceDetailView = (InvoiceDetailView) this.presenter.view;
        if (invoiceDetailView != null) {
            invoiceDetailView.showLoading();
            ((InvoiceDetailView) this.presenter.view).onError(th);
        }
    }
}
