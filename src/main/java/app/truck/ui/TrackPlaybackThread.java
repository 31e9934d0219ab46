package app.truck.ui;

import android.os.Bundle;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.velvador.qlccar.bean.map.GpsTrack;
import com.velvador.qlccar.ui.truckManger.MapTruckTrackActivity;

import java.util.List;

/**
 * Plays back the track. It moves the car along each pair of consecutive gpsTracks points, starting
 * at currentIndex.
 */
public class TrackPlaybackThread extends Thread {

    public final MapTruckTrackActivity activity;

    public TrackPlaybackThread(MapTruckTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (!activity.isFinishing()) {
            int i = 0;
            // Segment i runs from point i to point i+1.
            while (i < activity.gpsTracks.size() - 1 && !activity.isFinishing()) {
                if (activity.isPlaying) {
                    // The segment index comes from currentIndex, not the loop counter, so a change
                    // to it applies on the next pass. Each step reads one list: a new query puts a
                    // new list in place, and an index past its end waits for the next pass.
                    List<GpsTrack> tracks = activity.gpsTracks;
                    i = activity.currentIndex.get();
                    if (i >= tracks.size() - 1) {
                        continue;
                    }
                    LatLng point1 = new LatLng(
                            tracks.get(i).getLatitude(),
                            tracks.get(i).getLongitude());
                    LatLng point2 = new LatLng(
                            tracks.get(i + 1).getLatitude(),
                            tracks.get(i + 1).getLongitude());

                    // 轨迹回放
                    if (activity.currentLatLng != null && activity.lastPosition != null) {
                        // 比较上一个记录的点和当前轨迹点
                        if (point1.latitude == activity.lastPosition.latitude
                                && point1.longitude == activity.lastPosition.longitude) {
                            // 是同一个点，则从当前位置移动到下一个轨迹点
                            GpsTrack gpsTrack = tracks.get(i);
                            activity.moveAlongSegment(activity.currentLatLng, point2, false);

                        } else {
                            // 不是同一个点，则新画一段轨迹线
                            GpsTrack gpsTrack = tracks.get(i);
                            activity.moveAlongSegment(point1, point2, true);
                        }
                    } else {
                        // 第一个点，新画一段轨迹线
                        GpsTrack gpsTrack = tracks.get(i);
                        activity.moveAlongSegment(point1, point2, true);
                    }

                    // 记录当前轨迹点
                    activity.lastPosition = new LatLng(point1.latitude, point1.longitude);
                    activity.currentIndex.addAndGet(1);

                    // 如果已经到最后一个时间段，则停止播放
                    if (i == tracks.size() - 2) {
                        activity.isPlaying = false;
                        activity.isPaused = true;
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", String.valueOf(2));
                        msg.setData(bundle);
                        activity.playHandler.sendMessage(msg);
                        activity.isStopped = true;
                    }
                }
            }
        }

    }
}
