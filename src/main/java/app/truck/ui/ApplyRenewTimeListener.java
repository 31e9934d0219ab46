package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.ui.truckManger.ApplyRenewActivity;

import app.presenter.callback.RenewOrderDetailErrorHandler;
import app.presenter.callback.RenewOrderPresenter;
import app.presenter.callback.RenewOrderDetailHandler;
import app.replace.view.RenewOrderView;
import app.network.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.net.rx.RxSchedulerTransformer;
import app.format.RxUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

public class ApplyRenewTimeListener implements OnTimeSelectListener {
    public final ApplyRenewActivity activity;

    public ApplyRenewTimeListener(ApplyRenewActivity applyRenewActivity) {
        activity = applyRenewActivity;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time is stored at minute precision before validation, so a rejected date still
        // remains in chosenEndTime.
        activity.chosenEndTime = TimeUtils.date2String(date, sdf);

        // the renewal end time has to lie after the order's end time
        if (RxUtils.compareDates(activity.endTime, activity.chosenEndTime) == 2){
            // Reached only when compareDates returns 2. Any other result shows the toast and leaves
            // chooseEndTime and checkBuyHelp as they were.
            activity.chooseEndTime.setText(activity.chosenEndTime);
            activity.checkBuyHelp.setVisibility(View.VISIBLE);

            if (activity.presenter!= null) {
                RenewOrderPresenter presenter = activity.presenter;
                // With the view detached no query runs, and the picked time shows without
                // refreshed renew info.
                if (presenter.isViewAttached()) {
                    // calcMoney gets both the order's current endTime and the chosen one. The
                    // result and error go to consumers holding this presenter.
                    if (presenter.view != null) {
                        ((RenewOrderView) presenter.view).showLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi()
                            .calcMoney(
                                    activity.cityId,
                                    activity.orderId,
                                    activity.endTime,
                                    activity.chosenEndTime
                            ).compose(new RxSchedulerTransformer<>())
                            .as(((RenewOrderView) presenter.view).bindUntilDestroy()))
                            .subscribe(new RenewOrderDetailHandler(presenter), new RenewOrderDetailErrorHandler(presenter));
                }
            }
        }else {
            ToastUtils.showLong("续租时间必须大于订单结束时间！");
        }
    }
}
