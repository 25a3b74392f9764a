/*
 * Editing operations on an index-addressed set of map points; DrawPoint returns -1 from touchPoint
 * on a miss.
 */
package com.hh.cmzq.map.draw.point;

import android.graphics.Point;

import com.mapbox.mapboxsdk.geometry.LatLng;

public interface IDrawPoint {
    void add(LatLng latLng);

    void change(LatLng latLng, int index);

    void delete(int index);

    void undo(int index);

    void complete(int index);

    int touchPoint(Point point);
}
