/*
 * Keeps the ordered vertices of one land parcel and renders them on a Mapbox map as four
 * source/layer pairs: a translucent fill, an outline, vertex icons and a text label with perimeter
 * and area. Every id is suffixed with mIndex, so several instances can share one map. Each edit
 * changes mLandEntities and then calls draw, which rebuilds mPositions and then redraws fill,
 * line, points and label in that order. add, showLand and moveToPosition first push a LandEntity
 * onto mLandOperas, and undo pops it to restore the vertex list and selection. mSelectIndex is
 * one-based, with 0 meaning no vertex is selected.
 */
package com.hh.cmzq.map.draw;

import android.graphics.Color;
import android.graphics.PointF;

import com.google.gson.JsonObject;
import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.utils.DensityUtil;
import com.hh.cmzq.map.utils.NumberFormatUtil;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.commons.geojson.FeatureCollection;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.models.Position;
import com.mapbox.turf.TurfAssertions;
import com.mapbox.turf.TurfJoins;
import com.mapbox.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * The protected static style fields below are shared by every instance, and fill and line
 * properties are applied only when those layers are first created.
 */
public class DrawLand implements IDrawLand, IDrawLandDraw, IDrawLandOtherOpera {
    /**
     * 标记id
     */
    private String mMarker = "";
    /**
     * 线条颜色
     */
    protected static int lineColor = Color.parseColor("#ffffff");
    /**
     * 填充色
     */
    protected static int polygonColor = Color.parseColor("#ffffff");
    /**
     * 文字颜色
     */
    protected static int polygonTextColor = Color.parseColor("#000000");
    /**
     * 文字大小
     */
    protected static float polygonTextSize = 15f;
    /**
     * 线条宽度
     */
    protected static float lineWidth = 3f;
    /**
     * 填充透明度
     */
    protected static float polygonAlpha = 0.5f;

    /**
     * 记录最后点击的点
     */
    private int lastTouchPointIndex = -1;

    /**
     * Map that owns every source and layer created here.
     */
    private MapboxMap mMap;
    /**
     * Suffix appended to each source and layer id so this parcel's ids do not collide with another
     * instance's.
     */
    private String mIndex;
    /**
     * 线Id String
     */
    private static final String LINE_SOURCE = "line_source";
    /**
     * 多边形Id String
     */
    private static final String POLYGON_SOURCE = "polygon_source";
    /**
     * 点Id String
     */
    private static final String POINT_SOURCE = "point_source";

    /**
     * 面积数据源
     */
    private static final String AREA_SOURCE = "area_source";

    /**
     * 线Id String
     */
    private static final String LINE_LAYER = "line_layer";
    /**
     * 多边形Id String
     */
    private static final String POLYGON_LAYER = "polygon_layer";
    /**
     * 点Id String
     */
    private static final String POINT_LAYER = "point_layer";

    /**
     * 面积图层
     */
    private static final String AREA_LAYER = "area_layer";


    /**
     * 需要在地图蒙层显示的点的集合
     */
    private List<LatLng> mLandEntities;
    /**
     * 当前选中的点
     */
    private int mSelectIndex;

    /**
     * Area in the unit given by MapConstant.getMeasureUnitEnum(). Only drawArea sets it, and only
     * with at least three vertices, so it keeps the previous value after the vertex count drops
     * below three.
     */
    private double mArea;

    /**
     * Starts with no vertices and an empty undo stack; nothing is drawn until a vertex is added or
     * showLand is called.
     */
    public DrawLand(MapboxMap map, String index) {
        mMap = map;
        mIndex = index;
        mLandEntities = new ArrayList<>();
        mLandOperas = new Stack<>();
        mPositions = new ArrayList<>();
    }

    /**
     * Longitude/latitude copy of mLandEntities, rebuilt on every draw. drawPolygon, drawLine and
     * drawPoint read it, so calling them without draw renders the last drawn state.
     */
    private List<Position> mPositions;

    /**
     * The fill is added before the line, points and label, so on first creation each later layer
     * sits above the earlier ones.
     */
    private void draw() {
        mPositions.clear();
        for (LatLng p : mLandEntities) {
            mPositions.add(Position.fromCoordinates(p.getLongitude(), p.getLatitude()));
        }
        drawPolygon();
        drawLine();
        drawPoint();
        drawArea();
    }

