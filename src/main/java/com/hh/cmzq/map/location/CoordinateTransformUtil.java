/*
 * The forward transform evaluates two polynomial-plus-sine series on the point's offset from (35,
 * 105) to get offsets in metres. It then turns them into degrees using semi-major axis A and
 * eccentricity squared EE at the point's latitude. The reverse transform calls the forward one
 * repeatedly, so both use the same outOfChina box.
 */
package com.hh.cmzq.map.location;

/**
 * WGS-84 and GCJ-02 (China's offset datum). Every method takes (lat, lng) and returns
 * {lat, lng}; points outside China are not offset.
 */
public class CoordinateTransformUtil {
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    public static boolean outOfChina(double lat, double lng) {
        // A rectangle in latitude and longitude, not a border: e.g. (39.9, 116.4) lies inside it
        // and gets offset.
        return lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    public static double[] transformLocationFromWgs84ToGcj02(double lat, double lng) {
        if (outOfChina(lat, lng)) return new double[]{lat, lng};
        // x is the longitude offset in both calls; only the series differ.
        double dLat = offsetLat(lng - 105.0, lat - 35.0);
        double dLng = offsetLng(lng - 105.0, lat - 35.0);
        double radLat = Math.toRadians(lat);
        double magic = 1 - EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        // A(1-EE)/magic^1.5 is the meridian radius at this latitude, and the factor 180/π turns
        // the metre offset into degrees of latitude.
        dLat = dLat * 180.0 / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        // The same for longitude, using the prime-vertical radius A/sqrt(magic) narrowed by
        // cos(lat).
        dLng = dLng * 180.0 / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lng + dLng};
    }

    /**
     * Inverts the forward offset by fixed-point iteration (a few centimetres after 3 steps).
     */
    public static double[] transformLocationFromGcj02ToWgs84(double lat, double lng) {
        if (outOfChina(lat, lng)) return new double[]{lat, lng};
        double[] wgs84 = {lat, lng};
        // Each step computes f(guess) and adds (target - f(guess)) to the guess.
        for (int i = 0; i < 3; i++) {
            double[] gcj02 = transformLocationFromWgs84ToGcj02(wgs84[0], wgs84[1]);
            wgs84[0] += lat - gcj02[0];
            wgs84[1] += lng - gcj02[1];
        }
        return wgs84;
    }

    private static double offsetLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double offsetLng(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
