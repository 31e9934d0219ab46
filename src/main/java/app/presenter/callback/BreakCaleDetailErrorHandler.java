/*
 * Error consumer bound to a ReturnCarPresenter. It reads the presenter's view field at the moment
 * the error arrives, and when that field is null it does nothing, so the Throwable is dropped.
 */
package app.presenter.callback;

import app.replace.view.ReturnCarView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class BreakCaleDetailErrorHandler implements Consumer<Throwable> {

  public final ReturnCarPresenter presenter;

  public BreakCaleDetailErrorHandler(ReturnCarPresenter presenter) {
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
