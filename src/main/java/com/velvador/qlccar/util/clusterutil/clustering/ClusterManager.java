package com.velvador.qlccar.util.clusterutil.clustering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;

import java.util.List;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Shows many items on a Baidu map as clusters. Set it as the map's status-change and marker-click
 * listener: every finished camera move clusters the items again for the new zoom level, and a tap
 * on an item's own marker goes to the {@link OnClusterItemClickListener}. Items go into
 * {@link #algorithm} under the write lock of {@link #algorithmLock}.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    public final ClusterAlgorithm<T> algorithm = new ClusterAlgorithm<>();
    public final ReadWriteLock algorithmLock = new ReentrantReadWriteLock();

    private final BaiduMap map;
    private final ClusterRenderer<T> renderer;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnClusterItemClickListener<T> itemClickListener;

    /**
     * Posted rather than run at once, so items added in the same main-thread turn as a camera
     * move (a screen that moves the map, then adds the items) are drawn too.
     */
    private final Runnable clusterTask = new Runnable() {
        @Override
        public void run() {
            List<Cluster<T>> clusters;
            algorithmLock.readLock().lock();
            try {
                clusters = algorithm.getClusters(map.getMapStatus().zoom);
            } finally {
                algorithmLock.readLock().unlock();
            }
            renderer.render(clusters);
        }
    };

    public ClusterManager(Context context, BaiduMap map) {
        this.map = map;
        this.renderer = new ClusterRenderer<>(context, map);
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        itemClickListener = listener;
    }

    /**
     * Clusters the items again for the current zoom level and redraws them; several calls in one
     * main-thread turn draw once.
     */
    public void cluster() {
        mainHandler.removeCallbacks(clusterTask);
        mainHandler.post(clusterTask);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        cluster();
    }

    /**
     * A tap on an item's own marker goes to the listener, which tells whether it took the tap;
     * taps on cluster bubbles and on other markers are left to the map.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        T item = renderer.itemOf(marker);
        if (item == null || itemClickListener == null) {
            return false;
        }
        return itemClickListener.onClusterItemClick(item);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }
}
