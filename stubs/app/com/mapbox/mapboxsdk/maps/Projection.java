// Stand-in for the Mapbox Android maps SDK 5.x maps.Projection: Web Mercator with 256 px tiles, the
// camera target at the centre of the map view.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {
    private static final double MAX_LAT = 85.05112878;
    private final MapboxMap map;
    private final View view;

    Projection(MapboxMap map, View view) {
        this.map = map;
        this.view = view;
    }

    /**
     * The world is sized from 256 px tiles with no screen density applied, whereas the library's
     * renderer uses 512-pixel tiles, so these screen positions differ from real ones.
     */
    private static double worldSize(double zoom) {
        return 256 * Math.pow(2, zoom);
    }

    private static double x(double lng, double size) {
        return (lng + 180) / 360 * size;
    }

    private static double y(double lat, double size) {
        double phi = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, lat)));
        return (1 - Math.log(Math.tan(Math.PI / 4 + phi / 2)) / Math.PI) / 2 * size;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        return new PointF(
                (float) (x(latLng.getLongitude(), size) - x(camera.target.getLongitude(), size) + view.getWidth() / 2.0),
                (float) (y(latLng.getLatitude(), size) - y(camera.target.getLatitude(), size) + view.getHeight() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        double size = worldSize(camera.zoom);
        double mx = x(camera.target.getLongitude(), size) + point.x - view.getWidth() / 2.0;
        double my = y(camera.target.getLatitude(), size) + point.y - view.getHeight() / 2.0;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my / size)))), mx / size * 360 - 180);
    }
}
