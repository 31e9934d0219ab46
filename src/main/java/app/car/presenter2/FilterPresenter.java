/*
 * Sends two kinds of request for a RepairListView: pay submits six order values and hands the
 * object result to showRepairDetailResult, and filterByKeyword asks for one page of the repair
 * list. Both follow the same order: check that a view is attached, set its loading state, build
 * the API call, run it through RxSchedulerTransformer, pass it through the view's bindUntilDestroy
 * converter, then report success or error back to the view.
 */
package app.car.presenter2;

import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import app.repair.view.RepairListView;
import base.ui.BasePresenter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import data.driver.DriverDocument;
import io.reactivex.functions.Consumer;

public class FilterPresenter extends BasePresenter<RepairListView> {


     public DriverDocument model = new DriverDocument();

    public void pay(String name, String code, double price, String address, String pic, String type) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // compose runs before as(), so the transformer wraps the raw API stream and the view's
        // converter wraps the transformed one.
        ApiClient.getInstance().getApi().payApp(name, code, price, address, pic, type)
                .compose(new RxSchedulerTransformer<BaseObjectBean>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean response) throws Exception {
                        if (view != null) {
                            view.showLoading();
                            view.showRepairDetailResult(response);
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
     * page, pageSize, rate and keyword are passed to getRepairList in that order and are not
     * checked here.
     */
    public void filterByKeyword(int page,int pageSize,int rate,String keyword) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        ApiClient.getInstance().getApi().getRepairList(page , pageSize , rate , keyword)
                .compose(new RxSchedulerTransformer<BaseArrayBean>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
                    @Override
                    public void accept(BaseArrayBean response) throws Exception {
                        if (view != null) {
                            view.showLoading();
                            view.showRepairList(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // An error reaches the view through onError only when a view is still set
                        // at callback time; otherwise it is dropped.
                        if (view != null) {
                            view.showLoading();
                            view.onError(throwable);
                        }
                    }
                });

    }

}
