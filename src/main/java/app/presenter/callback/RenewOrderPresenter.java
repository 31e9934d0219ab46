package app.presenter.callback;

import base.ui.BasePresenter;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import com.uber.autodispose.ObservableSubscribeProxy;
import okhttp3.RequestBody;
import app.rental.core.mvp.model.order.RenewOrderModel;
import app.replace.view.RenewOrderView;

public class RenewOrderPresenter
  extends BasePresenter<RenewOrderView> {

  /**
   * Each presenter builds its own model instance when constructed.
   */
  public RenewOrderModel model = new RenewOrderModel();

  /**
   * Loads the lease order that is to be renewed; the reply goes to showRenewOrderResult.
   * Nothing is sent unless a view is attached.
   */
  public void getRenewOrder(int id) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getRenewOrder(id)
        .compose(new RxSchedulerTransformer<>())
        .as(view.bindUntilDestroy()))
        .subscribe(new RenewOrderResultHandler(this), new RenewOrderResultErrorHandler(this));
  }

  /**
   * Posts the renewal (a SubmitRenewCar as JSON); the reply goes to showRenewActionResult.
   */
  public void submitRenew(RequestBody body) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().postRenewOrder(body)
        .compose(new RxSchedulerTransformer<>())
        .as(view.bindUntilDestroy()))
        .subscribe(new RenewActionResultHandler(this), new RenewActionResultErrorHandler(this));
  }
}
