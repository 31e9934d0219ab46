/*
 * Fetches one page of replace-car orders for a ReplaceCarOrderListView. loadList shows the loading
 * indicator and sends the request through the shared ApiClient. Two inline consumers later hide
 * the indicator and hand the view either the BaseArrayBean page or the error.
 */
package app.presenter.callback;

import base.ui.BasePresenter;
import base.ui.LifecycleProvider;
import app.rental.core.mvp.model.order.ReplaceCarOrderListModel;
import app.replace.view.ReplaceCarOrderListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.velvador.qlccar.bean.BaseArrayBean;
import io.reactivex.functions.Consumer;

public class ListPresenter
  extends BasePresenter<ReplaceCarOrderListView> {

  public ReplaceCarOrderListModel model = new ReplaceCarOrderListModel();

  /**
   * Requests one page of replace-car orders; the loading indicator is
   * shown before the request and hidden again in both callbacks.
   */
  public void loadList(int status, int pageIndex, int pageSize) {
    // Without an attached view the method returns before showing the indicator or sending
    // anything.
    if (!isViewAttached()) {
      return;
    }

    LifecycleProvider view = this.view;

    if (view != null) {
      ((ReplaceCarOrderListView) view).showLoading();
    }

    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi()
        .getReplaceOrderList(status, pageIndex, pageSize)
        .compose(new RxSchedulerTransformer<>())
        .as(this.view.bindUntilDestroy()))
        .subscribe(new Consumer<BaseArrayBean>() {
          // This runs when the reply arrives, so the view field is read again and checked for null
          // at that moment instead of reusing the earlier local.
          @Override
          public void accept(BaseArrayBean r)
            throws Exception {
            LifecycleProvider view = ListPresenter.this.view;

            if (view != null) {
              ((ReplaceCarOrderListView) view).hideLoading();

              ListPresenter.this.view
                  .showReplaceCarOrderList(r);
            }
          }
        }, new Consumer<Throwable>() {
          // The error path mirrors the success path: the indicator is turned off first, then
          // onError gets the Throwable.
          @Override public void accept(Throwable t) throws Exception {
            LifecycleProvider view = ListPresenter.this.view;

            if (view != null) {
              ((ReplaceCarOrderListView) view).hideLoading();

              ListPresenter.this.view.onError(t);
            }
          }
        });
  }
}
