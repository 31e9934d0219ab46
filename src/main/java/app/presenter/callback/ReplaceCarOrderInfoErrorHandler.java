/*
 * Error consumer that ReplaceCarOrderInfoPresenter.getReplaceCarOrderInfo subscribes. It reads the
 * presenter's view when the failure arrives and drops the Throwable if that view is null.
 */
package app.presenter.callback;

import app.replace.view.ReplaceCarOrderInfoView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class ReplaceCarOrderInfoErrorHandler implements Consumer<Throwable> {

  public final ReplaceCarOrderInfoPresenter presenter;

  public ReplaceCarOrderInfoErrorHandler(ReplaceCarOrderInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable t) throws Exception {
    ReplaceCarOrderInfoView errorView = presenter.view;

    if (errorView != null) {
      errorView.hideLoading();

      presenter.view.onError(t);
    }
  }
}
