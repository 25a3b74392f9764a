/*
 * Operations shared by drawable items and the manager: adding coordinates, stepping back,
 * hit-testing taps, reading the polygon, finishing, deleting, dragging vertices and reading the
 * area or length.
 */
package com.hh.cmzq.map.draw;

import android.graphics.Point;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.commons.geojson.Polygon;

/**
 * 画地操作
 */
public interface IDrawLand {
    void add(LatLng latLng); //添加一个点
    void undo(); //撤回
    boolean selectLand(LatLng latLng); //选择区域
    Polygon getPolygon(); //该类型的Ploygon对象
    void complete(); //完成
    boolean touchPoint(Point point);
    void delete();
    int updatePoint(Point point, boolean isMove);
    double getCurrentAreaOrLength();
}
