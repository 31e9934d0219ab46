/*
 * Error consumer holding a ProfilePresenter. If the presenter's view is non-null, it calls
 * showLoading and passes the throwable to onError; otherwise it returns quietly.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarListErrorHandler implements Consumer<Throwable> {
    public final ProfilePresenter presenter;
    public CarListErrorHandler(ProfilePresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.view != null) {
            presenter.view.showLoading();
            presenter.view.onError(throwable);
        }
    }
}
