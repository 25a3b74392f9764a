/*
 * Contract for the map backend that MapBaseActivity gets from MapImplManager. Each method takes
 * the map id string first, so one implementation can serve several map views. MapBaseActivity
 * calls registerMap and then initLocation once its map is ready, and onUnRegister in onDestroy;
 * its other calls come between those. Lookups by screen position take Point or PointF pixels,
 * while geographic positions come as LatLng.
 */
package com.hh.cmzq.map;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.cmzq.map.module.LandDrawOperations;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.List;

public interface MapBridge {
    boolean isTouchPoint(String mapId, Point point);

    /**
     * Called from onMapClick with LAND, LINE or POINT. The overload with isShowSide is the one
     * MapBaseActivity uses with DO_POINT.
     */
    void drawNext(String mapId, MapBaseActivity.DrawOperation drawOperation, LatLng latLng);

    /**
     * isShowSide turns the side-length labels on or off.
     */
    void drawNext(String mapId, MapBaseActivity.DrawOperation drawOperation, LatLng latLng, boolean isShowSide);

    void closeDraw(String mapId);

    double getCurrentAreaOrLength(String mapId);

    void clearAllDraw(String mapId);

    void undoLastDraw(String mapId);

    void drawPoint(String mapId, LatLng position, String sourceId, String layerId, int iconResId);

    void clearPoint(String mapId, String sourceId, String layerId);

    void drawPolygons(String mapId, List<Polygon> polygons, JsonArray jsonArray, LandDrawOperations operations);

    void drawMultiPolygon(String mapId, List<MultiPolygon> polygons, JsonArray jsonArray, LandDrawOperations operations);

    void drawGeometries(String mapId, List<Geometry> polygons, JsonArray jsonArray, LandDrawOperations operations);

    void clearLocus(String mapId);

    List<LatLng> getLocusPoints(String mapId);

    boolean drawLocus(String mapId, List<LatLng> pointsList, int startIcon, int endIcon, LandDrawOperations landDrawOperations);

    boolean drawLocus(String mapId, List<LatLng> pointsList, LandDrawOperations landDrawOperations);

    void landShow(String mapId, List<LatLng> latLngs);

    void lineShow(String mapId, List<LatLng> points);

    void initLocation(Context context, String mapId, boolean autoStart);

    void onUnRegister(String mapId);

    void moveToLocation(String mapId, LatLng target, double level);

    void location(String mapId);

    void setDrawOperations(String mapId, Context context, LandDrawOperations landDrawOperations);

    /**
     * The returned layer name is what removeVectorLayer and setLayerTransparency later take.
     */
    String drawVectorLayer(String mapId, String url, String areaColor, String lineColor);

    String drawVectorLayer(String mapId, String url, PropertyValue areaColor, PropertyValue lineColor);

    void removeVectorLayer(String mapId, String layerId);

    void setLayerTransparency(String mapId, String layerId, float opacity);

    void removeAllVectorLayer(String mapId);

    void moveToLocation(String mapId, LatLng target, double level, int duration);


    void registerMap(MapboxMap mapboxMap, String mapId);


    void checkoutSatellite(String mapId, boolean showDigitalMap);

    /**
     * MapBaseActivity documents a null result when no land lies under the pixel.
     */
    Polygon getSelectLand(String mapId, Point pixel);

    Polygon getEditorLand(String mapId);

    void removeEditorDraw(String mapId);

    Polygon getEditorLand(String mapId, Point pixel);

    Polygon getEditorLine(String mapId);

    /**
     * MapBaseActivity calls clear() on the returned list directly in clearDrawLands.
     */
    List<Polygon> getPolygons(String mapId);

    /**
     * MapBaseActivity passes false on press as a hit test for a drawn vertex, and true on move to
     * set that vertex to the point. It reads the result as whether a vertex was touched.
     */
    boolean checkPointAndUpdatePoint(String mapId, Point point, boolean isSetPoint);

    void refreshEditorLand(String mapId, List<LatLng> latLngs);

    <T> Object getAttributeByKey(String mapId, PointF point, String key, T def);

    List<JsonObject> getAllAttributeByPoint(String mapId,PointF point);

    void reloadBaseLayer(String mapId);

    /**
     * Returns the id that removeText takes.
     */
    String drawText(String mapId, LatLng latLng, String text, String textColor, float textSize);

    void removeText(String mapId, String mapTextId);

    void removeAllText(String mapId);

    void isShowAllText(String mapId, boolean isShow);

    void showRoadLayer(String mapId, boolean isShow);
}
