/*
 * Contract for interactive land and line drawing on a map: style setup, showing or adding points
 * per mode, undo and completion, screen-point hit tests, and reading back polygons, edit points
 * and measured values.
 */
package com.hh.cmzq.map.module;

import android.graphics.Point;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.List;

public interface ILand {

    void setOperations(LandDrawOperations.Operation operations);

    void landShow(List<LatLng> latLngs);
    void lineShow(List<LatLng> latLngs);
    void appendPolygonPoint(LatLng latLng);//添加面
    void appendLinePoint(LatLng latLng);//添加线
    void appendPoint(LatLng latLng);
    List<LatLng> doPoint(LatLng latLng);
    void doneDraw();
    List<LatLng> undo();
    /**
     * In DrawControl the int result comes unchanged from the draw manager.
     */
    int checkPointAndUpdatePoint(Point point, boolean move);//检查点 及更新点
    boolean isTouchPoint(Point point);
    List<Polygon> getPolygons();
    Polygon getSelectLand(Point point);
    Polygon getEditorLand();
    void refreshEditorLand(List<LatLng> latLngs);
    Polygon getEditorLand(Point point);
    Polygon getEditorLine();
    void removeEditorDraw();
    double getCurrentAreaOrLength();
    void clearAllDraw();
    List<LatLng> getEditorPoints();
    boolean isDoPointModel();
}
