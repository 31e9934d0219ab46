package com.velvador.qlccar.util.clusterutil.clustering;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.cluster.ui.ClusterViewHolder;
import app.cluster.ui.SquareTextView;

/**
 * Draws clusters on the map: a cluster of fewer than {@link #MIN_CLUSTER_SIZE} items as one marker
 * per item with the item's own image, a bigger one as a round bubble with the item count. Each
 * render replaces the markers of the one before.
 */
public class ClusterRenderer<T extends ClusterItem> {

    public static final int MIN_CLUSTER_SIZE = 4;

    private final Context context;
    private final BaiduMap map;
    private final List<Marker> markers = new ArrayList<>();
    private final Map<Marker, T> itemMarkers = new HashMap<>();
    /** Bubble images by count; one count always looks the same. */
    private final SparseArray<BitmapDescriptor> bubbles = new SparseArray<>();

    public ClusterRenderer(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void render(List<Cluster<T>> clusters) {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
        itemMarkers.clear();
        for (Cluster<T> cluster : clusters) {
            if (cluster.getSize() < MIN_CLUSTER_SIZE) {
                for (T item : cluster.items) {
                    Marker marker = (Marker) map.addOverlay(new MarkerOptions()
                            .position(item.getPosition())
                            .icon(item.getBitmapDescriptor()));
                    markers.add(marker);
                    itemMarkers.put(marker, item);
                }
            } else {
                markers.add((Marker) map.addOverlay(new MarkerOptions()
                        .position(cluster.getPosition())
                        .icon(bubble(cluster.getSize()))
                        .anchor(0.5f, 0.5f)));
            }
        }
    }

    /**
     * The item a marker stands for, or null for a cluster bubble or a marker not drawn here.
     */
    public T itemOf(Marker marker) {
        return itemMarkers.get(marker);
    }

    /**
     * The bubble layout of {@link ClusterViewHolder} with its label swapped for a
     * {@link SquareTextView} in the same text style, so the bubble stays round for any number of
     * digits.
     */
    private BitmapDescriptor bubble(int count) {
        BitmapDescriptor bubble = bubbles.get(count);
        if (bubble == null) {
            ClusterViewHolder holder = new ClusterViewHolder(context);
            SquareTextView countView = new SquareTextView(context);
            countView.setGravity(Gravity.CENTER);
            TextView label = holder.textView;
            if (label != null) {
                countView.setId(label.getId());
                countView.setTextColor(label.getTextColors());
                countView.setTextSize(TypedValue.COMPLEX_UNIT_PX, label.getTextSize());
                countView.setPadding(label.getPaddingLeft(), label.getPaddingTop(),
                        label.getPaddingRight(), label.getPaddingBottom());
            }
            holder.rotationLayout.removeAllViews();
            holder.rotationLayout.addView(countView);
            holder.textView = countView;
            countView.setText(String.valueOf(count));
            bubble = BitmapDescriptorFactory.fromView(holder.container);
            bubbles.put(count, bubble);
        }
        return bubble;
    }
}
