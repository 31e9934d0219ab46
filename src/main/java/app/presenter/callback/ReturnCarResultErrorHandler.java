/*
 * Error consumer that ReturnCarPresenter.getReturnCarInfo subscribes. A failure reaches onError
 * only while the presenter's view field is non-null; otherwise it is dropped.
 */
package app.presenter.callback;

import app.replace.view.ReturnCarView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class ReturnCarResultErrorHandler implements Consumer<Throwable> {

  public final ReturnCarPresenter presenter;

  public ReturnCarResultErrorHandler(ReturnCarPresenter presenter) {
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
