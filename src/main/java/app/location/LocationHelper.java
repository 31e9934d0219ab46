package app.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.velvador.qlccar.app.App;

/**
 * Gets one device location through the Baidu location client, with the address and a place
 * description, and hands it to the caller's listener on the main thread.
 */
public class LocationHelper {

    public static final LocationHelper instance = new LocationHelper();

    /**
     * Each request uses its own client, which stops after its first fix, so requests from
     * several screens do not share or cancel each other.
     */
    public void requestLocation(final LocationListener listener) {
        final LocationClient client = new LocationClient(App.getInstance());
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                client.stop();
                listener.onReceiveLocation(location);
            }
        });
        client.start();
    }

    public interface LocationListener {
        void onReceiveLocation(BDLocation location);
    }
}
