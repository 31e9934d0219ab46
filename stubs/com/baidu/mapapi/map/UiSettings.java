package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK's gesture and control switches (com.baidu.mapapi.map.UiSettings).
 * The stand-in map view has no gestures or compass, so the switches change nothing.
 */
public final class UiSettings {

    UiSettings() {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }
}
