/*
 * Moves the car marker and its info window to one track point, then pans the map to that point
 * only if it has left the visible area. The point is fixed when the task is made, so each instance
 * applies one step of the track.
 */
package app.truck.ui;

import android.graphics.Point;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.velvador.qlccar.ui.truckManger.MapTruckTrackActivity;

public class TrackCameraFollowTask implements Runnable {

    public final MapTruckTrackActivity activity;
    public final LatLng point;

    public TrackCameraFollowTask(MapTruckTrackActivity activity, LatLng point) {
        this.activity = activity;
        this.point = point;
    }

    @Override
    public void run() {
        if (activity.baiduMap == null) {
            return;
        }
        activity.carMarker.setPosition(point);
        activity.carMarker.setPositionWithInfoWindow(point);
        // 自动居中逻辑
        if (point != null) {
            Point center = activity.baiduMap.getMapStatus().targetScreen;
            Point screenPt = activity.baiduMap.getProjection().toScreenLocation(point);
            // 判断车辆图标是否在地图可显示区域
            if (screenPt.x < 0 || screenPt.x > center.x * 2 || screenPt.y < 0 || screenPt.y > center.y * 2) {
                activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(point));
            }
        }
    }

}
