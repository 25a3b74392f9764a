/*
 * Declares the contract a map view implements for locating, drawing and editing land polygons and
 * lines, showing GeoJSON shapes and vector tile layers, and managing text labels. Screen positions
 * come in as android Point or PointF, geographic positions as Mapbox LatLng, and shapes come back
 * as GeoJSON Polygon. Several drawing methods take a LandDrawOperations argument, and
 * setDrawOperations takes one together with a Context.
 */
package com.hh.cmzq.map.draw;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.cmzq.map.module.LandDrawOperations;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.List;

public interface IMaps {


    /**
     * Returns a success flag; the second argument starts locating at once.
     */
    boolean initLocation(Context context, boolean autoStart);

    /**
     * 启动定位
     */
    void location();

    /**
     * 关闭绘制
     */
    void closeDraw();


    /**
     * Takes integer screen coordinates rather than a LatLng, so a touch position can be passed in
     * without first converting it to geographic coordinates.
     */
    boolean isTouchPoint(Point point);

    void doPoint(LatLng latLng, boolean isShowSide);

    void appendPolygonPoint(LatLng latLng);

    Polygon getEditorLand();


    Polygon getSelectLand(Point point);

    Polygon getEditorLand(Point point);

    Polygon getEditorLine();

    void appendLinePoint(LatLng linePoint);

    void removeEditorDraw();

    boolean checkPointAndUpdatePoint(Point point, boolean isUpdate);

    void appendPoint(LatLng linePoint);

    void landShow(List<LatLng> points);


    List<Polygon> getPolygons();


    void lineShow(List<LatLng> points);

    void clearLocus();

    boolean drawLocus(List<LatLng> lineLatLngs, LandDrawOperations landDrawOperations);

    /**
     * Same as the shorter drawLocus overload, with two extra int arguments for the start and end
     * icons; both overloads return a boolean.
     */
    boolean drawLocus(List<LatLng> lineLatLngs, int startIcon, int endIcon, LandDrawOperations landDrawOperations);


    List<LatLng> getLocusPoints();

    double getCurrentAreaOrLength();

    void refreshEditorLand(List<LatLng> selectLatLng);


    void setDrawOperations(Context context, LandDrawOperations landDrawOperations);

    /**
     * 移动视角到指定位置
     *
     * @param position 位置
     * @param zoomLevel 缩放等级
     */
    void moveToLocation(LatLng position, double zoomLevel);

    /**
     * 移动视角到指定位置
     *
     * @param position 位置
     * @param zoomLevel 缩放等级
     * @param duration 过渡时间
     */
    void moveToLocation(LatLng position, double zoomLevel, int duration);

    void removeAllText();


    /**
     * Takes the polygon list together with a Gson JsonArray, just as drawMultiPolygon takes one
     * alongside its MultiPolygon list.
     */
    void drawPolygons(List<Polygon> polygons, JsonArray jsonElements, LandDrawOperations operations);

    void drawPoint(LatLng point, String sourceId, String layerId, int iconResId);

    void clearPoint(String sourceId, String layerId);

    void drawMultiPolygon(List<MultiPolygon> multiPolygon, JsonArray jsonElements, LandDrawOperations operations);

    String drawVectorLayer(String url, String areaColor, String lineColor);

    /**
     * Overloads the String-colour version with Mapbox PropertyValue colours; both versions return
     * a String.
     */
    String drawVectorLayer(String url, PropertyValue<String> areaColor, PropertyValue<Float> lineColor);

    void setLayerTransparency(String layerId, float opacity);

    void reloadBaseLayer();

    /**
     * 撤回当前最新的绘制点
     */
    void undoLastDraw();

    /**
     * 清除所有的绘制的内容
     */
    void clearAllDraw();


    String drawText(LatLng latLng, String text,String textColor,float textSize);

    void removeText(String name);
    void removeVectorLayer(String name);
    void removeAllVectorLayer();
    List<JsonObject> getAllAttributeByPoint(PointF pointF);
    <T> Object getAttributeByKey(PointF pointF, String attributeName, T defValue) ;
    void checkoutSatelliteUrl(boolean showDigitalMap);


    void destroy();

    void isShowAllText(boolean isTrue);
    void showRoadLayer(boolean isTrue);
}
