package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import base.ui.BasePresenter;
import data.report.ReportPage;
import app.mine.view.ElectronicContractListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import f.u.a.l_2;
import g.a.c0.f_2;

/**
 * Presenter for ElectronicContractListView. Results reach the view only if it is still set on
 * arrival.
 */
public class CarSelectPresenter extends BasePresenter<ElectronicContractListView> {

    public ReportPage model = new ReportPage();

    public void loadByIndex(int index) {
        // With no attached view, no request is made at all.
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // index goes to getElectronicContractList unchanged, with no range check. The view is
        // dereferenced here without a null check.
        l_2<BaseArrayBean> single = (l_2<BaseArrayBean>) ApiClient.getInstance().getApi().getElectronicContractList(index)
                .compose(new RxSchedulerTransformer()).as(view.bindUntilDestroy());
        single.a(new f_2<BaseArrayBean>() {
            @Override
            public void a(BaseArrayBean bean) throws Exception {
                // The view may be cleared before the response arrives. A null view drops the
                // result.
                if (view != null) {
                    view.showLoading();
                    view.showElectronicContractList(bean);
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
