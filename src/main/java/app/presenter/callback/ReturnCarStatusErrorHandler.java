/*
 * Error consumer that ReturnCarPresenter.submitReturnCar subscribes. It reads the presenter's view
 * when the post fails and drops the Throwable if that view is null.
 */
package app.presenter.callback;

import app.replace.view.ReturnCarView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class ReturnCarStatusErrorHandler implements Consumer<Throwable> {

  public final ReturnCarPresenter presenter;

  public ReturnCarStatusErrorHandler(ReturnCarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable t) throws Exception {
    ReturnCarView errorView = presenter.view;

    if (errorView != null) {
      errorView.hideLoading();

      presenter.view.onError(t);
    }
  }
}
