/*
 * Presenter for an InvoiceListView that fetches the invoice list through ApiClient and pushes the
 * resulting BaseArrayBean, or the error, back to the view. loadInvoiceList calls hideLoading
 * before the request. When the stream answers, it calls showLoading and then either showInvoices
 * or onError.
 */
package app.car.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;

import app.mvp.view.record.InvoiceListView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import data.vehicle.VehicleMaintenance;
import io.reactivex.functions.Consumer;

public class ShopCategoryPresenter extends BasePresenter<InvoiceListView> {

    public VehicleMaintenance model = new VehicleMaintenance();

    /**
     * Requests the invoice list with no arguments. Skips everything, including hideLoading, when
     * no view is attached.
     */
    public void loadInvoiceList() {
        if (isViewAttached()) {
            if (this.view != null) {
                this.view.hideLoading();
            }
            if (this.model == null) {
                // throw null raises a NullPointerException, so a null model stops the call after
                // hideLoading and before any request is built.
                throw null;
            }
            // The request goes through RxSchedulerTransformer and the view's bindUntilDestroy()
            // before subscribing. The two anonymous consumers receive the success item and the
            // failure, and nothing is returned to the caller.
            ApiClient.getInstance().getApi().getInvoiceList().compose(new RxSchedulerTransformer<>()).as(this.view.bindUntilDestroy()).subscribe(new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    BaseArrayBean baseArrayBean = (BaseArrayBean) obj;
                    // The view is read again at reply time; if it is null by then, the list is
                    // dropped unseen.
                    if (ShopCategoryPresenter.this.view != null) {
                        ShopCategoryPresenter.this.view.showLoading();
                        ShopCategoryPresenter.this.view.showInvoices(baseArrayBean);
                    }
                }
            }, new Consumer() {
                @Override
                public void accept(Object obj) throws Exception {
                    Throwable th = (Throwable) obj;
                    // Failures follow the same order as success: showLoading first, then onError
                    // with the Throwable.
                    if (ShopCategoryPresenter.this.view != null) {
                        ShopCategoryPresenter.this.view.showLoading();
                        ShopCategoryPresenter.this.view.onError(th);
                    }
                }
            });
        }
    }

}