    /**
     * 绘制区域面积
     *
     */
    private void drawArea() {
        // Below three vertices there is no area, so the label layer and its source are removed.
        if (mLandEntities.size() < 3) {
            deleteArea();
        } else {
            List<List<Point>> points = new ArrayList<>();
            List<Point> subPoints = new ArrayList<>();
            for (LatLng latLng : mLandEntities) {
                subPoints.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
            }

            points.add(subPoints);
            com.mapbox.geojson.Polygon polygon = com.mapbox.geojson.Polygon.fromLngLats(points);
            Feature polygonFeature = Feature.fromGeometry(polygon);
            // The label is anchored at the center Turf computes for the polygon feature.
            com.mapbox.geojson.Point centerPoint = TurfAssertions.getCoord(TurfMeasurement.center(polygonFeature));
            // 平方米换算为亩
            mArea = TurfMeasurement.area(polygon) / 666.7;
            mArea = MapConstant.getMeasureUnitEnum().getNumber(mArea);
            com.mapbox.services.commons.geojson.Point geometry = com.mapbox.services.commons.geojson.Point.fromCoordinates(Position.fromCoordinates(centerPoint.longitude(),centerPoint.latitude()));
            JsonObject pro = new JsonObject();
            // Label text is the perimeter from LandUtils.getLength in meters, a line break, then
            // the area with the unit string. Both numbers pass through doubleRemoveEndZero.
            pro.addProperty("area", NumberFormatUtil.doubleRemoveEndZero(String.valueOf(LandUtils.getLength(getPolygon()))) + "米\n" + NumberFormatUtil.doubleRemoveEndZero(String.valueOf(mArea))  + MapConstant.getMeasureUnitEnum().getUnitStr());
            com.mapbox.services.commons.geojson.Feature feature = com.mapbox.services.commons.geojson.Feature.fromGeometry(geometry, pro);

            // An existing source is reused by replacing its GeoJSON; the layer is created only the
            // first time.
            if (mMap.getSource(AREA_SOURCE + mIndex) != null) {
                ((GeoJsonSource) mMap.getSource(AREA_SOURCE + mIndex)).setGeoJson(feature);
            } else {
                mMap.addSource(new GeoJsonSource(AREA_SOURCE + mIndex, feature));
                SymbolLayer areaLayer = new SymbolLayer(AREA_LAYER + mIndex, AREA_SOURCE + mIndex);
                mMap.addLayer(areaLayer);
            }
            // Text properties are set on every call, whether the layer is new or reused.
            Layer areaLayer = mMap.getLayer(AREA_LAYER + mIndex);
            areaLayer.setProperties(
                    PropertyFactory.textColor(polygonTextColor),
                    PropertyFactory.textField("{area}"),//这里也可以设置表达式,从geojson的属性中去取
                    PropertyFactory.textSize(polygonTextSize)
            );
        }

    }

    /**
     * 绘制多边形
     */
    @Override
    public void drawPolygon() {
        // A fill needs at least three vertices; with fewer, any earlier fill is removed.
        if (mPositions.size() < 3) {
            deletePolygon();
        } else {
            List<List<Position>> rings = new ArrayList<List<Position>>();
            List<Position> ring = new ArrayList<Position>();
            // 在相邻顶点之间插入中点
            for (int i = 0; i < mPositions.size(); i++) {
                ring.add(mPositions.get(i));
                Position p1 = mPositions.get(i);
                Position p2;
                if (i < (mPositions.size() - 1)) {
                    p2 = mPositions.get(i + 1);
                } else {
                    p2 = mPositions.get(0);
                }
                ring.add(Position.fromLngLat(
                        (p1.getLongitude() + p2.getLongitude()) / 2,
                        (p1.getLatitude() + p2.getLatitude()) / 2
                ));
            }
            // A GeoJSON polygon ring must end on its first position.
            ring.add(mPositions.get(0));
            rings.add(ring);

            com.mapbox.services.commons.geojson.Feature feature = com.mapbox.services.commons.geojson.Feature.fromGeometry(com.mapbox.services.commons.geojson.Polygon.fromCoordinates(rings));
            // Style properties are set only when the layer is created, so later changes to
            // polygonColor or polygonAlpha do not reach an existing fill layer.
            if (mMap.getSource(POLYGON_SOURCE + mIndex) != null) {
                ((GeoJsonSource) mMap.getSource(POLYGON_SOURCE + mIndex)).setGeoJson(feature);
            } else {
                mMap.addSource(new GeoJsonSource(POLYGON_SOURCE + mIndex, feature));
                FillLayer fillLayer = new FillLayer(POLYGON_LAYER + mIndex, POLYGON_SOURCE + mIndex);
                fillLayer.setProperties(
                        PropertyFactory.fillAntialias(true),
                        PropertyFactory.fillColor(polygonColor),
                        PropertyFactory.fillOpacity(polygonAlpha));
                mMap.addLayer(fillLayer);
            }
        }
    }

