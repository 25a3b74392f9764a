/*
 * Converts a point between coordinate systems, returning the converted point.
 */
package com.hh.cmzq.map.location;

import com.amap.api.location.DPoint;

/**
 * 坐标系处理
 */
public interface Transform {
    DPoint transform(DPoint point);
}
