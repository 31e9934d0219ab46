package app.presenter.callback;

import base.ui.BasePresenter;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import com.uber.autodispose.ObservableSubscribeProxy;
import okhttp3.RequestBody;
import app.rental.core.mvp.model.order.ReplaceCarOrderInfoModel;
import app.replace.view.ReplaceCarOrderInfoView;

public class ReplaceCarOrderInfoPresenter
  extends BasePresenter<ReplaceCarOrderInfoView> {

  /**
   * Each presenter builds its own model instance when constructed.
   */
  public ReplaceCarOrderInfoModel model = new ReplaceCarOrderInfoModel();

  /**
   * Loads the order, driver name and phone of the picked vehicle; the reply goes to
   * showReplaceCarOrderInfo. Nothing is sent unless a view is attached.
   */
  public void getReplaceCarOrderInfo(int id) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getReplaceOrderInfo(id)
        .compose(new RxSchedulerTransformer<>())
        .as(view.bindUntilDestroy()))
        .subscribe(new ReplaceCarOrderInfoHandler(this), new ReplaceCarOrderInfoErrorHandler(this));
  }

  /**
   * Posts the replace-car application (a SubmitReplaceMsg as JSON); the reply goes to
   * showReplaceCarResult.
   */
  public void postSubmitReplaceCar(RequestBody body) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().addReplaceOrder(body)
        .compose(new RxSchedulerTransformer<>())
        .as(view.bindUntilDestroy()))
        .subscribe(new ReplaceCarResultHandler(this), new ReplaceCarResultErrorHandler(this));
  }
}
