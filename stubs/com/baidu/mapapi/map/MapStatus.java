package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu Map SDK's camera status (com.baidu.mapapi.map.MapStatus): the centre, the
 * zoom level and the screen point of the centre.
 */
public final class MapStatus {

    public final LatLng target;
    public final float zoom;
    public final Point targetScreen;

    MapStatus(LatLng target, float zoom, int viewWidth, int viewHeight) {
        this.target = target;
        this.zoom = zoom;
        this.targetScreen = new Point(viewWidth / 2, viewHeight / 2);
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Parts left unset (or a null target) keep the map's current value when applied. */
        public MapStatus build() {
            return new MapStatus(target, zoom, 0, 0);
        }
    }
}
