package com.velvador.qlccar.util.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items that lie close together at one zoom level, drawn at the mean of their positions.
 */
public class Cluster<T extends ClusterItem> {

    public final List<T> items = new ArrayList<>();

    public LatLng getPosition() {
        double latitude = 0;
        double longitude = 0;
        for (T item : items) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        return new LatLng(latitude / items.size(), longitude / items.size());
    }

    public int getSize() {
        return items.size();
    }
}
