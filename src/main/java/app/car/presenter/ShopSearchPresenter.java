/*
 * Presenter for a DepositListView that loads a deposit list with one int argument and reports the
 * BaseArrayBean or the error to the view. loadDepositList shows loading first. Each reply handler
 * hides loading before calling showDeposits or onError.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.DepositListView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleInsurance;
import io.reactivex.functions.Consumer;

public class ShopSearchPresenter extends BasePresenter<DepositListView> {
    public VehicleInsurance model = new VehicleInsurance();

    /**
     * i is passed straight to getMyDepositList as its only argument, with no check of its range.
     */
    public void loadDepositList(final int i) {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.showLoading();
            }
            if (this.model == null) {
                // throw null raises a NullPointerException after showLoading and before the
                // request, and this method never hides that loading.
                throw null;
            }
            ApiClient.getInstance().getApi().getMyDepositList(i).compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseArrayBean baseArrayBean = (BaseArrayBean) obj;
                    // Checked at reply time; if the view is null by then, the deposits are
                    // dropped.
                    if (ShopSearchPresenter.this.view != null) {
                        ShopSearchPresenter.this.view.hideLoading();
                        ShopSearchPresenter.this.view.showDeposits(baseArrayBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    // Failures hide loading and then pass the Throwable to onError, mirroring
                    // success.
                    if (ShopSearchPresenter.this.view != null) {
                        ShopSearchPresenter.this.view.hideLoading();
                        ShopSearchPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }

}
