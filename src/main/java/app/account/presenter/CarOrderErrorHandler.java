package app.account.presenter;

import g.a.c0.f_2;

/**
 * Error callback for CarOrderPresenter. The throwable is dropped if the view is null when it runs.
 */
public class CarOrderErrorHandler implements f_2<Throwable> {
    public final CarOrderPresenter presenter;

    public CarOrderErrorHandler(CarOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(Throwable throwable) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.onError(throwable);
        }
    }
}
