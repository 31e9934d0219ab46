/*
 * Error consumer that ReplaceCarOrderInfoPresenter.postSubmitReplaceCar subscribes. It shares the
 * ReplaceCarOrderInfoView with the info handlers, so a failed submission is shown through the same
 * onError.
 */
package app.presenter.callback;

import app.replace.view.ReplaceCarOrderInfoView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class ReplaceCarResultErrorHandler implements Consumer<Throwable> {

  public final ReplaceCarOrderInfoPresenter presenter;

  public ReplaceCarResultErrorHandler(ReplaceCarOrderInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) throws Exception {
    ReplaceCarOrderInfoView replaceCarOrderInfoView = presenter.view;

    // With a null view the Throwable is dropped.
    if (replaceCarOrderInfoView != null) {
      replaceCarOrderInfoView.hideLoading();

      presenter.view.onError(throwable);
    }
  }
}
