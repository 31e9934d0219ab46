/*
 * Throwable consumer bound to a CarDetailPresenter. When its view is set, it calls showLoading and
 * then onError with the throwable; otherwise the error is ignored.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarDetailErrorHandler implements Consumer<Throwable> {
    public final CarDetailPresenter presenter;

    public CarDetailErrorHandler(CarDetailPresenter presenter) {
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
