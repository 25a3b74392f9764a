/*
 * Stores an immutable latitude and longitude and measures the straight-line distance between two
 * points.
 */
package com.hh.cmzq.map.utils;

/**
 * A latitude/longitude pair.
 */
public class Point {
    private final double lat;
    private final double lng;

    public Point(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Plane distance in degrees.
     */
    public double getDistance(Point other) {
        // Treats degrees of latitude and longitude alike: (0,0) to (3,4) gives 5.
        return Math.hypot(lat - other.lat, lng - other.lng);
    }
}