    /**
     * 绘制线
     */
    @Override
    public void drawLine() {
        List<com.mapbox.services.commons.geojson.Feature> features = new ArrayList<>();
        List<Position> pointList = new ArrayList<>(mPositions);
        // The outline closes back to the first vertex only from three vertices up; one or two
        // vertices give an open line.
        if (mPositions.size() > 2) {
            pointList.add(mPositions.get(0));
        }

        com.mapbox.services.commons.geojson.Feature feature = com.mapbox.services.commons.geojson.Feature.fromGeometry(
                LineString.fromCoordinates(pointList)
        );
        features.add(feature);

        FeatureCollection featCollection = FeatureCollection.fromFeatures(features);

        if (mMap.getSource(LINE_SOURCE + mIndex) != null) {
            ((GeoJsonSource) mMap.getSource(LINE_SOURCE + mIndex)).setGeoJson(featCollection);
            // Removing and re-adding the layer puts it on top of the style again, so the outline
            // stays above layers added after it.
            Layer lineLayer = mMap.removeLayer(LINE_LAYER + mIndex);
            if (lineLayer != null) {
                mMap.addLayer(lineLayer);
            }
        } else {
            mMap.addSource(new GeoJsonSource(LINE_SOURCE + mIndex, featCollection));
            //线
            LineLayer lineLayer = new LineLayer(LINE_LAYER + mIndex, LINE_SOURCE + mIndex);
            lineLayer.setProperties(
                    PropertyFactory.lineColor(lineColor),
                    PropertyFactory.lineWidth(lineWidth)
            );
            mMap.addLayer(lineLayer);
        }

    }

    /**
     * 绘制点
     */
    @Override
    public void drawPoint() {
        //点
        List<com.mapbox.services.commons.geojson.Feature> markCoordinates = new ArrayList<>(mPositions.size());
        // Each vertex feature carries its zero-based list position as the index property.
        for (int i = 0; i < mPositions.size(); i++) {
            JsonObject pro = new JsonObject();
            pro.addProperty("index", i);
            com.mapbox.services.commons.geojson.Feature feature = com.mapbox.services.commons.geojson.Feature.fromGeometry(
                    com.mapbox.services.commons.geojson.Point.fromCoordinates(mPositions.get(i)),
                    pro);
            markCoordinates.add(feature);
        }
        FeatureCollection geoJson = FeatureCollection.fromFeatures(markCoordinates);
        if (mMap.getSource(POINT_SOURCE + mIndex) != null) {
            ((GeoJsonSource) mMap.getSource(POINT_SOURCE + mIndex)).setGeoJson(geoJson);
            // Same remove and re-add as for the outline, which keeps the vertex icons on top.
            Layer layer = mMap.removeLayer(POINT_LAYER + mIndex);
            if (layer != null) {
                mMap.addLayer(layer);
            }
        } else {
            mMap.addSource(new GeoJsonSource(POINT_SOURCE + mIndex, geoJson));
            SymbolLayer symbolLayer = new SymbolLayer(POINT_LAYER + mIndex, POINT_SOURCE + mIndex);
            mMap.addLayer(symbolLayer);
        }

        // The icon is reapplied on every call, so a newly created symbol layer also gets it.
        Layer pointLayer = mMap.getLayer(POINT_LAYER + mIndex);
        if (pointLayer != null){
            pointLayer.setProperties(
                    PropertyFactory.iconImage("POINT_IMAGE_ID")
            );
        }

    }

