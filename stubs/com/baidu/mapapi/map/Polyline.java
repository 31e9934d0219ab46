package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's line overlay (com.baidu.mapapi.map.Polyline).
 */
public final class Polyline extends Overlay {

    private final List<LatLng> points;

    Polyline(PolylineOptions options) {
        this.points = options.points;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }
}
