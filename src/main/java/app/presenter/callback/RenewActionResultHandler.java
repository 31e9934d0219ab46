/*
 * Success consumer that RenewOrderPresenter.submitRenew subscribes; the reply to the posted
 * renewal goes unchanged to showRenewActionResult.
 */
package app.presenter.callback;

import app.replace.view.RenewOrderView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the renew action result to the view.
 */
public class RenewActionResultHandler implements Consumer<BaseObjectBean> {
  public final RenewOrderPresenter presenter;

  public RenewActionResultHandler(RenewOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(BaseObjectBean objectBean) throws Exception {
    RenewOrderView renewOrderView = presenter.view;

    // The view is checked when the reply arrives, so a view that is null by then gets no call.
    if (renewOrderView != null) {
      renewOrderView.hideLoading();

      presenter.view.showRenewActionResult(objectBean);
    }
  }
}
