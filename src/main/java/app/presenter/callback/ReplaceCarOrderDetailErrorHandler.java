/*
 * Error consumer that ReplaceCarOrderDetailPresenter.getData subscribes. The Throwable reaches the
 * view only if the presenter's view field is non-null when the failure arrives.
 */
package app.presenter.callback;

import app.replace.view.ReplaceCarOrderDetailView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class ReplaceCarOrderDetailErrorHandler implements Consumer<Throwable> {

  public final ReplaceCarOrderDetailPresenter presenter;

  public ReplaceCarOrderDetailErrorHandler(ReplaceCarOrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) throws Exception {
    ReplaceCarOrderDetailView replaceCarOrderDetailView
        = presenter.view;

    // Otherwise the error is dropped with no view call.
    if (replaceCarOrderDetailView != null) {
      replaceCarOrderDetailView.hideLoading();

      presenter.view.onError(throwable);
    }
  }
}
