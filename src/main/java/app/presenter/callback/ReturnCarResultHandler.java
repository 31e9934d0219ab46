/*
 * Success consumer that ReturnCarPresenter.getReturnCarInfo subscribes; the loaded order reply
 * goes unchanged to showReturnCarResult.
 */
package app.presenter.callback;

import app.replace.view.ReturnCarView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the return-car result to the view.
 */
public class ReturnCarResultHandler
  implements Consumer<BaseObjectBean> {

  public final ReturnCarPresenter presenter;

  public ReturnCarResultHandler(ReturnCarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(BaseObjectBean objectBean)
    throws Exception {

    ReturnCarView returnCarView = presenter.view;

    // The view is read from the presenter at delivery time, and a null view means the reply is
    // discarded.
    if (returnCarView != null) {
      returnCarView.hideLoading();

      presenter.view.showReturnCarResult(objectBean);
    }
  }
}
