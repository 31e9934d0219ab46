/*
 * Searches repair cities by keyword and reports the array result or the error to the attached
 * RepairCityView; it follows the same steps as ArrayPresenter, with a different API call and view
 * method.
 */
package app.car.presenter2;

import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import app.repair.view.RepairCityView;
import base.ui.BasePresenter;
import com.velvador.qlccar.bean.BaseArrayBean;
import data.driver.DriverEntity;
import io.reactivex.functions.Consumer;

public class SearchPresenter extends BasePresenter<RepairCityView> {

    public DriverEntity model = new DriverEntity();

    /**
     * The keyword is passed unchanged, so null or empty input reaches getRepairCityList as it is;
     * each call starts a new request without cancelling an earlier one.
     */
    public void search(String keyword) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        ApiClient.getInstance().getApi().getRepairCityList(keyword)
                .compose(new RxSchedulerTransformer<BaseArrayBean>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
                    @Override
                    public void accept(BaseArrayBean response) throws Exception {
                        // The result goes through showRepairCityList only if the view is still set
                        // when the response arrives.
                        if (view != null) {
                            view.showLoading();
                            view.showRepairCityList(response);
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
