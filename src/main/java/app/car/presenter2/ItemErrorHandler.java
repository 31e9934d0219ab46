/*
 * Reusable error callback that sends a failure from an ItemPresenter request to that presenter's
 * view, skipping the call if the view is gone.
 */
package app.car.presenter2;

import io.reactivex.functions.Consumer;

public class ItemErrorHandler implements Consumer<Throwable> {

    public final ItemPresenter presenter;

    public ItemErrorHandler(ItemPresenter presenter) {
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
