package app.car.presenter;

import app.mvp.view.record.UserInfoView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to a ReservationPresenter that passes a Throwable to its UserInfoView
 * through onError.
 */
public class ReservationFailureHandler implements Consumer<Throwable> {

    public final ReservationPresenter presenter;

    public ReservationFailureHandler(ReservationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view is read from the presenter when the error arrives, and with none held the error
        // is dropped.
        UserInfoView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.onError(t);
        }
    }
}
