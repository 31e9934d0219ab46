package app.geo;

import com.baidu.mapapi.model.LatLng;

/**
 * Utility functions for working with the spherical mercator world coordinate system.
 * <p>
 * World coordinates range from 0 to {@link #worldSize}. {@link #toPoint} produces them
 * and {@link #toLatLng} converts them back.
 */
public class SphericalMercator {
    public final double worldSize;

    public SphericalMercator(double worldSize) {
        this.worldSize = worldSize;
    }

    /**
     * Convert a world coordinate back to a LatLng
     */
    public LatLng toLatLng(Point2 p) {
        double unitX = p.x / this.worldSize;
        double unitY = p.y / this.worldSize;

        // Mercator Y coordinate: +PI when p.y = 0, -PI when p.y = worldSize
        double y = (0.5 - unitY) * 2.0 * Math.PI;

        // Inverse of toPoint: p.y = worldSize/2 gives y = 0, atan(1) = 45°, so lat = 90 - 90 = 0.
        double lat = 90 - Math.toDegrees(2.0 * Math.atan(Math.exp(-y)));
        // unitX 0.5 is longitude 0, and 0 or 1 is ±180.
        double lng = 360 * (unitX - 0.5);
        return new LatLng(lat, lng);
    }


    /**
     * Convert a latitude/longitude to a "world coordinate".
     * <p>
     * The world is a square with sides of length worldSize.
     */
    public Point2 toPoint(LatLng ll) {
        // Mercator X coordinate: 0 when lng = -180, 1 when lng = 180
        double x = 0.5 + (ll.longitude / 360.0);

        // Mercator Y coordinate: grows from north to south
        double sinLat = Math.sin(Math.toRadians(ll.latitude));
        // Latitude 0 gives 0.5; at ±90 the log is infinite, so the poles have no finite point.
        double y = 0.5 + 0.5 * Math.log((1 + sinLat) / (1 - sinLat)) / -(2 * Math.PI);

        return new Point2(x * this.worldSize, y * this.worldSize);
    }
}
