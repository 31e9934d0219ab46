/*
 * Error consumer holding a CarOrderPresenter. With a non-null view it calls showLoading and then
 * onError with the throwable; otherwise the error is dropped.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarOrderErrorHandler implements Consumer<Throwable> {
    public final CarOrderPresenter presenter;

    public CarOrderErrorHandler(CarOrderPresenter presenter) {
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
