/*
 * Records each location fix on the truck position screen and shows it as the map's my-location
 * point, using the activity's direction value. While autoLocate is set, one fix is also saved as
 * latLng and the flag is cleared, so later fixes only update the location data.
 */
package app.truck.ui;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.velvador.qlccar.ui.truckManger.MapTruckPositionActivity;

import app.location.LocationHelper;

public class TruckPositionLocationListener implements LocationHelper.LocationListener {

    public final MapTruckPositionActivity activity;

    public TruckPositionLocationListener(MapTruckPositionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix changes nothing on the activity or map.
        if (location == null) {
            return;
        }
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
        activity.accuracy = location.getRadius();
        activity.locationData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                .direction(activity.direction).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        activity.baiduMap.setMyLocationData(activity.locationData);

        if (activity.autoLocate) {
            activity.autoLocate = false;
            activity.latLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }
}
