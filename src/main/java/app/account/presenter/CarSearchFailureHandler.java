/*
 * Another Throwable consumer for CarSearchPresenter, matching CarSearchErrorHandler step for step:
 * showLoading, then onError, only while the view is non-null.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarSearchFailureHandler implements Consumer<Throwable> {
    public final CarSearchPresenter presenter;

    public CarSearchFailureHandler(CarSearchPresenter presenter) {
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
