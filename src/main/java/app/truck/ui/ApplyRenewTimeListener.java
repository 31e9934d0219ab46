package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;

import app.rental.core.mvp.presenter.truck.ApplyRenewErrorConsumer;
import app.rental.core.mvp.presenter.truck.ApplyRenewPresenter;
import app.rental.core.mvp.presenter.truck.ApplyRenewResultConsumer;
import app.replace.view.RenewOrderView;
import app.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplyRenewTimeListener implements f.c.a.c.g_2 {
    public final ApplyRenewActivity activity;

    public ApplyRenewTimeListener(ApplyRenewActivity applyRenewActivity) {
        activity = applyRenewActivity;
    }

    @Override
    public void a(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time is stored at minute precision before validation, so a rejected date still
        // remains in chosenEndTime.
        activity.chosenEndTime = f.e.a.a.g_2.a(date, sdf);

        // the renewal end time has to lie after the order's end time
        if (f.q.a.e.a.E0(activity.endTime, activity.chosenEndTime) == 2){
            // Reached only when E0 returns 2. Any other result shows the toast and leaves
            // chooseEndTime and checkBuyHelp as they were.
            activity.chooseEndTime.setText(activity.chosenEndTime);
            activity.checkBuyHelp.setVisibility(View.VISIBLE);

            if (activity.presenter!= null) {
                // activity.presenter must be an ApplyRenewPresenter, or this cast throws.
                ApplyRenewPresenter presenter = (ApplyRenewPresenter) activity.presenter;
                // With the view detached no query runs, and the picked time shows without
                // refreshed renew info.
                if (presenter.isViewAttached()) {
                    // queryRenewInfo gets both the order's current endTime and the chosen one. The
                    // result and error go to consumers holding this presenter.
                    if (presenter.view != null) {
                        ((RenewOrderView) presenter.view).showLoading();
                    }
                    ((f.u.a.l_2) f.a.a.a.a.z(ApiClient.getInstance().getApi()
                            .queryRenewInfo(
                                    activity.cityId,
                                    activity.orderId,
                                    activity.endTime,
                                    activity.chosenEndTime
                            ))
                            .as(((RenewOrderView) presenter.view).bindAutoDispose()))
                            .a(new ApplyRenewResultConsumer(presenter), new ApplyRenewErrorConsumer(presenter));
                }
            }
        }else {
            f.e.a.a.h_2.b("续租时间必须大于订单结束时间！");
        }
    }
}
