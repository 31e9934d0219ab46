/*
 * Success consumer that ReplaceCarOrderDetailPresenter.getData subscribes; the reply for the
 * requested id goes unchanged to showReplaceCarOrderDetail.
 */
package app.presenter.callback;

import app.replace.view.ReplaceCarOrderDetailView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the order detail to the view.
 */
public class ReplaceCarOrderDetailHandler
  implements Consumer<BaseObjectBean> {

  public final ReplaceCarOrderDetailPresenter presenter;

  public ReplaceCarOrderDetailHandler(ReplaceCarOrderDetailPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(BaseObjectBean t)
    throws Exception {

    ReplaceCarOrderDetailView orderDetailView = presenter.view;

    // The whole block is skipped when the presenter's view is null at delivery time, so the reply
    // is discarded.
    if (orderDetailView != null) {
      orderDetailView.hideLoading();

      presenter.view.showReplaceCarOrderDetail(t);
    }
  }
}
