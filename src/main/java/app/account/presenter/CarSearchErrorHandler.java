package app.account.presenter;

import g.a.c0.f_2;

/**
 * Error callback for CarSearchPresenter. The throwable is dropped if the view is null when it
 * runs.
 */
public class CarSearchErrorHandler implements f_2<Throwable> {
    public final CarSearchPresenter presenter;

    public CarSearchErrorHandler(CarSearchPresenter presenter) {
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
