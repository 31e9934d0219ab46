package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's info window (com.baidu.mapapi.map.InfoWindow): a bitmap shown
 * above a point, offset by a number of pixels, with a click listener.
 */
public class InfoWindow {

    private volatile BitmapDescriptor bitmapDescriptor;
    private volatile LatLng position;
    private final int yOffset;
    private final OnInfoWindowClickListener listener;

    public InfoWindow(BitmapDescriptor bitmapDescriptor, LatLng position, int yOffset,
                      OnInfoWindowClickListener listener) {
        if (bitmapDescriptor == null) {
            throw new IllegalArgumentException("bitmapDescriptor can not be null");
        }
        if (position == null) {
            throw new IllegalArgumentException("position can not be null");
        }
        this.bitmapDescriptor = bitmapDescriptor;
        this.position = position;
        this.yOffset = yOffset;
        // The listener is stored but never called in this stub, unlike Baidu, which calls it when
        // the shown window is tapped.
        this.listener = listener;
    }

    public BitmapDescriptor getBitmapDescriptor() {
        return bitmapDescriptor;
    }

    public void setBitmapDescriptor(BitmapDescriptor bitmapDescriptor) {
        this.bitmapDescriptor = bitmapDescriptor;
    }

    public LatLng getPosition() {
        return position;
    }

    void setPosition(LatLng position) {
        this.position = position;
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick();
    }
}
