/*
 * Error consumer bound to an OtherPlaceReturnCarPresenter. It acts only while the presenter's view
 * field is non-null and otherwise drops the Throwable.
 */
package app.presenter.callback;

import app.replace.view.OtherPlaceReturnCarView;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then reports the error to the view.
 */
public class OtherPlaceReturnStatusErrorHandler implements Consumer<Throwable> {

  public final OtherPlaceReturnCarPresenter presenter;

  public OtherPlaceReturnStatusErrorHandler(OtherPlaceReturnCarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(Throwable t) throws Exception {
    OtherPlaceReturnCarView errorView = presenter.view;

    // With a null view the handler makes no call at all.
    if (errorView != null) {
      errorView.hideLoading();

      presenter.view.onError(t);
    }
  }
}
