/*
 * Error consumer bound to a RenewOrderPresenter. It looks up the presenter's view when the error
 * arrives and does nothing when that view is null.
 */
package app.presenter.callback;

import app.replace.view.RenewOrderView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class RenewOrderDetailErrorHandler implements Consumer<Throwable> {
  public final RenewOrderPresenter presenter;

  public RenewOrderDetailErrorHandler(RenewOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable t) throws Exception {
    RenewOrderView errorView = presenter.view;

    if (errorView != null) {
      errorView.hideLoading();

      presenter.view.onError(t);
    }
  }
}
