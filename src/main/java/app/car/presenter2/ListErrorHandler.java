/*
 * Error callback for ListPresenter that calls hideLoading, not showLoading like the other handlers
 * here, before passing the failure to onError when a view is set.
 */
package app.car.presenter2;

import io.reactivex.functions.Consumer;

public class ListErrorHandler implements Consumer<Throwable> {

    public final ListPresenter presenter;

    public ListErrorHandler(ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        if (presenter.view != null) {
            presenter.view.hideLoading();
            presenter.view.onError(throwable);
        }
    }
}
