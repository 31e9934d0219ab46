/*
 * Error consumer bound to an OtherPlaceReturnCarPresenter. The view is looked up from the
 * presenter when the failure is delivered, not when the handler is built.
 */
package app.presenter.callback;

import app.replace.view.OtherPlaceReturnCarView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class OtherPlaceReturnResultErrorHandler implements Consumer<Throwable> {

  public final OtherPlaceReturnCarPresenter presenter;

  public OtherPlaceReturnResultErrorHandler(OtherPlaceReturnCarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable throwable) throws Exception {
    OtherPlaceReturnCarView otherPlaceReturnCarView = presenter.view;

    // With no view there is no effect, and the Throwable is dropped.
    if (otherPlaceReturnCarView != null) {
      otherPlaceReturnCarView.hideLoading();

      presenter.view.onError(throwable);
    }
  }
}
