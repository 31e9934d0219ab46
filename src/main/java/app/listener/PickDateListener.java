package app.listener;

import android.annotation.SuppressLint;
import android.view.View;

import com.velvador.qlccar.ui.TruckLeaseVehicleDetailActivity;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.format.RxUtils;
import app.util.StringUtils;

/**
 * 租车取车时间选择listener
 */
public class PickDateListener implements OnTimeSelectListener {
    private final TruckLeaseVehicleDetailActivity activity;

    public PickDateListener(TruckLeaseVehicleDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The pick time is stored first. With no return time yet, it is shown directly. Otherwise it
     * is shown only when compareDates returns 2 for the pair.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        @SuppressLint("SimpleDateFormat")
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        activity.pickTime = TimeUtils.date2String(date, format);
        if (!StringUtils.isEmpty(activity.returnTime)) {
            if (RxUtils.compareDates(activity.pickTime, activity.returnTime) == 2) {
                activity.pickDate.setText(activity.pickTime);
            } else {
                ToastUtils.showLong("取车时间必须小于还车时间！");
            }
        } else {
            activity.pickDate.setText(activity.pickTime);
        }
    }
}
