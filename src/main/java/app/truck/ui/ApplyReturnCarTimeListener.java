package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.ui.truckManger.ApplyReturnCarActivity;

import app.presenter.callback.BreakCaleDetailErrorHandler;
import app.presenter.callback.ReturnCarPresenter;
import app.presenter.callback.BreakCaleDetailHandler;
import app.replace.view.ReturnCarView;
import app.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.net.rx.RxSchedulerTransformer;
import app.format.RxUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

public class ApplyReturnCarTimeListener implements OnTimeSelectListener {
    public final ApplyReturnCarActivity activity;

    public ApplyReturnCarTimeListener(ApplyReturnCarActivity applyReturnCarActivity) {
        activity = applyReturnCarActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time is stored at minute precision before validation, so a rejected date still
        // remains in selectedReturnTime.
        activity.selectedReturnTime = TimeUtils.date2String(date, sdf);

        // the early return time must not lie after the order's end time
        if (RxUtils.compareDates(activity.endTime, activity.selectedReturnTime)  == 1){
            // Reached only when compareDates returns 1. Any other result shows the toast and leaves
            // returnTime as it was.
            activity.returnTime.setText(activity.selectedReturnTime);
            if (activity.presenter != null){
                ReturnCarPresenter presenter = activity.presenter;
                // With the view detached no query runs, and the picked time shows without
                // refreshed return info.
                if (presenter.isViewAttached()) {
                    // calcBreak gets the order number and the chosen return time. The
                    // result and error go to consumers holding this presenter.
                    if (presenter.view != null) {
                        ((ReturnCarView) presenter.view).showLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi()
                            .calcBreak(
                                    activity.orderNo,
                                    activity.selectedReturnTime
                            ).compose(new RxSchedulerTransformer<>())
                            .as(((ReturnCarView) presenter.view).bindUntilDestroy()))
                            .subscribe(new BreakCaleDetailHandler(presenter), new BreakCaleDetailErrorHandler(presenter));
                }
            }
        }else {
            ToastUtils.showLong("提前还车时间不能大于订单周期结束的时间！");
        }
    }
}
