/*
 * Presenter for an ElectronicContractListView; loadByIndex requests the electronic contracts for
 * the given index, one request per call. With no attached view it returns at once. Otherwise it
 * calls hideLoading and subscribes under the view's bindUntilDestroy scope, and both inline
 * consumers call showLoading before showElectronicContractList or onError.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import base.ui.BasePresenter;
import data.report.ReportPage;
import app.mine.view.ElectronicContractListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;

public class CarSelectPresenter extends BasePresenter<ElectronicContractListView> {

    public ReportPage model = new ReportPage();

    public void loadByIndex(int index) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // The index is passed to getElectronicContracts unchecked. compose precedes as because as
        // turns the chain into a subscribe-only proxy.
        ObservableSubscribeProxy<BaseArrayBean> single = (ObservableSubscribeProxy) ApiClient.getInstance().getApi().getElectronicContracts(index)
                .compose(new RxSchedulerTransformer<>()).as(view.bindUntilDestroy());
        single.subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean bean) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.showElectronicContractList(bean);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.onError(e);
                }
            }
        });
    }
}
