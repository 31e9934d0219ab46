/*
 * Success consumer bound to a ReturnCarPresenter that takes a BaseObjectBean reply and forwards it
 * unchanged to the view's showBreakCaleDetail.
 */
package app.presenter.callback;

import app.replace.view.ReturnCarView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the calculation detail to the view.
 */
public class BreakCaleDetailHandler
  implements Consumer<BaseObjectBean> {

  public final ReturnCarPresenter presenter;

  public BreakCaleDetailHandler(ReturnCarPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(BaseObjectBean t)
    throws Exception {

    ReturnCarView returnCarView = presenter.view;

    // A null view means the reply is discarded, and neither the indicator nor the view is called.
    if (returnCarView != null) {
      returnCarView.hideLoading();

      presenter.view.showBreakCaleDetail(t);
    }
  }
}
