/*
 * Error consumer holding a CarStatusPresenter. A non-null view gets showLoading, then onError with
 * the throwable; with a null view the error is dropped.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarStatusErrorHandler implements Consumer<Throwable> {
    public final CarStatusPresenter presenter;

    public CarStatusErrorHandler(CarStatusPresenter presenter) {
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
