/*
 * Converts a WGS-84 point to GCJ-02 through CoordinateTransformUtil, returning a new DPoint and
 * leaving the input unchanged.
 */
package com.hh.cmzq.map.location;

import com.amap.api.location.DPoint;

public class TransformWgs84ToGcj02 implements Transform {

    @Override
    public DPoint transform(DPoint point) {
        DPoint gcj02Point = new DPoint();
        double[] values = CoordinateTransformUtil.transformLocationFromWgs84ToGcj02(point.getLatitude(),
                point.getLongitude());
        // As in the reverse transform, index 0 is latitude and index 1 is longitude.
        gcj02Point.setLatitude(values[0]);
        gcj02Point.setLongitude(values[1]);
        return gcj02Point;
    }
}
