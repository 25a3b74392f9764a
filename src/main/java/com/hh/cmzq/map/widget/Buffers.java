/*
 * Passes a geometry string to the shared GeometryFactory instance and returns the Geometry it
 * builds.
 */
package com.hh.cmzq.map.widget;

import com.vividsolutions.jts.geom.Geometry;

public class Buffers {
    private GeometryFactory factory = com.hh.cmzq.map.widget.GeometryFactory.getInstance();

    /**
     * 创建图形
     */
    public Geometry buildGeo(String geometry) {
        return factory.buildGeo(geometry);
    }
}
