/*
 * Success consumer that ReturnCarPresenter.submitReturnCar subscribes; the reply to the posted
 * early return goes unchanged to showReturnCarStatus.
 */
package app.presenter.callback;

import app.replace.view.ReturnCarView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the return-car status to the view.
 */
public class ReturnCarStatusHandler
  implements Consumer<BaseObjectBean> {

  public final ReturnCarPresenter presenter;

  public ReturnCarStatusHandler(final ReturnCarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(BaseObjectBean objectBean)
    throws Exception {

    ReturnCarView returnCarView = presenter.view;

    // The block is skipped when the presenter's view is null at delivery time, which leaves the
    // reply unused.
    if (returnCarView != null) {
      returnCarView.hideLoading();

      presenter.view.showReturnCarStatus(objectBean);
    }
  }
}
