/*
 * Success consumer that ReplaceCarOrderInfoPresenter.getReplaceCarOrderInfo subscribes; the loaded
 * reply goes unchanged to showReplaceCarOrderInfo.
 */
package app.presenter.callback;

import app.replace.view.ReplaceCarOrderInfoView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the order info to the view.
 */
public class ReplaceCarOrderInfoHandler
  implements Consumer<BaseObjectBean> {

  public final ReplaceCarOrderInfoPresenter presenter;

  public ReplaceCarOrderInfoHandler(ReplaceCarOrderInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void accept(BaseObjectBean t)
    throws Exception {

    ReplaceCarOrderInfoView replaceCarOrderInfoView = presenter.view;

    // A view that is null by the time the reply arrives gets no call, and the reply is discarded.
    if (replaceCarOrderInfoView != null) {
      replaceCarOrderInfoView.hideLoading();

      presenter.view.showReplaceCarOrderInfo(t);
    }
  }
}
