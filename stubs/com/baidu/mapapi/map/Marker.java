package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's marker (com.baidu.mapapi.map.Marker): a point with an icon, a
 * rotation, and an optional info window that moves with it.
 */
public final class Marker extends Overlay {

    private volatile LatLng position;
    private volatile float rotate;
    private InfoWindow infoWindow;

    Marker(MarkerOptions options) {
        this.position = options.position;
        this.rotate = options.rotate;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("marker's position can not be null");
        }
        this.position = position;
    }

    /** Moves the marker and the info window shown on it together. */
    public void setPositionWithInfoWindow(LatLng position) {
        setPosition(position);
        InfoWindow window = infoWindow;
        if (window != null) {
            window.setPosition(position);
        }
    }

    public float getRotate() {
        return rotate;
    }

    public void setRotate(float rotate) {
        this.rotate = rotate;
    }

    public void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public InfoWindow getInfoWindow() {
        return infoWindow;
    }
}
