package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's projection (com.baidu.mapapi.map.Projection): converts between
 * coordinates and view pixels with spherical Mercator around the current camera status.
 */
public final class Projection {

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        if (point == null) {
            return null;
        }
        MapStatus status = map.currentStatus();
        double worldSize = 256.0 * Math.pow(2, status.zoom);
        double dx = (point.longitude - status.target.longitude) / 360.0 * worldSize;
        double dy = (mercatorY(point.latitude) - mercatorY(status.target.latitude)) * worldSize;
        return new Point((int) Math.round(map.viewWidth() / 2.0 + dx),
                (int) Math.round(map.viewHeight() / 2.0 + dy));
    }

    /** Mercator Y as a fraction of the world height, growing southwards. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
