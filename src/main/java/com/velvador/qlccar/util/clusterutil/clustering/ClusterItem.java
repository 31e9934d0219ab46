package com.velvador.qlccar.util.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * Something the {@link ClusterManager} places on the map: where it is, and the marker image it is
 * drawn with while it stands alone.
 */
public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
