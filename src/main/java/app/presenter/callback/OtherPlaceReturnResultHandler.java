/*
 * Success consumer bound to an OtherPlaceReturnCarPresenter that forwards the BaseObjectBean
 * reply, unchanged, to showOtherPlaceReturnResult.
 */
package app.presenter.callback;

import app.replace.view.OtherPlaceReturnCarView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the return result to the view.
 */
public class OtherPlaceReturnResultHandler implements Consumer<BaseObjectBean> {

  public final OtherPlaceReturnCarPresenter presenter;

  public OtherPlaceReturnResultHandler(OtherPlaceReturnCarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(BaseObjectBean objectBean) throws Exception {
    // The view is read at delivery time because the presenter's view may be null by the time the
    // reply arrives; in that case nothing is shown.
    OtherPlaceReturnCarView returnCarView = presenter.view;

    if (returnCarView != null) {
      returnCarView.hideLoading();

      presenter.view.showOtherPlaceReturnResult(objectBean);
    }
  }
}
