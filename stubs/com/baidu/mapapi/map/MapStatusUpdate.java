package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * Stand-in for the Baidu Map SDK's camera change (com.baidu.mapapi.map.MapStatusUpdate): a new
 * status, a new centre, or a box to fit. Made by {@link MapStatusUpdateFactory}.
 */
public final class MapStatusUpdate {

    private static final float MIN_ZOOM = 4f;
    private static final float MAX_ZOOM = 21f;

    private final MapStatus status;
    private final LatLng center;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLng center, LatLngBounds bounds) {
        this.status = status;
        this.center = center;
        this.bounds = bounds;
    }

    MapStatus applyTo(MapStatus current, int viewWidth, int viewHeight) {
        LatLng target = current.target;
        float zoom = current.zoom;
        if (status != null) {
            if (status.target != null) {
                target = status.target;
            }
            if (!Float.isNaN(status.zoom)) {
                zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, status.zoom));
            }
        } else if (center != null) {
            target = center;
        } else if (bounds != null) {
            target = bounds.getCenter();
            zoom = fitZoom(bounds, viewWidth, viewHeight);
        }
        return new MapStatus(target, zoom, viewWidth, viewHeight);
    }

    /** The largest zoom at which the box fits the view; the world is 256 * 2^zoom px wide. */
    private static float fitZoom(LatLngBounds bounds, int viewWidth, int viewHeight) {
        double spanX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
        double spanY = Math.abs(Projection.mercatorY(bounds.northeast.latitude)
                - Projection.mercatorY(bounds.southwest.latitude));
        double zoomX = spanX > 0 ? log2(viewWidth / (256.0 * spanX)) : MAX_ZOOM;
        double zoomY = spanY > 0 ? log2(viewHeight / (256.0 * spanY)) : MAX_ZOOM;
        double zoom = Math.floor(Math.min(zoomX, zoomY));
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
