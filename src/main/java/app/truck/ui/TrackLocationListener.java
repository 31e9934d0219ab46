/*
 * Takes each device location fix on the track screen, stores its coordinates and accuracy on the
 * activity, and shows it as the map's my-location point with the activity's heading as direction.
 * While isTrackReady is set, one fix also animates the map to that spot at zoom 16, and the flag
 * is then cleared so later fixes leave the camera where it is.
 */
package app.truck.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.velvador.qlccar.ui.truckManger.MapTruckTrackActivity;

import app.location.LocationHelper;

public class TrackLocationListener implements LocationHelper.LocationListener {

    public final MapTruckTrackActivity activity;

    public TrackLocationListener(MapTruckTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is dropped, leaving the stored values and the map's location point unchanged.
        if (location == null) {
            return;
        }
        activity.currentLatitude = location.getLatitude();
        activity.currentLongitude = location.getLongitude();
        activity.accuracy = location.getRadius();
        activity.myLocationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(activity.heading).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        activity.baiduMap.setMyLocationData(activity.myLocationData);

        if (activity.isTrackReady) {
            activity.isTrackReady = false;
            // 第一次定位时，将地图位置移动到当前位置
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(point).zoom(16.0f);
            activity.baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }
}
