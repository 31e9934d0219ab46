package app.account.presenter;

import g.a.c0.f_2;

/**
 * Error callback for CarRecordPresenter. The throwable is dropped if the view is null when it
 * runs.
 */
public class CarRecordErrorHandler implements f_2<Throwable> {
    public final CarRecordPresenter presenter;

    public CarRecordErrorHandler(CarRecordPresenter presenter) {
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
