/*
 * Axis-aligned rectangle with a precomputed center, where y grows downward so top must be the
 * smaller vertical value; QuadTree uses it both for node areas and for query areas.
 */
package app.geo;

/**
 * Rectangular bounds.
 */
public class Bounds {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;

    public final double centerX;
    public final double centerY;

    /**
     * Arguments come in the order left, right, top, bottom, not the order the fields are declared
     * in.
     */
    public Bounds(double left, double right, double top, double bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.centerX = (left + right) / 2;
        this.centerY = (top + bottom) / 2;
    }

    public boolean contains(double x, double y) {
        // All four edges count as inside.
        return this.left <= x && x <= this.right && this.top <= y && y <= this.bottom;
    }
}
