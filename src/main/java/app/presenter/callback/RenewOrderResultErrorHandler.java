/*
 * Error consumer that RenewOrderPresenter.getRenewOrder subscribes. When the failure arrives it
 * reads the presenter's view, and a null view means the Throwable is dropped.
 */
package app.presenter.callback;

import app.replace.view.RenewOrderView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class RenewOrderResultErrorHandler implements Consumer<Throwable>{
  public final RenewOrderPresenter presenter;

  public RenewOrderResultErrorHandler(RenewOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) throws Exception {
    RenewOrderView renewOrderView = presenter.view;

    if (renewOrderView != null) {
      renewOrderView.hideLoading();

      presenter.view.onError(throwable);
    }
  }
}
