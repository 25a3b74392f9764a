/*
 * Contract for base-map work: switching the satellite or digital base layer, the road layer, text
 * labels, polygon and vector-tile layers, point markers, route (locus) drawing, and attribute
 * lookups at a screen point.
 */
package com.hh.cmzq.map.module;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.List;

public interface IMapBase {

    /********底图***********/
    void checkoutSatelliteUrl(boolean showDigitalMap);

    void reloadBaseLayer(); //重新加载底图

    void addBaseLayer();

    void showRoadLayer(boolean isShow);

    /***************************绘制文字 *************/
    String drawText(LatLng latLng, String text, String textColor,float textSize);

    void removeText(String id);

    void removeAllText();

    void isShowAllText(boolean isShowAllText);//显示隐藏所有文字

    /**
     * Polygons are styled from the same Operation type that DrawControl uses for interactive
     * drawing.
     */
    void drawPolygon(List<Polygon> polygons, JsonArray properties, LandDrawOperations.Operation operations);

    void drawMultiPolygon(List<MultiPolygon> polygon, JsonArray properties, LandDrawOperations.Operation operations);

    /*****************矢量图层********************/
    String drawVectorLayer(String url, PropertyValue areaColor, PropertyValue lineColor);


    /**
     * Takes the tile URL, an area color (empty for no fill) and a line color string.
     */
    String drawVectorLayer(String url, String areaColor, String lineColor);

    void removeVectorLayer(String layerId);

    void removeAllVectorLayer();

    void setLayerTransparency(String layerId, float alpha);

    /***************************绘制点 ******************/
    void drawPoint(LatLng latLng, String sourceId, String layerId, int iconResId);//绘制点

    void clearPoint(String sourceId, String layerId); //清楚某个点

    void setDrawPointImage(Context context, int imageId);

    /*******************绘制路线***********************/
    boolean drawLocus(List<LatLng> points, LandDrawOperations.Operation operations);

    /**
     * Variant that passes startImage and endImage ints alongside the route points.
     */
    boolean drawLocus(List<LatLng> locusPoints, int startImage, int endImage, LandDrawOperations.Operation operations);

    List<LatLng> getLocusPoints();
    Polygon getSelectLand(Point point);
    void clearLocus();

    /******属性******/

    <T> Object getAttributeByKey(PointF point, String key,T def);

   /**
    * Returns each attribute object found at the screen point as a Gson JsonObject.
    */
   List<JsonObject> getAllAttributeByPoint(PointF point);


}
