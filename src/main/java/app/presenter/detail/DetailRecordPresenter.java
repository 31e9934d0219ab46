package app.presenter.detail;

import base.ui.BasePresenter;
import data.route.RoutePoint;
import app.mvp.view.oil.OilOrderListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseArrayBean;
import f.u.a.l_2;
import g.a.c0.f_2;

/**
 * Fetches the order list from the oil API for OilOrderListView.
 */
public class DetailRecordPresenter extends BasePresenter<OilOrderListView> {
    public RoutePoint model = new RoutePoint();

    /**
     * methodId and userSign go to fetchOrderList as given. Returns early with no request while the
     * view is detached.
     */
    public void fetchRecords(int methodId, String userSign) {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) view.hideLoading();

        ((l_2) ApiClient.getInstance().getOilApi().fetchOrderList(methodId, userSign)
                .compose(new RxSchedulerTransformer())
                .as(view.bindUntilDestroy()))
                .a(new f_2() {
                    // Casts the result to BaseArrayBean and hands it to showOrderList after
                    // showLoading.
                    @Override
                    public void a(Object responseData) throws Exception {
                        BaseArrayBean baseBean = (BaseArrayBean) responseData;

                        if (view != null) {
                            view.showLoading();
                            view.showOrderList(baseBean);
                        }
                    }
                }, new f_2() {
                    // Calls showLoading, then onError, only while a view exists.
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
