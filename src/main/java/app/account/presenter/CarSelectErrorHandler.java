/*
 * Error consumer holding a CarSelectPresenter. With a view present it calls showLoading and then
 * onError with the throwable; otherwise it ignores the error.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarSelectErrorHandler implements Consumer<Throwable> {
    public final CarSelectPresenter presenter;

    public CarSelectErrorHandler(CarSelectPresenter presenter) {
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
