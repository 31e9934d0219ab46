package app.car.presenter;

import app.mvp.view.record.RefundDepositView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to a ProfilePresenter that forwards a Throwable to its RefundDepositView
 * through onError, after calling hideLoading.
 */
public class ProfileErrorHandler implements Consumer<Throwable> {

    public final ProfilePresenter presenter;

    public ProfileErrorHandler(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        RefundDepositView view = presenter.view;
        // If the presenter holds no view, the error is dropped.
        if (view != null) {
            view.hideLoading();
            presenter.view.onError(t);
        }
    }
}
