/*
 * Applies a newly picked start time to the track screen: the time goes into the start field, the
 * day count is recomputed from both fields, playback stops, the map and track line are cleared,
 * and after one second the presenter is asked for the track in the new range. Because the query
 * reads the text fields back, it always matches the times shown.
 */
package app.truck.ui;

import android.view.View;

import com.velvador.qlccar.R;
import com.velvador.qlccar.ui.truckManger.MapTruckTrackActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.format.RxUtils;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.TimeUtils;

public class TrackStartDateListener implements OnTimeSelectListener {

    public final MapTruckTrackActivity activity;

    public TrackStartDateListener(MapTruckTrackActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onTimeSelect(Date date, View v) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The yyyy-MM-dd HH:mm:ss text set here is what dayDifference and queryTrack read back.
        activity.startTime.setText(TimeUtils.date2String(date, simpleDateFormat));
        activity.chooseDays.setText("共"
                + RxUtils.dayDifference(activity.startTime.getText().toString().trim(),
                        activity.endTime.getText().toString().trim()));

        // Playback stops and starts again from the first point of the new track. The list is
        // replaced, not cleared, as the playback thread may still be reading it.
        activity.isPlaying = false;
        activity.isPaused = true;
        activity.currentIndex.set(0);
        activity.iconPlay.setImageResource(R.mipmap.play_small);
        // A null list stays null; only an existing list is swapped for an empty one.
        if (activity.gpsTracks != null) {
            activity.gpsTracks = new ArrayList<>();
        }

        if (activity.trackPoints != null) {
            activity.trackPoints.clear();
        }

        if (activity.baiduMap != null) {
            activity.baiduMap.clear();
        }

        if (activity.trackLine != null) {
            activity.trackLine.remove();
        }

        // The presenter null check happens when the one second delay ends, so a presenter gone by
        // then is skipped without error.
        activity.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (activity.presenter != null) {
                    activity.presenter.queryTrack(
                            activity.vehicleName,
                            activity.startTime.getText().toString().trim(),
                            activity.endTime.getText().toString().trim());
                }
            }
        }, 1000);
    }
}
