package app.car.presenter;

import app.mvp.view.record.AccidentDetailView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to a SessionPresenter that forwards a Throwable to its AccidentDetailView
 * through onError.
 */
public class SessionErrorHandler implements Consumer<Throwable> {

    public final SessionPresenter presenter;

    public SessionErrorHandler(SessionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view is read from the presenter at delivery time, and with none held the error is
        // dropped.
        AccidentDetailView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.onError(t);
        }
    }
}
