package app.listener;

import android.annotation.SuppressLint;
import android.view.View;

import app.mvp.presenter.lease.LeaseDetailPresenter;
import app.mvp.presenter.lease.PriceDetailConsumer;
import app.mvp.presenter.lease.PriceDetailErrorConsumer;
import app.mvp.view.detail.LeaseTruckDetailView;
import app.network.ApiClient;
import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;
import f.c.a.c.g_2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 租车还车时间选择listener
 */
public class ReturnDatePickListener implements g_2 {
    private final TruckLeaseVehicleDetailActivity activity;

    public ReturnDatePickListener(TruckLeaseVehicleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The formatted return time is stored first. It is accepted only when a pick time exists and
     * E0 returns 2 for the pair; otherwise a toast is shown.
     */
    @Override
    public void a(Date date, View v) {
        @SuppressLint("SimpleDateFormat")
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // returnTime keeps the new value even when the checks below reject it; only the returnDate
        // text stays unchanged.
        activity.returnTime = f.e.a.a.g_2.a(date, format);
        if (b.a.a.a.g.i_2.K0(activity.pickTime)) {
            f.e.a.a.h_2.d("请先选择取车日期");
        } else if (f.q.a.e.a.E0(activity.pickTime, activity.returnTime) == 2) {
            activity.returnDate.setText(activity.returnTime);
            activity.checkBuyHelp.setVisibility(View.VISIBLE);
            //进行网络请求,获取价格列表
            activity.returnTimeParam = activity.returnTime;
            //请求价格详情数据
            if (activity.presenter != null) {
                LeaseDetailPresenter presenter = (LeaseDetailPresenter) activity.presenter;
                int cityId = activity.vehicle.getCityId();
                int id = activity.vehicle.getId();
                String pickTime = activity.pickTime;
                String returnTime = activity.returnTimeParam;
                // Loading and the price request run only while the view is attached. The request
                // is bound to the view's lifetime through bindAutoDispose.
                if (presenter.isViewAttached()) {
                    if (presenter.view != null) {
                        ((LeaseTruckDetailView) presenter.view).showLoading();
                    }
                    ((f.u.a.l_2) f.a.a.a.a.z(ApiClient.getInstance().getApi().getPriceDetail(cityId, id, pickTime, returnTime))
                            .as(((LeaseTruckDetailView) presenter.view).bindAutoDispose()))
                            .a(new PriceDetailConsumer(presenter), new PriceDetailErrorConsumer(presenter));
                }
            }
        } else {
            f.e.a.a.h_2.b("还车时间必须大于取车时间！");
        }
    }
}
