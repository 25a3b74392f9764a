/*
 * The draw manager's contract. On top of the per-item operations it inherits, it starts and
 * restores items by mode and answers polygon queries by screen point. It also exposes the edited
 * land, the edited line and all lands, applies style settings, and clears everything at once.
 * DrawLandManager implements it on a Mapbox map.
 */
package com.hh.cmzq.map.draw;

import android.graphics.Point;

import com.hh.cmzq.map.module.LandDrawOperations;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.List;

/**
 * 画地操作管理
 */
public interface IDrawLandManager extends IDrawLand, IDrawLandOtherOpera {
    void drawShow(DrawType type, List<LatLng> showLatLngList);
    void setDrawOperations(LandDrawOperations.Operation operations); //更新画地样式
    void startDraw(DrawType type);
    Polygon getSelectLand(Point point);
    List<Polygon> getPolygons();
    Polygon getEditorLand(Point point);
    Polygon getEditorLand();
    Polygon getEditorLine();
    void removeEditorDraw();
    List<DrawLand> getDrawLands();
    DrawLand getEditDrawLand();
    MeasureLength getEditMeasureLength();
    List<LatLng> getLandEntities();
    void refreshEditorLand(List<LatLng> latLngList);
    DrawType getDrawType();
    int checkPointAndUpdateDrawPoint(Point point, boolean isMove);
    void flushManager();
}
