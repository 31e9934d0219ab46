/*
 * Loads repair data for a RepairView through three requests: loadItem and loadItemList take a
 * numeric id and fetch a detail object or a progress array, while loadItemByName fetches a parts
 * detail by name. Each method checks that the view is attached before building its call, pipes the
 * API stream through RxSchedulerTransformer and the view's bindUntilDestroy converter, and routes
 * the result to a view method of its own. Errors from all three go to onError. ItemErrorHandler
 * and ItemSuccessHandler hold a reference to this presenter and read its view field the same way.
 */
package app.car.presenter2;

import app.mvp.view.detail.RepairView;
import app.net.rx.RxSchedulerTransformer;
import app.network.ApiClient;
import base.ui.BasePresenter;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import data.driver.DriverRating;
import io.reactivex.functions.Consumer;

public class ItemPresenter extends BasePresenter<RepairView> {
    
    public DriverRating model = new DriverRating();

    public void loadItem(int id) {
        // Each loader returns early without a request when no view is attached, so callers need
        // not check first.
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // The id goes to getRepairDetail unchanged, and the object result lands in
        // showRepairDetail.
        ApiClient.getInstance().getApi().getRepairDetail(id)
                .compose(new RxSchedulerTransformer<BaseObjectBean>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean response) throws Exception {
                        if (view != null) {
                            view.showLoading();
                            view.showRepairDetail(response);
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

    public void loadItemByName(String name) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        // Looks up parts by name rather than by id; the response is a single object shown through
        // showPartsDetail.
        ApiClient.getInstance().getApi().getRepairPartsDetail(name)
                .compose(new RxSchedulerTransformer<BaseObjectBean>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean response) throws Exception {
                        if (view != null) {
                            view.showLoading();
                            view.showPartsDetail(response);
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
     * Although it takes the same id parameter as loadItem, this call expects an array response, so
     * it uses the BaseArrayBean transformer and showRepairProgress.
     */
    public void loadItemList(int id) {
        if (!isViewAttached()) return;
        if (view != null) {
            view.hideLoading();
        }
        ApiClient.getInstance().getApi().getRepairProgress(id)
                .compose(new RxSchedulerTransformer<BaseArrayBean>())
                .as(view.bindUntilDestroy())
                .subscribe(new Consumer<BaseArrayBean>() {
                    @Override
                    public void accept(BaseArrayBean response) throws Exception {
                        if (view != null) {
                            view.showLoading();
                            view.showRepairProgress(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // The view is checked again here because it may be detached between
                        // subscribing and the error arriving.
                        if (view != null) {
                            view.showLoading();
                            view.onError(throwable);
                        }
                    }
                });
    }

}
