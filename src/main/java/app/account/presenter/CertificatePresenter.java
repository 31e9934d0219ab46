/*
 * Posts a request body through the shared API client and routes the server's reply or failure back
 * to a MyAddressDetailView, using the same guard, load and callback steps as the other presenters
 * here.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import app.mine.view.MyAddressDetailView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseObjectBean;
import data.report.ReportHeader;
import io.reactivex.functions.Consumer;
import okhttp3.RequestBody;

public class CertificatePresenter extends BasePresenter<MyAddressDetailView> {
    public ReportHeader model;

    public CertificatePresenter() {
        model = new ReportHeader();
    }

    /**
     * Sends the given body with postDeliveryAddress and returns at once when no view is attached;
     * the reply reaches showMyAddressStatus and a failure reaches onError.
     */
    public void submitCertificate (RequestBody request) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            // hideLoading runs before the request starts, and each callback later calls
            // showLoading before it hands over its result.
            view.hideLoading();
        }
        // The view checks above must come first because .as(...) calls view.bindUntilDestroy()
        // with no null check of its own.
        ApiClient.getInstance().getApi().postDeliveryAddress(request)
                .compose(new RxSchedulerTransformer<>())
                .as((view).bindUntilDestroy())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // The view is checked again because the reply arrives later, and the field
                        // may have been set to null by then.
                        if (view != null) {
                            view.showLoading();
                            view.showMyAddressStatus(bean);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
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
