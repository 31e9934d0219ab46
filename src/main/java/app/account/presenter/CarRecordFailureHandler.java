/*
 * Throwable consumer for a CarRecordPresenter with the same steps as CarRecordErrorHandler:
 * showLoading then onError when the view exists, and nothing otherwise.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarRecordFailureHandler implements Consumer<Throwable> {
    public final CarRecordPresenter presenter;

    public CarRecordFailureHandler(CarRecordPresenter presenter) {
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
