package app.account.presenter;

import g.a.c0.f_2;

/**
 * Error callback for CarSelectPresenter. The throwable is dropped if the view is null when it
 * runs.
 */
public class CarSelectErrorHandler implements f_2<Throwable> {
    public final CarSelectPresenter presenter;

    public CarSelectErrorHandler(CarSelectPresenter presenter) {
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
