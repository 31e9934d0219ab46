/*
 * Handles the return time chosen on the truck-lease detail page. The time is formatted, stored and
 * checked against the pick time. When it is accepted, it is shown, the buy-help control is made
 * visible, and a price calculation request is sent for the truck's city, id and both times. The
 * request's results go to ReportDeleteConsumer and ReportAbortConsumer, which are bound to the
 * activity's presenter.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.view.View;

import presenter.fleet.ReportPresenter;
import presenter.fleet.ReportDeleteConsumer;
import presenter.fleet.ReportAbortConsumer;
import app.mvp.view.detail.LeaseTruckDetailView;
import app.network.ApiClient;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.net.rx.RxSchedulerTransformer;
import app.format.RxUtils;
import app.util.StringUtils;

/**
 * 租车还车时间选择listener
 */
public class ReturnDatePickListener implements OnTimeSelectListener {
    private final TruckLeaseVehicleDetailActivity activity;

    public ReturnDatePickListener(TruckLeaseVehicleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The formatted return time is stored first. It is accepted only when a pick time exists and
     * compareDates returns 2 for the pair; otherwise a toast is shown.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        @SuppressLint("SimpleDateFormat")
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // The time is stored before validation, so a rejected time still stays in
        // activity.returnTime. The pick-time listener compares against that value next.
        activity.returnTime = TimeUtils.date2String(date, format);
        if (StringUtils.isEmpty(activity.pickTime)) {
            ToastUtils.showShort("请先选择取车日期");
        } else if (RxUtils.compareDates(activity.pickTime, activity.returnTime) == 2) {
            activity.returnDate.setText(activity.returnTime);
            activity.checkBuyHelp.setVisibility(View.VISIBLE);
            //进行网络请求,获取价格列表
            activity.returnTimeParam = activity.returnTime;
            //请求价格详情数据
            if (activity.truckDetail == null) {
                // Without truckDetail there is no city or truck id, so the date is shown but no
                // price request is sent.
                return;
            }
            if (activity.presenter != null) {
                ReportPresenter presenter = activity.presenter;
                // The values are copied to locals before the request is built, so the call uses
                // the times as they stood at selection.
                int cityId = activity.truckDetail.getCityId();
                int id = activity.truckDetail.getId();
                String pickTime = activity.pickTime;
                String returnTime = activity.returnTimeParam;
                // Loading and the price request run only while the view is attached. The request
                // is bound to the view's lifetime through bindUntilDestroy.
                if (presenter.isViewAttached()) {
                    if (presenter.view != null) {
                        ((LeaseTruckDetailView) presenter.view).hideLoading();
                    }
                    ((ObservableSubscribeProxy) ApiClient.getInstance().getApi().calcMoney(cityId, id, pickTime, returnTime).compose(new RxSchedulerTransformer<>())
                            .as(((LeaseTruckDetailView) presenter.view).bindUntilDestroy()))
                            .subscribe(new ReportDeleteConsumer(presenter), new ReportAbortConsumer(presenter));
                }
            }
        } else {
            ToastUtils.showLong("还车时间必须大于取车时间！");
        }
    }
}
