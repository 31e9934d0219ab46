/*
 * Presenter for a PictureListView; loadAll fetches the picture list through getPictures with no
 * parameters, one request per call. It returns early without an attached view, calls hideLoading,
 * and ties the subscription to the view's bindUntilDestroy scope. Both inline consumers re-check
 * the view and call showLoading before showPictureListItems or onError.
 */
package app.account.presenter;

import com.velvador.qlccar.bean.BaseArrayBean;
import base.ui.BasePresenter;
import data.report.ReportSort;
import app.mine.view.PictureListView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.uber.autodispose.ObservableSubscribeProxy;
import io.reactivex.functions.Consumer;

public class CarTypePresenter extends BasePresenter<PictureListView> {
    public ReportSort model = new ReportSort();

    public void loadAll() {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // compose must precede as, since as ends the chain in a proxy whose only use is subscribe.
        ObservableSubscribeProxy<BaseArrayBean> apiSingle = (ObservableSubscribeProxy) ApiClient.getInstance().getApi().getPictures()
                .compose(new RxSchedulerTransformer<>()).as(view.bindUntilDestroy());
        apiSingle.subscribe(new Consumer<BaseArrayBean>() {
            @Override
            public void accept(BaseArrayBean bean) throws Exception {
                if (view != null) {
                    view.showLoading();
                    view.showPictureListItems(bean);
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
