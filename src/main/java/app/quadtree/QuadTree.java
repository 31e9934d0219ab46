/*
 * Spatial index over a rectangle that keeps items in leaf lists and splits a leaf into four equal
 * quadrants once it overflows. insert routes a point down through the children to a leaf, and
 * search prunes subtrees that do not overlap the query rectangle. Items must report through
 * getPoint the same position they were inserted at, because a split reinserts them by that point.
 */
package app.quadtree;

import app.geo.Bounds;
import app.geo.Point2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Basic QuadTree implementation.
 */
public class QuadTree<T extends QuadTree.Item> {

    /**
     * Maximum number of elements to store in a given node.
     */
    private static final int MAX_ELEMENTS = 50;

/*
 * 当元素小于MAX_ELEMENTS个时，存放元素 ； 当元素大于MAX_ELEMENTS个时，分割该矩形位4部分
 */

    /**
     * 最大分割层次
     */
    private static final int MAX_DEPTH = 40;

    /**
     * Null until the first insert reaches this leaf, and set back to null when the node splits.
     */
    public List<T> items;
    /**
     * Null for a leaf. Once set, it always holds four quadrants in the order top-left, top-right,
     * bottom-left, bottom-right, which the index choices in insert depend on.
     */
    public List<QuadTree<T>> children = null;
    public final Bounds bounds;
    public final int depth;

    public QuadTree(double left, double right, double top, double bottom) {
        this(left, right, top, bottom, 0);
    }

    public QuadTree(double left, double right, double top, double bottom, int depth) {
        this.bounds = new Bounds(left, right, top, bottom);
        this.depth = depth;
    }

    /**
     * Insert an item into the proper leaf.
     */
    public final void insert(double x, double y, T item) {
        if (this.children != null) {
// 小区域
            if (y < bounds.centerY) {
                // A point exactly on a center line goes to the right or bottom quadrant.
                if (x < bounds.centerX) {
                    children.get(0).insert(x, y, item);
                } else {
                    children.get(1).insert(x, y, item);
                }
            } else {
                if (x < bounds.centerX) {
                    children.get(2).insert(x, y, item);
                } else {
                    children.get(3).insert(x, y, item);
                }
            }

            return;
        }

        if (items == null) {
            items = new ArrayList<T>();
        }

        items.add(item);

        // With a limit of 50, the 51st item triggers the split. At depth 40 no split happens, so
        // that leaf grows without bound.
        if (items.size() > MAX_ELEMENTS && depth < MAX_DEPTH) {
            children = new ArrayList<QuadTree<T>>(4);
            children.add(new QuadTree<T>(bounds.left, bounds.centerX, bounds.top, bounds.centerY, depth + 1));
            children.add(new QuadTree<T>(bounds.centerX, bounds.right, bounds.top, bounds.centerY, depth + 1));
            children.add(new QuadTree<T>(bounds.left, bounds.centerX, bounds.centerY, bounds.bottom, depth + 1));
            children.add(new QuadTree<T>(bounds.centerX, bounds.right, bounds.centerY, bounds.bottom, depth + 1));

            // The list is detached before reinsertion so that the recursive insert calls, which
            // now find children set, route each item into a quadrant instead of appending it back
            // here.
            List<T> ts = items;
            items = null;

            for (T existing : ts) {
                double px = existing.getPoint().x, py = existing.getPoint().y;

                insert(px, py, existing);
            }
        }
    }

    /**
     * Adds every item whose point lies in searchBounds to results, which is appended to and never
     * cleared.
     */
    public final void search(Bounds searchBounds, Collection<T> results) {
        // skip nodes that do not overlap the search area
        if (!(searchBounds.left < bounds.right && bounds.left < searchBounds.right
                && searchBounds.top < bounds.bottom && bounds.top < searchBounds.bottom)) return;

        if (this.children != null) {
            for (QuadTree<T> quad : children) {
                quad.search(searchBounds, results);
            }
        } else if (items != null) {
            // the whole node lies inside the search area
            if (bounds.left >= searchBounds.left && bounds.right <= searchBounds.right
                    && bounds.top >= searchBounds.top && bounds.bottom <= searchBounds.bottom) {
                results.addAll(items);
            } else {
                for (T item : items) {
                    Point2 point = item.getPoint();

                    if (searchBounds.contains(point.x, point.y)) {
                        results.add(item);
                    }
                }
            }
        }
    }

    public interface Item {
        Point2 getPoint();
    }
}
