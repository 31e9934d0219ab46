/*
 * Failure callback for OrderPresenter.loadPurchaseSchedule: if the view is non-null, it calls
 * showLoading, then hands the throwable to onError.
 */
package presenter.fleet;

import io.reactivex.functions.Consumer;

public class OrderErrorConsumer implements Consumer<Throwable> {
    public final OrderPresenter presenter;

    public OrderErrorConsumer(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.onError(throwable);
        }
    }
}
