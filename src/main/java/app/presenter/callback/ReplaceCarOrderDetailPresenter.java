package app.presenter.callback;

import base.ui.BasePresenter;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.rental.core.mvp.model.order.ReplaceCarOrderDetailModel;
import app.replace.view.ReplaceCarOrderDetailView;

public class ReplaceCarOrderDetailPresenter
  extends BasePresenter<ReplaceCarOrderDetailView> {

  /**
   * Each presenter builds its own model instance when constructed.
   */
  public ReplaceCarOrderDetailModel model = new ReplaceCarOrderDetailModel();

  /**
   * Loads the replace order with this id; the reply goes to showReplaceCarOrderDetail.
   * Nothing is sent unless a view is attached.
   */
  public void getData(int id) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getReplaceCarOrderDetail(id)
        .compose(new RxSchedulerTransformer<>())
        .as(view.bindUntilDestroy()))
        .subscribe(new ReplaceCarOrderDetailHandler(this), new ReplaceCarOrderDetailErrorHandler(this));
  }
}
