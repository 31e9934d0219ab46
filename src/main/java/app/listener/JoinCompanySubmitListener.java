package app.listener;

import android.view.View;

import com.velvador.qlccar.ui.JoinCompanyActivity;

import app.base.BaseView;
import app.account.presenter.CarRecordErrorHandler;
import app.account.presenter.CarRecordObjectHandler;
import app.account.presenter.CarRecordPresenter;
import app.mine.view.JoinCompanyView;
import app.network.ApiClient;

import f.l.a.b.a;

public class JoinCompanySubmitListener implements f.l.a.a.b_2 {

    public final JoinCompanyActivity activity;

    public final int itemId;

    public JoinCompanySubmitListener(JoinCompanyActivity activity, int item) {
        this.activity = activity;
        this.itemId = item;
    }

    @Override
    public boolean a(a dialog, View view) {
        if (JoinCompanyActivity.getPresenter(activity) != null) {
            CarRecordPresenter presenter = activity.presenter;
            // The id is sent as a decimal string, so itemId 42 becomes "42".
            String id = itemId + "";
            // Nothing is sent while no view is attached.
            if (presenter.isViewAttached()) {
                BaseView presenterView = presenter.view;
                // presenter.view must be a JoinCompanyView, or the casts below throw
                // ClassCastException.
                if (presenterView != null) {
                    ((JoinCompanyView) presenterView).showLoading();
                }
                ((f.u.a.l_2) f.a.a.a.a.z(ApiClient.getInstance().getApi().joinCompany(id))
                        .as(((JoinCompanyView) presenter.view).bindAutoDispose()))
                        .a(new CarRecordObjectHandler(presenter), new CarRecordErrorHandler(presenter));
            }
        }
        // Returns false on every path, whether or not the request was sent.
        return false;
    }
}
