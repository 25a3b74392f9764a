/*
 * Converts a GCJ-02 point to WGS-84 through CoordinateTransformUtil, returning a new DPoint and
 * leaving the input unchanged.
 */
package com.hh.cmzq.map.location;

import com.amap.api.location.DPoint;

public class TransformGcj02ToWgs84 implements Transform {

    @Override
    public DPoint transform(DPoint point) {
        DPoint wgs84Point = new DPoint();
        double[] values = CoordinateTransformUtil.transformLocationFromGcj02ToWgs84(point.getLatitude(),
                point.getLongitude());
        // The helper's result holds latitude at index 0 and longitude at index 1.
        wgs84Point.setLatitude(values[0]);
        wgs84Point.setLongitude(values[1]);
        return wgs84Point;
    }

}
