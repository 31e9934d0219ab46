/*
 * Success consumer that ReplaceCarOrderInfoPresenter.postSubmitReplaceCar subscribes; the reply to
 * the posted application goes unchanged to showReplaceCarResult on the same view as the order
 * info.
 */
package app.presenter.callback;

import app.replace.view.ReplaceCarOrderInfoView;
import com.velvador.qlccar.bean.BaseObjectBean;
import io.reactivex.functions.Consumer;

/**
 * Hides the loading indicator, then passes the replace-car result to the view.
 */
public class ReplaceCarResultHandler
  implements Consumer<BaseObjectBean> {

  public final ReplaceCarOrderInfoPresenter presenter;

  public ReplaceCarResultHandler(ReplaceCarOrderInfoPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void accept(BaseObjectBean t)
    throws Exception {

    ReplaceCarOrderInfoView orderInfoView = presenter.view;

    // Nothing runs if the view is null when the reply arrives.
    if (orderInfoView != null) {
      orderInfoView.hideLoading();

      presenter.view.showReplaceCarResult(t);
    }
  }
}