    /**
     * A tap within the touch tolerance of an existing vertex selects that vertex through
     * touchPoint and adds nothing. Otherwise a snapshot is pushed and the point is appended and
     * selected; selection is one-based, so the third vertex makes mSelectIndex 3.
     */
    @Override
    public void add(LatLng latLng) {
        PointF screenLocation = mMap.getProjection().toScreenLocation(latLng);
        // Screen coordinates are truncated to whole pixels for the hit test.
        android.graphics.Point point = new android.graphics.Point((int) screenLocation.x, (int) screenLocation.y);
        if (!touchPoint(point)) {
            mLandOperas.push(new LandEntity(mLandEntities, mLandEntities.size()));
            mLandEntities.add(latLng);
            mSelectIndex = mLandEntities.size();
            draw();
        }

    }

    /**
     * One snapshot is pushed per vertex, so undo removes loaded vertices one at a time. The map is
     * redrawn once after all are appended, and no touch test is done.
     */
    public void showLand(List<LatLng> latLngs) {
        for (LatLng latLng : latLngs) {
            mLandOperas.push(new LandEntity(mLandEntities, mLandEntities.size()));
            mLandEntities.add(latLng);
            mSelectIndex = mLandEntities.size();
        }
        draw();
    }

    @Override
    public void undo() {
        // With nothing to undo, the list, selection and map stay unchanged.
        if (!isUndo()) {
            return;
        }

        LandEntity snapshot = mLandOperas.pop();
        mLandEntities.clear();
        mLandEntities.addAll(snapshot.getLatLngs());
        mSelectIndex = snapshot.getSelectPosition();
        draw();
    }

    @Override
    public void complete() {
        // Only the vertex icons are removed; fill, outline and label stay on the map.
        deletePoint();
    }

    /**
     * Clears all four layers, then rebuilds fill, outline and label from the last mPositions. The
     * vertex icons are not rebuilt, so the parcel is shown without its handles.
     */
    public void setMarker(String id) {
        mMarker = id;

        deletePoint();
        deleteLine();
        deleteArea();
        deletePolygon();
        drawPolygon();
        drawLine();
        drawArea();
    }

    public String getMarker() {
        return mMarker;
    }

