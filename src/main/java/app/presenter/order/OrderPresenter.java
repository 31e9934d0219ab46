/*
 * Presenter for a BillHgcOrderListView that loads the bill list for one status. loadHgcBills shows
 * loading and sends getHgcBillList. On reply it hides loading and passes the BaseArrayBean to
 * showBillHgcOrderList, or the Throwable to onError.
 */
package app.presenter.order;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import app.order.view.BillHgcOrderListView;
import base.ui.BasePresenter;
import data.trip.TripEntity;
import io.reactivex.functions.Consumer;

public class OrderPresenter extends BasePresenter<BillHgcOrderListView> {
    public TripEntity model = new TripEntity();

    /**
     * status is forwarded as the only argument. Without an attached view there is no request and
     * no change to loading.
     */
    public void loadHgcBills(int status) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.showLoading();
            }
            if (this.model == null) {
                // throw null raises a NullPointerException after showLoading and before the
                // request; this method never hides that loading.
                throw null;
            }
            ApiClient.getInstance().getApi().getHgcBillList(status).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseArrayBean baseArrayBean = (BaseArrayBean) obj;
                    // The view is read again at reply time; a null view drops the list.
                    if (OrderPresenter.this.view != null) {
                        OrderPresenter.this.view.hideLoading();
                        OrderPresenter.this.view.showBillHgcOrderList(baseArrayBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    // Failures hide loading and then report the Throwable through onError.
                    if (OrderPresenter.this.view != null) {
                        OrderPresenter.this.view.hideLoading();
                        OrderPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }

}
