/*
 * Receives clicks on the track map's info window; the handler body is empty, so a click has no
 * effect.
 */
package app.truck.ui;

import com.baidu.mapapi.map.InfoWindow;
import com.velvador.qlccar.ui.truckManger.MapTruckTrackActivity;

public class TrackInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {

    public TrackInfoWindowClickListener(MapTruckTrackActivity activity) {
    }

    @Override
    public void onInfoWindowClick() {
    }
}
