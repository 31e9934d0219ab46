/*
 * Turns the car marker to face the direction from one point to the next, using the bearing the
 * activity computes for the pair.
 */
package app.truck.ui;

import com.baidu.mapapi.model.LatLng;
import com.velvador.qlccar.ui.truckManger.MapTruckTrackActivity;

public class TrackRotateTask implements Runnable {

    public final MapTruckTrackActivity activity;
    public final LatLng from;
    public final LatLng to;

    public TrackRotateTask(MapTruckTrackActivity activity, LatLng from, LatLng to) {
        this.activity = activity;
        this.from = from;
        this.to = to;
    }

    @Override
    public void run() {
        if (activity.baiduMap == null) {
            return;
        }

        // The bearing is narrowed to float, the type setRotate takes.
        float angle = (float) activity.calculateBearing(from, to);

        activity.carMarker.setRotate(angle);
    }
}
