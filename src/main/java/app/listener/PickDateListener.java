package app.listener;

import android.annotation.SuppressLint;
import android.view.View;

import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;
import f.c.a.c.g_2;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 租车取车时间选择listener
 */
public class PickDateListener implements g_2 {
    private final TruckLeaseVehicleDetailActivity activity;

    public PickDateListener(TruckLeaseVehicleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The pick time is stored first. With no return time yet, it is shown directly. Otherwise it
     * is shown only when E0 returns 2 for the pair.
     */
    @Override
    public void a(Date date, View v) {
        @SuppressLint("SimpleDateFormat")
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        activity.pickTime = f.e.a.a.g_2.a(date, format);
        if (!b.a.a.a.g.i_2.K0(activity.returnTime)) {
            if (f.q.a.e.a.E0(activity.pickTime, activity.returnTime) == 2) {
                activity.pickDate.setText(activity.pickTime);
            } else {
                f.e.a.a.h_2.b("取车时间必须小于还车时间！");
            }
        } else {
            activity.pickDate.setText(activity.pickTime);
        }
    }
}
