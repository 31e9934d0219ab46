/*
 * Error consumer that ReviewPresenter.getDepositDetail subscribes, passing a Throwable to the
 * presenter's DepositDetailView through onError.
 */
package app.car.presenter;

import app.mvp.view.record.DepositDetailView;
import io.reactivex.functions.Consumer;

public class ReviewFailureHandler implements Consumer<Throwable> {

    public final ReviewPresenter presenter;

    public ReviewFailureHandler(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view is read at delivery time, and a null view drops the error.
        DepositDetailView view = presenter.view;
        if (view != null) {
            view.showLoading();
            presenter.view.onError(t);
        }
    }
}
