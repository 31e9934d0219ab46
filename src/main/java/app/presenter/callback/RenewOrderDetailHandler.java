/*
 * Success consumer bound to a RenewOrderPresenter that passes the BaseObjectBean reply unchanged
 * to showRenewOrderDetail.
 */
package app.presenter.callback;

import app.replace.view.RenewOrderView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the renew order detail to the view.
 */
public class RenewOrderDetailHandler
  implements Consumer<BaseObjectBean> {
  public final RenewOrderPresenter presenter;

  public RenewOrderDetailHandler(RenewOrderPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(BaseObjectBean t)
    throws Exception {

    RenewOrderView renewOrderView = presenter.view;

    // A null view at delivery time drops the reply without touching the indicator or the view.
    if (renewOrderView != null) {
      renewOrderView.hideLoading();

      presenter.view.showRenewOrderDetail(t);
    }
  }
}
