/*
 * Drives a UserInfoEditView through five independent API calls, each guarded by an attached-view
 * check and ending in one view callback. Every call runs hideLoading first, then wraps the request
 * with RxSchedulerTransformer and the view's bindUntilDestroy converter. On reply it calls
 * showLoading and hands the bean or the Throwable to the view. The first three calls use inline
 * consumers, while handleStatus and loadAuthPass pass separate handler objects built with this
 * presenter, which read its view field. Any follow-up from one call to another, such as going from
 * the certification check to loadAuthPass, happens in the view's callbacks and not in this class.
 */
package app.account.presenter;

import base.ui.BasePresenter;
import app.mine.view.UserInfoEditView;
import app.network.ApiClient;
import app.net.rx.RxSchedulerTransformer;
import com.velvador.qlccar.bean.BaseObjectBean;
import com.velvador.qlccar.bean.UpdateUserNatureObjectBean;
import data.report.ReportTotal;
import io.reactivex.functions.Consumer;

public class ProfilePresenter extends BasePresenter<UserInfoEditView> {
    public ReportTotal model;

    public ProfilePresenter() {
        model = new ReportTotal();
    }

    /**
     * Requests getContractAddress and passes the BaseObjectBean to showContractAddress; a failure
     * goes to onError, and nothing is sent when no view is attached.
     */
    public void loadProfile() {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // The view checks above must come first because .as(...) calls view.bindUntilDestroy()
        // with no null check of its own.
        ApiClient.getInstance().getApi().getContractAddress()
                .compose(new RxSchedulerTransformer<>())
                .as((view).bindUntilDestroy())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // The view is checked again because the reply arrives after the request,
                        // and the field may have been set to null by then.
                        if (view != null) {
                            view.showLoading();
                            view.showContractAddress(bean);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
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
     * Requests getUserInfo and shows the bean through showUserInfoResult; loadAuthPass calls the
     * same endpoint but sends the bean to showUserInfoUpdate instead.
     */
    public void loadStatus() {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        ApiClient.getInstance().getApi().getUserInfo()
                .compose(new RxSchedulerTransformer<>())
                .as((view).bindUntilDestroy())
                .subscribe(new Consumer<BaseObjectBean>() {
                    @Override
                    public void accept(BaseObjectBean bean) throws Exception {
                        // The view is checked again because the reply arrives later, and the field
                        // may have been set to null by then.
                        if (view != null) {
                            view.showLoading();
                            view.showUserInfoResult(bean);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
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
     * 用户类型更新
     */
    public void updateNature(String type) {
        // Passes type to the updateNature endpoint unchanged; unlike the other calls here, the
        // reply is typed UpdateUserNatureObjectBean and goes to showUserNatureResult.
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        ApiClient.getInstance().getApi().updateNature(type)
                .compose(new RxSchedulerTransformer<>())
                .as((view).bindUntilDestroy())
                .subscribe(new Consumer<UpdateUserNatureObjectBean>() {
                    @Override
                    public void accept(UpdateUserNatureObjectBean bean) throws Exception {
                        if (view != null) {
                            view.showLoading();
                            view.showUserNatureResult(bean);
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Each error path calls showLoading before onError, in the same order as
                        // the success path.
                        if (view != null) {
                            view.showLoading();
                            view.onError(throwable);
                        }
                    }
                });
    }

    /**
     * Asks whether the user has passed personal certification. The answer goes to
     * showPersonalAuthResult, which either goes on to loadAuthPass or opens personal
     * certification.
     */
    public void handleStatus() {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // ProfileAuthHandler receives the certification check and calls showPersonalAuthResult;
        // failures go to CarListErrorHandler, which is built with this presenter.
        ApiClient.getInstance().getApi().checkCertificate()
                .compose(new RxSchedulerTransformer<>())
                .as((view).bindUntilDestroy())
                .subscribe(new ProfileAuthHandler(this), new CarListErrorHandler(this));
    }

    /**
     * Fetches the user info for a certified user. The result goes to showUserInfoUpdate, which
     * opens the company screen that fits the user's state.
     */
    public void loadAuthPass() {
        if (!isViewAttached()) {
            return;
        }
        if (view != null) {
            view.hideLoading();
        }
        // ProfileSaveHandler casts each item to BaseObjectBean and calls showUserInfoUpdate, while
        // ProfileSaveErrorHandler forwards failures to onError.
        ApiClient.getInstance().getApi().getUserInfo()
                .compose(new RxSchedulerTransformer<>())
                .as((view).bindUntilDestroy())
                .subscribe(new ProfileSaveHandler(this), new ProfileSaveErrorHandler(this));
    }

}
