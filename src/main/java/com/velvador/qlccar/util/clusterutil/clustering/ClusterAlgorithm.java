package com.velvador.qlccar.util.clusterutil.clustering;

import app.geo.Bounds;
import app.geo.Point2;
import app.geo.SphericalMercator;
import app.quadtree.QuadTree;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Groups items by distance on screen: at a zoom level, every item not yet taken starts a cluster
 * that takes the free items within {@link #MAX_DISTANCE_PX} pixels of it (a square around it).
 * Items are kept in a quad tree over Mercator world coordinates, so each search only looks at the
 * items near the searched square. Callers hold {@link ClusterManager#algorithmLock}: the write lock
 * to add, the read lock to cluster.
 */
public class ClusterAlgorithm<T extends ClusterItem> {

    /** Items closer than this many pixels on screen are drawn as one cluster. */
    public static final int MAX_DISTANCE_PX = 100;

    /** World coordinates from 0 to 1; at zoom z the world is 256 * 2^z pixels wide. */
    private static final SphericalMercator PROJECTION = new SphericalMercator(1);

    private final List<QuadItem<T>> items = new ArrayList<>();
    private final QuadTree<QuadItem<T>> tree = new QuadTree<>(0, 1, 0, 1);

    public void addItems(Collection<T> newItems) {
        for (T item : newItems) {
            QuadItem<T> quadItem = new QuadItem<>(item);
            items.add(quadItem);
            tree.insert(quadItem.point.x, quadItem.point.y, quadItem);
        }
    }

    /**
     * The clusters at this zoom level, in the order the items were added; an item that stands
     * alone is a cluster of one.
     */
    public List<Cluster<T>> getClusters(double zoom) {
        double span = MAX_DISTANCE_PX / (256 * Math.pow(2, zoom));
        List<Cluster<T>> clusters = new ArrayList<>();
        Set<QuadItem<T>> taken = new HashSet<>();
        List<QuadItem<T>> near = new ArrayList<>();
        for (QuadItem<T> seed : items) {
            if (taken.contains(seed)) {
                continue;
            }
            near.clear();
            tree.search(new Bounds(seed.point.x - span / 2, seed.point.x + span / 2,
                    seed.point.y - span / 2, seed.point.y + span / 2), near);
            Cluster<T> cluster = new Cluster<>();
            // The seed goes in first, also when its point lies off the tree (a pole).
            taken.add(seed);
            cluster.items.add(seed.item);
            for (QuadItem<T> quadItem : near) {
                if (taken.add(quadItem)) {
                    cluster.items.add(quadItem.item);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private static class QuadItem<T extends ClusterItem> implements QuadTree.Item {
        final T item;
        final Point2 point;

        QuadItem(T item) {
            this.item = item;
            this.point = PROJECTION.toPoint(item.getPosition());
        }

        @Override
        public Point2 getPoint() {
            return point;
        }
    }
}
