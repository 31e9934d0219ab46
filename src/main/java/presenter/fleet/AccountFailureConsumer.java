/*
 * Error callback bound to an AccountPresenter: if the presenter's view is non-null, it hides
 * loading, then passes the throwable to onError; otherwise it does nothing.
 */
package presenter.fleet;

import io.reactivex.functions.Consumer;

public class AccountFailureConsumer implements Consumer<Throwable> {
    public final AccountPresenter presenter;

    public AccountFailureConsumer(AccountPresenter presenter) {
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
