package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import base.ui.BasePresenter;
import data.report.ReportStyle;
import app.mine.view.StaffListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import f.u.a.l_2;
import g.a.c0.f_2;

/**
 * Presenter for StaffListView. Results reach the view only if it is still set on arrival.
 */
public class CarSearchPresenter extends BasePresenter<StaffListView> {
    public ReportStyle model = new ReportStyle();


    public void search(String keyword, int page) {
        // With no attached view, no request is made at all.
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // keyword and page go to getStaffList as given. Null, empty or out-of-range values are not
        // checked here. The view is dereferenced without a null check.
        l_2<BaseArrayBean> apiSingle = (l_2<BaseArrayBean>) ApiClient.getInstance().getApi().getStaffList(keyword, page)
                .compose(new RxSchedulerTransformer()).as(view.bindUntilDestroy());
        apiSingle.a(new f_2<BaseArrayBean>() {
            @Override
            public void a(BaseArrayBean bean) throws Exception {
                // The view may be cleared before the response arrives. A null view drops the
                // result.
                if (view != null) {
                    view.showLoading();
                    view.showStaffList(bean);
                }
            }
        }, new f_2<Throwable>() {
            @Override
            public void a(Throwable e) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.onError(e);
                }
            }
        });
    }
}
