/*
 * Error consumer tied to a BindingPresenter. It reports each Throwable through the view's onError,
 * preceded by showLoading, and does nothing while the view field is null.
 */
package app.account.presenter;

import io.reactivex.functions.Consumer;

public class CarFavoriteErrorHandler implements Consumer<Throwable> {
    public final BindingPresenter presenter;

    public CarFavoriteErrorHandler(BindingPresenter presenter) {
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