    @Override
    public boolean selectLand(LatLng latLng) {
        // A hit redraws the parcel; a miss changes nothing.
        if (isSelectLand(latLng)) {
            draw();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a ring from the vertices in list order and asks Turf whether the point lies inside
     * it.
     */
    public boolean isSelectLand(LatLng latLng) {
        //空间判断
        List<List<Point>> points = new ArrayList<>();
        List<Point> subPoints = new ArrayList<>();
        for (LatLng point : mLandEntities) {
            subPoints.add(Point.fromLngLat(point.getLongitude(), point.getLatitude()));
        }
        points.add(subPoints);
        com.mapbox.geojson.Polygon polygon = com.mapbox.geojson.Polygon.fromLngLats(points);
        return TurfJoins.inside(
                Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()),
                polygon
        );
    }

    @Override
    public boolean touchPoint(android.graphics.Point point) {
        // The hit area is a square with a half-width of DensityUtil.dip2px(14) pixels around each
        // vertex. The first matching vertex in list order wins.
        for (int i = 0; i < mLandEntities.size(); i++) {
            LatLng latLng = mLandEntities.get(i);
            PointF screenLocation = mMap.getProjection().toScreenLocation(latLng);
            if (Math.abs(point.x - screenLocation.x) < DensityUtil.dip2px(14)
                    && Math.abs(point.y - screenLocation.y) < DensityUtil.dip2px(14)) {
                // Redraws only when the selection actually changes; a tap on the already selected
                // vertex still returns true.
                if ((i != mSelectIndex - 1)) {
                    mSelectIndex = i + 1;
                    draw();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public int updatePoint(android.graphics.Point point, boolean isUpdateMark) {
        int selectIndex = -1;
        for (int i = 0; i < mLandEntities.size(); i++) {
            LatLng latLng = mLandEntities.get(i);
            PointF screenLocation = mMap.getProjection().toScreenLocation(latLng);
            if (Math.abs(point.x - screenLocation.x) < DensityUtil.dip2px(14)
                    && Math.abs(point.y - screenLocation.y) < DensityUtil.dip2px(14)) {
                selectIndex = i;
                break;
            }

        }
        // Once a vertex has been grabbed, moves with isUpdateMark keep moving that vertex to the
        // pointer, even after the pointer leaves the hit square.
        if (lastTouchPointIndex != -1 && isUpdateMark) {
            PointF pointF = new PointF(point.x, point.y);
            // replaceAll replaces every element equal to the old LatLng, so vertices with
            // identical coordinates move together. No undo snapshot is pushed for drags.
            Collections.replaceAll(mLandEntities,
                    mLandEntities.get(lastTouchPointIndex),
                    new LatLng(mMap.getProjection().fromScreenLocation(pointF)));
            draw();
            return lastTouchPointIndex;
        } else {
            if (selectIndex != -1) {
                PointF pointF = new PointF(point.x, point.y);
                Collections.replaceAll(mLandEntities,
                        mLandEntities.get(selectIndex),
                        new LatLng(mMap.getProjection().fromScreenLocation(pointF)));
                draw();
            }
            // Remembers the hit vertex as the one being dragged, or resets to -1 on a miss.
            lastTouchPointIndex = selectIndex;
            return selectIndex;
        }
    }

    @Override
    public com.mapbox.services.commons.geojson.Polygon getPolygon() {
        // Below three positions there is no polygon. The ring is mPositions as it stands, without
        // the first position repeated at the end.
        if (mPositions == null || mPositions.isEmpty() || mPositions.size() < 3) {
            return null;
        }
        List<List<Position>> positionList = new ArrayList<List<Position>>();
        positionList.add(mPositions);
        return com.mapbox.services.commons.geojson.Polygon.fromCoordinates(positionList);
    }

    @Override
    public double getCurrentAreaOrLength() {
        // Returns the stored area rather than computing a new one.
        return getArea();
    }

    private Stack<LandEntity> mLandOperas;

    @Override
    public boolean isUndo() {
        // True while at least one snapshot is on the stack.
        return !mLandOperas.isEmpty();
    }

    @Override
    public void delete() {
        // Removes every layer and source of this parcel but keeps the vertex list and undo stack,
        // so a later draw brings it back.
        deletePolygon();
        deleteLine();
        deletePoint();
        deleteArea();
    }

    private void deletePoint() {
        // The layer is removed before its source, since Mapbox does not remove a source that a
        // layer still uses.
        if (mMap.getLayer(POINT_LAYER + mIndex) != null) {
            mMap.removeLayer(POINT_LAYER + mIndex);
        }

        if (mMap.getSource(POINT_SOURCE + mIndex) != null) {
            mMap.removeSource(POINT_SOURCE + mIndex);
        }
    }

    private void deleteLine() {
        if (mMap.getLayer(LINE_LAYER + mIndex) != null) {
            mMap.removeLayer(LINE_LAYER + mIndex);
        }
        if (mMap.getSource(LINE_SOURCE + mIndex) != null) {
            mMap.removeSource(LINE_SOURCE + mIndex);
        }
    }

    private void deletePolygon() {
        if (mMap.getLayer(POLYGON_LAYER + mIndex) != null) {
            mMap.removeLayer(POLYGON_LAYER + mIndex);
        }
        if (mMap.getSource(POLYGON_SOURCE + mIndex) != null) {
            mMap.removeSource(POLYGON_SOURCE + mIndex);
        }
    }

    private void deleteArea() {
        if (mMap.getLayer(AREA_LAYER + mIndex) != null) {
            mMap.removeLayer(AREA_LAYER + mIndex);
        }
        if (mMap.getSource(AREA_SOURCE + mIndex) != null) {
            mMap.removeSource(AREA_SOURCE + mIndex);
        }
    }

    public List<LatLng> getLandEntities() {
        // Returns a new list, so callers can change it without changing this parcel's vertices.
        List<LatLng> latLngs = new ArrayList<LatLng>();
        latLngs.addAll(mLandEntities);
        return latLngs;
    }

    public void moveToPosition(PointF point) {
        // The snapshot is pushed before the move, even when no vertex is selected and the list
        // stays unchanged.
        mLandOperas.push(new LandEntity(mLandEntities, mSelectIndex));
        LatLng latLng = mMap.getProjection().fromScreenLocation(point);
        // mSelectIndex is one-based, so 0 means no selection, and list index mSelectIndex - 1 is
        // replaced in place.
        if (mSelectIndex > 0 && mSelectIndex - 1 < mLandEntities.size()) {
            mLandEntities.remove(mSelectIndex - 1);
            mLandEntities.add(mSelectIndex - 1, latLng);
        }
        draw();
    }

    public int getSelectPosition() {
        // Converts the one-based selection to a list index; returns -1 when nothing is selected.
        return mSelectIndex - 1;
    }

    public double getArea() {
        return mArea;
    }
}
