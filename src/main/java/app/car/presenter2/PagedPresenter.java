/*
 * Requests one page of the repair factory list for an id and hands the array to the attached
 * RepairFactoryListView, or the error to its onError.
 */
package app.car.presenter2;

import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import app.repair.view.RepairFactoryListView;
import base.ui.BasePresenter;
import com.velvador.qlccar.bean.BaseArrayBean;
import data.driver.DriverHistory;
import io.reactivex.functions.Consumer;

public class PagedPresenter extends BasePresenter<RepairFactoryListView> {

     public DriverHistory model = new DriverHistory ();

    /**
     * id, page and pageSize go to getRepairFactoryList in that order with no checks here; each
     * call fetches a single page, and nothing here tracks which pages were already loaded.
     */
    public void loadPage(int id , int page , int pageSize) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        ApiClient.getInstance().getApi().getRepairFactoryList(id , page ,pageSize)
                .compose(new RxSchedulerTransformer<BaseArrayBean>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
                    @Override
                    public void accept(BaseArrayBean response) throws Exception {
                        if (view != null) {
                            view.showLoading();
                            view.showRepairFactoryList(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // If the view is dropped after the request starts, the error is ignored.
                        if (view != null) {
                            view.showLoading();
                            view.onError(throwable);
                        }
                    }
                });
    }

}
