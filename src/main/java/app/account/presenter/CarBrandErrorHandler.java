/*
 * Error callback for an Rx subscription. It holds a MessagePresenter and forwards each Throwable
 * to that presenter's view, calling showLoading first, and does nothing while the view is null.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarBrandErrorHandler implements Consumer<Throwable> {
    public final MessagePresenter presenter;

    public CarBrandErrorHandler(MessagePresenter presenter) {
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
