/*
 * Error handler bound to an OrderPresenter. When a Throwable arrives and the presenter's view is
 * non-null, it hides loading and passes the error to onError. With a null view it does nothing.
 */
package app.presenter.order;

import app.order.view.BillHgcOrderListView;
import io.reactivex.functions.Consumer;

public class OrderErrorConsumer implements Consumer {
    public final OrderPresenter presenter;

    public OrderErrorConsumer(OrderPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }

    @Override
    public void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        // The view is taken from the presenter at delivery time, so this handler works even if it
        // was created before a view was attached.
        BillHgcOrderListView billHgcOrderListView = this.presenter.view;
        if (billHgcOrderListView != null) {
            ((BillHgcOrderListView) billHgcOrderListView).hideLoading();
            ((BillHgcOrderListView) this.presenter.view).onError(th);
        }
    }
}
