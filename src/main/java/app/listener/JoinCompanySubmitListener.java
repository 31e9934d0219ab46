/*
 * Dialog button handler that calls the API's joinEnterprise with the given item id through the
 * activity's CarRecordPresenter. The request is sent only when a presenter exists and its view is
 * attached. It is subscribed with CarRecordObjectHandler and CarRecordErrorHandler, so the
 * presenter receives either the result or the error. The subscription goes through AutoDispose
 * with the view's bindUntilDestroy scope.
 */
package app.listener;

import android.view.View;

import com.velvador.qlccar.ui.JoinCompanyActivity;

import base.ui.LifecycleProvider;
import app.account.presenter.CarRecordErrorHandler;
import app.account.presenter.CarRecordObjectHandler;
import app.account.presenter.CarRecordPresenter;
import app.mine.view.JoinCompanyView;
import app.network.ApiClient;


import app.net.rx.RxSchedulerTransformer;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.uber.autodispose.ObservableSubscribeProxy;

public class JoinCompanySubmitListener implements OnDialogButtonClickListener {

    public final JoinCompanyActivity activity;

    public final int itemId;

    public JoinCompanySubmitListener(JoinCompanyActivity activity, int item) {
        this.activity = activity;
        this.itemId = item;
    }

    @Override
    public boolean onClick(BaseDialog dialog, View view) {
        if (activity.presenter != null) {
            CarRecordPresenter presenter = activity.presenter;
            // The int id is sent as its decimal string, e.g. 42 becomes "42".
            String id = itemId + "";
            if (presenter.isViewAttached()) {
                LifecycleProvider presenterView = presenter.view;
                if (presenterView != null) {
                    ((JoinCompanyView) presenterView).hideLoading();
                }
                ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().joinEnterprise(id).compose(new RxSchedulerTransformer<>())
                        .as(((JoinCompanyView) presenter.view).bindUntilDestroy()))
                        .subscribe(new CarRecordObjectHandler(presenter), new CarRecordErrorHandler(presenter));
            }
        }
        return false;
    }
}
