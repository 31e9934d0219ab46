package presenter.fleet;

import app.mvp.view.detail.HgcScheduleView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import com.uber.autodispose.ObservableSubscribeProxy;
import data.fleet.OrderModel;

/**
 * Bound to HgcScheduleView; model is public and non-final, so callers can replace it.
 */
public class OrderPresenter extends BasePresenter<HgcScheduleView> {
    public OrderModel model = new OrderModel();

    /**
     * Requests the purchase progress of the order with number orderNo; the reply goes to
     * OrderSuccessConsumer (showSchedule) and a failure to OrderErrorConsumer. Nothing is sent
     * unless a view is attached.
     */
    public void loadPurchaseSchedule(String orderNo) {
        if (!isViewAttached()) {
            return;
        }
        view.hideLoading();
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getHgcSchedule(orderNo)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy()))
                .subscribe(new OrderSuccessConsumer(this), new OrderErrorConsumer(this));
    }
}
