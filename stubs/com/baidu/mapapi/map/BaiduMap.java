package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Baidu Map SDK's map controller (com.baidu.mapapi.map.BaiduMap). Nothing is
 * rendered: overlays, the my-location fix and the camera status are kept here, camera moves are
 * applied at once (reporting start, change and finish to the status listener), and
 * {@link #getOverlays()} lets a test see what was drawn.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Default camera before any move: the centre of Shanghai at street level. */
    private static final LatLng DEFAULT_TARGET = new LatLng(31.230416, 121.473701);
    private static final float DEFAULT_ZOOM = 12f;

    private final MapView mapView;
    private final List<Overlay> overlays = new CopyOnWriteArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private MapStatus mapStatus;
    private boolean loaded;
    private boolean paused;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapLoadedCallback mapLoadedCallback;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
        this.mapStatus = new MapStatus(DEFAULT_TARGET, DEFAULT_ZOOM, 0, 0);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay from the map; the my-location layer stays. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    /** Stand-in only: the overlays currently on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        if (update == null) {
            return;
        }
        MapStatus next = update.applyTo(mapStatus, viewWidth(), viewHeight());
        OnMapStatusChangeListener listener = mapStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(mapStatus);
        }
        mapStatus = next;
        if (listener != null) {
            listener.onMapStatusChange(next);
            listener.onMapStatusChangeFinish(next);
        }
    }

    public MapStatus getMapStatus() {
        // targetScreen follows the view size, which may change after the last move.
        return new MapStatus(mapStatus.target, mapStatus.zoom, viewWidth(), viewHeight());
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // Map type, layers and the location marker style only change how the map is drawn, and the
    // stand-in draws nothing.

    public void setMapType(int mapType) {
    }

    public void setTrafficEnabled(boolean enabled) {
    }

    public void setIndoorEnable(boolean enabled) {
    }

    public void setBuildingsEnabled(boolean enabled) {
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** Ignored while the location layer is off, as the SDK does. */
    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled) {
            myLocationData = data;
        }
    }

    /** The last own-location fix shown, or null. */
    public MyLocationData getLocationData() {
        return myLocationData;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        mapLoadedCallback = callback;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mapStatusChangeListener = listener;
    }

    void onLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (mapLoadedCallback != null) {
            mapLoadedCallback.onMapLoaded();
        }
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    void destroy() {
        clear();
        mapLoadedCallback = null;
        markerClickListener = null;
        mapStatusChangeListener = null;
    }

    /** A tap reaches the topmost visible marker within 24 px of its position. */
    void dispatchTap(float x, float y) {
        if (paused || markerClickListener == null) {
            return;
        }
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay overlay = overlays.get(i);
            if (overlay instanceof Marker) {
                Marker marker = (Marker) overlay;
                Point point = projection.toScreenLocation(marker.getPosition());
                if (point != null && Math.hypot(point.x - x, point.y - y) <= 24) {
                    markerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        }
    }

    int viewWidth() {
        int width = mapView.getWidth();
        return width > 0 ? width : 1080;
    }

    int viewHeight() {
        int height = mapView.getHeight();
        return height > 0 ? height : 1920;
    }

    MapStatus currentStatus() {
        return mapStatus;
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }
}
