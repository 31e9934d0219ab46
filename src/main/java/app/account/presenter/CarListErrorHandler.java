package app.account.presenter;

import g.a.c0.f_2;

/**
 * Error callback for ProfilePresenter. The throwable is dropped if no view is set when it runs.
 */
public class CarListErrorHandler implements f_2<Throwable> {
    public final ProfilePresenter presenter;
    public CarListErrorHandler(ProfilePresenter presenter) {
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
