package app.car.presenter;

import app.mvp.view.record.ViolationDetailView;
import io.reactivex.functions.Consumer;

/**
 * Error consumer bound to a ProfilePresenter2 that calls hideLoading on its ViolationDetailView
 * and then forwards the Throwable to onError.
 */
public class ShopFailureHandler implements Consumer<Throwable> {

    public final ProfilePresenter2 presenter;

    public ShopFailureHandler(ProfilePresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable t) throws Exception {
        // The view current at delivery time is used, and if there is none the error is dropped.
        ViolationDetailView view = presenter.view;
        if (view != null) {
            view.hideLoading();
            presenter.view.onError(t);
        }
    }
}
