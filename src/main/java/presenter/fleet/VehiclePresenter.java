/*
 * Sends lease order requests for a LeaseOrderDetailView through the shared ApiClient. One request
 * fetches order details by integer id, and the other sends a signContract request with a name.
 * Both methods follow the same order: return at once unless a view is attached, call hideLoading,
 * apply RxSchedulerTransformer, tie the subscription to the view with bindUntilDestroy, and
 * subscribe with inline callbacks. Each callback calls showLoading before it hands the view a
 * BaseObjectBean or a throwable.
 */
package presenter.fleet;

import app.mvp.view.detail.LeaseOrderDetailView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.velvador.qlccar.bean.BaseObjectBean;
import data.fleet.VehicleModel;
import io.reactivex.functions.Consumer;

public class VehiclePresenter extends BasePresenter<LeaseOrderDetailView> {
    public VehicleModel model = new VehicleModel();

    /**
     * Passes id unchanged to getLeaseOrderDetail and shows the reply through showOrderDetail; if
     * no view is attached, no request is made.
     */
    public void loadById(final int id) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().getLeaseOrderDetail(id)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy())).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The cast comes before the view test, so a reply that is not a BaseObjectBean
                // throws ClassCastException.
                BaseObjectBean baseObjectBean = (BaseObjectBean) o;
                // The reply arrives after loadById has returned, so the view is tested again at
                // that point instead of relying on the earlier check.
                if (view != null) {
                    view.showLoading();
                    view.showOrderDetail(baseObjectBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.onError(throwable);
                }
            }
        });
    }

    /**
     * Sends name to the signContract endpoint and shows the reply through showOrderAction rather
     * than showOrderDetail; failures reach onError just as in loadById.
     */
    public void loadByName(String name) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().signContract(name)
                .compose(new RxSchedulerTransformer<>())
                .as(view.bindUntilDestroy())).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The cast comes before the view test, so a reply that is not a BaseObjectBean
                // throws ClassCastException.
                BaseObjectBean baseObjectBean = (BaseObjectBean) o;
                if (view != null) {
                    view.showLoading();
                    view.showOrderAction(baseObjectBean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.onError(throwable);
                }
            }
        });
    }
}
