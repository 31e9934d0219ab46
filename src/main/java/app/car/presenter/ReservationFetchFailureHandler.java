package app.car.presenter;

import app.mvp.view.record.UserInfoView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to a ReservationPresenter that passes a Throwable to its UserInfoView
 * through onError.
 */
public class ReservationFetchFailureHandler implements Consumer<Throwable> {

    public final ReservationPresenter presenter;

    public ReservationFetchFailureHandler(ReservationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view is taken from the presenter at delivery time, and if it is null nothing is
        // reported.
        UserInfoView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.onError(t);
        }
    }
}
