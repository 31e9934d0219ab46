package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.ui.truckManger.ApplyReturnCarActivity;

import app.rental.core.mvp.presenter.truck.ApplyReturnCarErrorConsumer;
import app.rental.core.mvp.presenter.truck.ApplyReturnCarPresenter;
import app.rental.core.mvp.presenter.truck.ApplyReturnCarResultConsumer;
import app.replace.view.ReturnCarView;
import app.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplyReturnCarTimeListener implements f.c.a.c.g_2 {
    public final ApplyReturnCarActivity activity;

    public ApplyReturnCarTimeListener(ApplyReturnCarActivity applyReturnCarActivity) {
        activity = applyReturnCarActivity;
    }

    @Override
    public void a(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time is stored at minute precision before validation, so a rejected date still
        // remains in selectedReturnTime.
        activity.selectedReturnTime = f.e.a.a.g_2.a(date, sdf);

        // the early return time must not lie after the order's end time
        if (f.q.a.e.a.E0(activity.endTime, activity.selectedReturnTime)  == 1){
            // Reached only when E0 returns 1. Any other result shows the toast and leaves
            // returnTime as it was.
            activity.returnTime.setText(activity.selectedReturnTime);
            if (activity.presenter != null){
                // activity.presenter must be an ApplyReturnCarPresenter, or this cast throws.
                ApplyReturnCarPresenter presenter = (ApplyReturnCarPresenter) activity.presenter;
                // With the view detached no query runs, and the picked time shows without
                // refreshed return info.
                if (presenter.isViewAttached()) {
                    // queryReturnCarInfo gets the order number and the chosen return time. The
                    // result and error go to consumers holding this presenter.
                    if (presenter.view != null) {
                        ((ReturnCarView) presenter.view).showLoading();
                    }
                    ((f.u.a.l_2) f.a.a.a.a.z(ApiClient.getInstance().getApi()
                            .queryReturnCarInfo(
                                    activity.orderNo,
                                    activity.selectedReturnTime
                            ))
                            .as(((ReturnCarView) presenter.view).bindAutoDispose()))
                            .a(new ApplyReturnCarResultConsumer(presenter), new ApplyReturnCarErrorConsumer(presenter));
                }
            }
        }else {
            f.e.a.a.h_2.b("提前还车时间不能大于订单周期结束的时间！");
        }
    }
}
