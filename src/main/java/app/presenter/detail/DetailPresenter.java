package app.presenter.detail;

import base.ui.BasePresenter;
import data.route.RouteEntity;
import app.mvp.view.oil.ShopView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseArrayBean;
import com.velvador.qlccar.bean.BaseObjectBean;
import f.u.a.l_2;
import g.a.c0.f_2;
import j.c0;

/**
 * Presenter for ShopView with three requests. Each request hides loading first and shows it again
 * on success or error.
 */
public class DetailPresenter extends BasePresenter<ShopView> {

    public RouteEntity model = new RouteEntity();

    /**
     * Sends no request when the view is not attached. The result must be a BaseObjectBean, which
     * goes to showShopInfo.
     */
    public void fetchInfo(String methodId) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) view.hideLoading();

        ((l_2) ApiClient.getInstance().getApi().fetchInfo(methodId)
                .compose(new RxSchedulerTransformer())
                .as(view.bindUntilDestroy()))
                .a(new f_2() {
                    @Override
                    public void a(Object responseData) throws Exception {
                        BaseObjectBean baseBean = (BaseObjectBean) responseData;

                        if (view != null) {
                            view.showLoading();
                            view.showShopInfo(baseBean);
                        }
                    }
                }, new f_2() {
                    // If view is null when the response arrives, the error is not shown anywhere.
                    @Override
                    public void a(Object throwable) throws Exception {

                        if (view != null) {
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }

    /**
     * Makes the same fetchList call as ListPresenter. methodId takes the place of ListPresenter's
     * token, and the BaseArrayBean goes to showPageResult.
     */
    public void fetchPage(String methodId, c0 request) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) view.hideLoading();

        ((l_2) ApiClient.getInstance().getApi().fetchList(methodId, request)
                .compose(new RxSchedulerTransformer())
                .as(view.bindUntilDestroy()))
                .a(new f_2() {
                    @Override
                    public void a(Object responseData) throws Exception {
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        if (view != null) {
                            view.showLoading();
                            view.showPageResult(baseBean);
                        }
                    }
                }, new f_2() {
                    // Same error path as the other requests: showLoading, then onError, only while
                    // a view exists.
                    @Override
                    public void a(Object throwable) throws Exception {

                        if (view != null) {
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }

    /**
     * Takes an int id, unlike the String ids above. The result is cast to BaseArrayBean for
     * showItemList.
     */
    public void fetchById(int methodId) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) view.hideLoading();

        ((l_2) ApiClient.getInstance().getApi().fetchById(methodId)
                .compose(new RxSchedulerTransformer())
                .as(view.bindUntilDestroy()))
                .a(new f_2() {
                    @Override
                    public void a(Object responseData) throws Exception {
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        if (view != null) {
                            view.showLoading();
                            view.showItemList(baseBean);
                        }
                    }
                }, new f_2() {
                    // Calls showLoading, then onError with the cast Throwable. Nothing is shown if
                    // the view is gone.
                    @Override
                    public void a(Object throwable) throws Exception {

                        if (view != null) {
                            view.showLoading();
                            view.onError((Throwable) throwable);
                        }
                    }
                });
    }


}
