package app.presenter.callback;

import base.ui.BasePresenter;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import com.uber.autodispose.ObservableSubscribeProxy;
import okhttp3.RequestBody;
import app.rental.core.mvp.model.order.ReturnCarModel;
import app.replace.view.ReturnCarView;

public class ReturnCarPresenter
  extends BasePresenter<ReturnCarView> {

  /**
   * Each presenter builds its own model instance when constructed.
   */
  public ReturnCarModel model = new ReturnCarModel();

  /**
   * Loads the lease order that is to be returned early; the reply goes to showReturnCarResult.
   * Nothing is sent unless a view is attached.
   */
  public void getReturnCarInfo(int id) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getReturnCarShort(id)
        .compose(new RxSchedulerTransformer<>())
        .as(view.bindUntilDestroy()))
        .subscribe(new ReturnCarResultHandler(this), new ReturnCarResultErrorHandler(this));
  }

  /**
   * Posts the early return (a SubmitReturnCar as JSON); the reply goes to showReturnCarStatus.
   */
  public void submitReturnCar(RequestBody body) {
    if (!isViewAttached()) {
      return;
    }
    view.showLoading();
    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().postReturnCar(body)
        .compose(new RxSchedulerTransformer<>())
        .as(view.bindUntilDestroy()))
        .subscribe(new ReturnCarStatusHandler(this), new ReturnCarStatusErrorHandler(this));
  }
}
