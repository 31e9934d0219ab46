package app.car.presenter;

import app.mvp.view.record.TruckPositionView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to a SubmitPresenter that passes a Throwable to its TruckPositionView
 * through onError.
 */
public class SubmitFailureHandler implements Consumer<Throwable> {

    public final SubmitPresenter presenter;

    public SubmitFailureHandler(SubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view is read from the presenter at delivery time, and a null view drops the error.
        TruckPositionView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.onError(t);
        }
    }
}
