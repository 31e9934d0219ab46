/*
 * Success consumer bound to an OtherPlaceReturnCarPresenter that forwards the BaseObjectBean reply
 * unchanged to the view's showOtherPlaceReturnStatus.
 */
package app.presenter.callback;

import app.replace.view.OtherPlaceReturnCarView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the return status to the view.
 */
public class OtherPlaceReturnStatusHandler implements Consumer<BaseObjectBean> {

  public final OtherPlaceReturnCarPresenter presenter;

  public OtherPlaceReturnStatusHandler(OtherPlaceReturnCarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(BaseObjectBean objectBean) throws Exception {
    OtherPlaceReturnCarView returnCarView = presenter.view;

    // Without a view the reply is dropped and the loading indicator is left alone, since there is
    // no view to hide it on.
    if (returnCarView != null) {
      returnCarView.hideLoading();

      presenter.view.showOtherPlaceReturnStatus(objectBean);
    }
  }
}
