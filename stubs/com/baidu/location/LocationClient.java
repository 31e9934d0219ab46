package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu Location SDK's client (com.baidu.location.LocationClient). The device
 * position is fixed: {@link #start()} delivers a network fix to the registered listeners on the
 * main thread, once, or every scan span while started when the option sets one of 1000 ms or more.
 * <p>
 * The position comes from system properties, defaulting to People's Square in Shanghai:
 * {@code baidu.location.latitude}, {@code baidu.location.longitude}, {@code baidu.location.radius},
 * {@code baidu.location.country}, {@code baidu.location.province}, {@code baidu.location.city},
 * {@code baidu.location.district} and {@code baidu.location.describe}. The address parts and the
 * description are filled only when the option asks for them, as the SDK does.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            } else {
                started = false;
            }
        }
    };

    public LocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setLocType(BDLocation.TypeNetWorkLocation);
        location.setLatitude(Double.parseDouble(System.getProperty("baidu.location.latitude", "31.230416")));
        location.setLongitude(Double.parseDouble(System.getProperty("baidu.location.longitude", "121.473701")));
        location.setRadius(Float.parseFloat(System.getProperty("baidu.location.radius", "40")));
        if (option.isNeedAddress) {
            location.setAddress(System.getProperty("baidu.location.country", "中国"),
                    System.getProperty("baidu.location.province", "上海市"),
                    System.getProperty("baidu.location.city", "上海市"),
                    System.getProperty("baidu.location.district", "黄浦区"));
        }
        if (option.isNeedLocationDescribe) {
            location.setLocationDescribe(System.getProperty("baidu.location.describe", "在人民广场附近"));
        }
        return location;
    }
}
