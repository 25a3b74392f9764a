/*
 * Lets the user measure a polyline's length on a Mapbox map. Vertices live in mLandEntities, and
 * mSelectIndex holds the selected vertex as a 1-based index, with 0 for none. Every edit path ends
 * in draw(). draw() rebuilds mPositions and then redraws a line layer, a vertex symbol layer and a
 * length label layer, each named with the mIndex suffix so several instances can share one map.
 * add, showLine and moveToPosition push the list and selection onto mLandOperas before changing
 * them, so undo() can pop back; drag edits through updatePoint push nothing.
 */
package com.hh.cmzq.map.draw;

import android.graphics.Color;
import android.graphics.PointF;

import com.google.gson.JsonObject;
import com.hh.cmzq.map.utils.DensityUtil;
import com.hh.cmzq.map.utils.NumberFormatUtil;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.commons.geojson.FeatureCollection;
import com.mapbox.services.commons.models.Position;
import com.mapbox.turf.TurfAssertions;
import com.mapbox.turf.TurfJoins;
import com.mapbox.turf.TurfMeasurement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * 功能：测量长度
 */
public class MeasureLength implements IDrawLand, IDrawLandDraw, IDrawLandOtherOpera {
    /**
     * 线的数据源名称
     */
    private static final String LINE_SOURCE = "line_source";
    /**
     * 线的样式名称
     */
    private static final String LINE_LAYER = "line_layer";
    /**
     * 点的数据源名称
     */
    private static final String POINT_SOURCE = "point_source";
    /**
     * 点的样式名称
     */
    private static final String POINT_LAYER = "point_layer";
    /**
     * 长度的数据源名称
     */
    private static final String LENGTH_SOURCE = "length_source";
    /**
     * 长度的样式名称
     */
    private static final String LENGTH_LAYER = "length_layer";
    /**
     * 当前长度
     */
    private double mLength;
    /**
     * 圈绘的顶点集合
     */
    private List<Position> mPositions;

    /**
     * 圈绘的顶点集合（地理坐标）
     */
    private List<LatLng> mLandEntities;
    /**
     * 线的颜色
     */
    protected static int lineColor = Color.parseColor("#ffffff");
    /**
     * 长度字体颜色
     */
    protected static int lineTextColor = Color.parseColor("#000000");
    /**
     * 长度字体大小
     */
    protected static float lineTextSize = 15f;
    /**
     * 线的宽度
     */
    protected static float lineWidth = 3f;
    /**
     * 地图控件
     */
    private MapboxMap mMap;
    /**
     * 用此标记来区分该图层和其他图层，确保数据源和样式唯一性
     */
    private String mIndex;
    /**
     * 记录最后一次操作的顶点
     */
    private int lastTouchPointIndex = -1;
    /**
     * 当前选择的点（下标加1）
     */
    private int mSelectIndex;

    /**
     * 记录地块操作，顶点的增删移
     */
    private Stack<LandEntity> mLandOperas;

    /**
     * 创建测量长度对象
     * @param map 地图控件
     * @param index 用此标记来区分该图层和其他图层，确保数据源和样式唯一性
     */
    public MeasureLength(MapboxMap map, String index) {
        // Only the in-memory lists are created here; no source or layer exists on the map until
        // the first draw().
        this.mMap = map;
        this.mIndex = index;
        mLandEntities = new ArrayList<>();
        mLandOperas = new Stack<>();
        mPositions = new ArrayList<>();
    }

    /**
     * 核心方法，对数据进行绘图
     */
    public void draw() {
        // mPositions is rebuilt from the vertices on every draw, and drawLine, drawPoint and
        // getPolygon read it, so they show the state of the last draw() call.
        mPositions.clear();
        for (LatLng latLng : mLandEntities) {
            mPositions.add(Position.fromCoordinates(latLng.getLongitude(), latLng.getLatitude()));
        }
        // The order sets the stacking: each newly created layer goes above earlier ones, so vertex
        // icons sit over the line. The length label is moved to the top on every redraw.
        drawLine();
        drawPoint();
        drawLength();
    }

    /**
     * 导入线
     * @param points 地点集合
     */
    public void showLine(List<LatLng> points){
        // One undo record is pushed per imported point, so undo() removes them one at a time. The
        // draw happens once after the loop.
        for (LatLng latLng : points) {
            // The second argument is the current size, which is the 1-based selection for the
            // vertex being appended.
            mLandOperas.push(new LandEntity(mLandEntities, mLandEntities.size()));
            mLandEntities.add(latLng);
            // After the loop the last imported point is the selected one.
            mSelectIndex = mLandEntities.size();
        }
        draw();
    }

    /**
     * 绘制长度
     */
    public void drawLength(){
        //顶点需要达到2个才能绘制长度
        if (mLandEntities.size() < 2) {
            // With fewer than two vertices the label is removed, but mLength keeps its last value.
            deleteLength();
            return;
        }
        List<Point> point = new ArrayList<>();
        for (LatLng latLng : mLandEntities) {
            point.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }

        LineString lineString = LineString.fromLngLats(point);
        Feature feature = Feature.fromGeometry(lineString);
        // TurfMeasurement.center gives the centre of the line's bounding box, which places the
        // label even when that spot is off the line.
        Point centerPoint = TurfAssertions.getCoord(TurfMeasurement.center(feature));
        // The length is the sum of geodesic segment lengths in metres. For example, two vertices
        // about 111 m apart give a value near 111.
        mLength = TurfMeasurement.length(lineString,"meters");
        com.mapbox.services.commons.geojson.Point labelPoint = com.mapbox.services.commons.geojson.Point.fromCoordinates(Position.fromCoordinates(centerPoint.longitude(), centerPoint.latitude()));
        JsonObject properties = new JsonObject();
        // The trailing blank lines make the text block taller; with the text centred on the
        // anchor, this lifts the visible number above the line.
        properties.addProperty("length", NumberFormatUtil.doubleRemoveEndZero(String.valueOf(mLength))+"米\n\n");
        com.mapbox.services.commons.geojson.Feature labelFeature = com.mapbox.services.commons.geojson.Feature.fromGeometry(labelPoint,properties);

        // When the source exists, only its data is replaced. The layer is removed and re-added to
        // move it to the top of the layer stack, above line and point layers created after it.
        if(mMap.getSource(LENGTH_SOURCE + mIndex)!= null){
            GeoJsonSource geoJsonSource = (GeoJsonSource) mMap.getSource(LENGTH_SOURCE + mIndex);
            geoJsonSource.setGeoJson(labelFeature);
            Layer layer = mMap.removeLayer(LENGTH_LAYER + mIndex);
            mMap.addLayer(layer);
        }else {
            GeoJsonSource lengthSource = new GeoJsonSource(LENGTH_SOURCE + mIndex, labelFeature);
            mMap.addSource(lengthSource);
            SymbolLayer lengthLayer = new SymbolLayer(LENGTH_LAYER + mIndex,LENGTH_SOURCE + mIndex);
            mMap.addLayer(lengthLayer);
        }
        // The text style is reapplied on each call, so changes to the static text colour and size
        // reach an existing label. {length} pulls the text from the feature property set above.
        Layer textLayer = mMap.getLayer(LENGTH_LAYER + mIndex);
        textLayer.
                setProperties(PropertyFactory.textColor(lineTextColor),
                        PropertyFactory.textField("{length}"),
                        PropertyFactory.textSize(lineTextSize));
    }

    /**
     * 使用传入的地理位置和长度绘制
     * @param position 地理位置
     * @param length 长度
     */
    public void drawLength(LatLng position, double length){
        //顶点需要达到2个才能绘制长度
        if (mLandEntities.size() < 2) {
            // Even with an explicit position, the label is only shown while there are at least two
            // vertices. mLength is not updated from the passed length.
            deleteLength();
            return;
        }
        com.mapbox.services.commons.geojson.Point labelPoint = com.mapbox.services.commons.geojson.Point.fromCoordinates(Position.fromCoordinates(position.getLongitude(), position.getLatitude()));
        JsonObject properties = new JsonObject();
        properties.addProperty("length", NumberFormatUtil.doubleRemoveEndZero(String.valueOf(length))+"米\n\n");
        com.mapbox.services.commons.geojson.Feature labelFeature = com.mapbox.services.commons.geojson.Feature.fromGeometry(labelPoint,properties);

        if(mMap.getSource(LENGTH_SOURCE + mIndex)!= null){
            GeoJsonSource geoJsonSource = (GeoJsonSource) mMap.getSource(LENGTH_SOURCE + mIndex);
            geoJsonSource.setGeoJson(labelFeature);
            Layer layer = mMap.removeLayer(LENGTH_LAYER + mIndex);
            mMap.addLayer(layer);
        }else {
            GeoJsonSource lengthSource = new GeoJsonSource(LENGTH_SOURCE + mIndex, labelFeature);
            mMap.addSource(lengthSource);
            SymbolLayer lengthLayer = new SymbolLayer(LENGTH_LAYER + mIndex, LENGTH_SOURCE + mIndex);
            mMap.addLayer(lengthLayer);
        }
        Layer textLayer = mMap.getLayer(LENGTH_LAYER + mIndex);
        textLayer.
                setProperties(PropertyFactory.textColor(lineTextColor),
                        PropertyFactory.textField("{length}"),
                        PropertyFactory.textSize(lineTextSize));
    }

    /**
     * 画面
     */
    @Override
    public void drawPolygon() {

    }

    /**
     * 画线
     */
    @Override
    public void drawLine() {
        List<com.mapbox.services.commons.geojson.Feature> features = new ArrayList<>();
        // A copy is passed so the geometry does not share the list that draw() clears and refills.
        features.add(com.mapbox.services.commons.geojson.Feature.fromGeometry(com.mapbox.services.commons.geojson.LineString
                .fromCoordinates(new ArrayList<>(mPositions))));

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(features);

        //判断是否已经存在此数据源
        if(mMap.getSource(LINE_SOURCE + mIndex)!= null){
            //存在数据源直接设置数据
            GeoJsonSource geoJsonSource = (GeoJsonSource) mMap.getSource(LINE_SOURCE + mIndex);
            // Only the data changes here; the colour and width set at creation are not reapplied,
            // so later changes to the static lineColor or lineWidth do not reach an existing
            // layer.
            geoJsonSource.setGeoJson(featureCollection);
        }else {
            //新建数据源并设置样式图层，此图层将会覆盖在先加入的图层之上
            GeoJsonSource geoJsonSource = new GeoJsonSource(LINE_SOURCE + mIndex, featureCollection);
            mMap.addSource(geoJsonSource);
            LineLayer lineLayer = new LineLayer(LINE_LAYER + mIndex, LINE_SOURCE + mIndex);
            lineLayer.setProperties(
                    PropertyFactory.lineColor(lineColor),
                    PropertyFactory.lineWidth(lineWidth)
            );
            mMap.addLayer(lineLayer);
        }
    }

    /**
     * 画点
     */
    @Override
    public void drawPoint() {
        //线上画点
        List<com.mapbox.services.commons.geojson.Feature> features = new ArrayList<>(mPositions.size());
        for (int i = 0; i < mPositions.size(); i++) {
            Position position = mPositions.get(i);
            JsonObject jsonObject = new JsonObject();
            // Each vertex carries its 0-based list position as "index", one less than the
            // mSelectIndex convention.
            jsonObject.addProperty("index", i);
            features.add(com.mapbox.services.commons.geojson.Feature.fromGeometry(com.mapbox.services.commons.geojson.Point.fromCoordinates(position),jsonObject));
        }

        FeatureCollection featureCollection = com.mapbox.services.commons.geojson.FeatureCollection.fromFeatures(features);
        //判断是否已经存在此数据源
        if(mMap.getSource(POINT_SOURCE + mIndex)!= null){
            //存在数据源直接设置数据
            GeoJsonSource geoJsonSource = (GeoJsonSource) mMap.getSource(POINT_SOURCE + mIndex);
            geoJsonSource.setGeoJson(featureCollection);
        }else {
            //新建数据源并设置样式图层，此图层将会覆盖在先加入的图层之上
            GeoJsonSource geoJsonSource = new GeoJsonSource(POINT_SOURCE + mIndex, featureCollection);
            mMap.addSource(geoJsonSource);
            SymbolLayer positionSymbolLayer = new SymbolLayer(POINT_LAYER + mIndex, POINT_SOURCE + mIndex);
            mMap.addLayer(positionSymbolLayer);
        }
        Layer symbolLayer = mMap.getLayer(POINT_LAYER + mIndex);
        // The icon is set on every call. The name must match an image already added to the map
        // style.
        if (symbolLayer != null) {
            symbolLayer.setProperties(
                    PropertyFactory.iconImage("POINT_IMAGE_ID")
            );
        }
    }

    /**
     * 添加地点
     * @param position 地理位置
     */
    @Override
    public void add(LatLng position) {
        // The tap is tested in screen pixels so the hit box stays the same size at any zoom.
        PointF screenLocation = mMap.getProjection().toScreenLocation(position);
        // A tap within 7dp of an existing vertex only selects it (touchPoint may redraw); no
        // vertex is added and no undo record is pushed.
        if (!touchPoint(new android.graphics.Point((int) screenLocation.x, (int) screenLocation.y))) {
            mLandOperas.push(new LandEntity(mLandEntities, mLandEntities.size()));
            mLandEntities.add(position);
            // The new last vertex becomes the selection, e.g. the third vertex gives mSelectIndex
            // 3.
            mSelectIndex = mLandEntities.size();
            draw();
        }
    }

    /**
     * 回撤
     */
    @Override
    public void undo() {
        // Each record restores both the vertex list and the selection that were current before the
        // recorded edit.
        if (isUndo()) {
            LandEntity landEntity = mLandOperas.pop();
            mLandEntities.clear();
            mLandEntities.addAll(landEntity.getLatLngs());
            mSelectIndex = landEntity.getSelectPosition();
            draw();
        }
    }

    /**
     * 完成绘图
     */
    @Override
    public void complete() {
        // The vertex icons are removed and the line is refreshed, but the length label stays. A
        // later draw() recreates the point layer.
        deletePoint();
        drawLine();
    }

    /**
     * 判断地理位置是否在顶点围成的面中
     * @param position 地理位置
     */
    @Override
    public boolean selectLand(LatLng position) {
        //判断点是否在多边形面中
        List<List<Point>> rings = new ArrayList<>();
        // The vertices form a single ring in their list order; the ring is not explicitly closed
        // here.
        List<Point> ringPoints = new ArrayList<>();
        for (LatLng latLng : mLandEntities) {
            ringPoints.add(Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()));
        }
        rings.add(ringPoints);
        Polygon turfPolygon = Polygon.fromLngLats(rings);
        //构建点
        Point tapPoint = Point.fromLngLat(position.getLongitude(), position.getLatitude());
        boolean inside = TurfJoins.inside(tapPoint, turfPolygon);
        if (inside) {
            // A hit redraws without changing vertices or selection.
            draw();
            return true;
        }else {
            return false;
        }

    }

    /**
     * Finds the first vertex, in list order, whose screen position lies inside a square of ±7dp
     * around the touch. It selects that vertex and returns true, or returns false when none
     * matches.
     */
    @Override
    public boolean touchPoint(android.graphics.Point point) {
        for (int i = 0; i < mLandEntities.size(); i++) {
            //得到第i个下标的顶点
            LatLng latLng = mLandEntities.get(i);
            PointF screenLocation = mMap.getProjection().toScreenLocation(latLng);
            //判断点击的点和顶点距离是否小于7dp,通过绝对值判断
            if ((Math.abs(point.x - screenLocation.x) < DensityUtil.dip2px(7f)) &&
                    (Math.abs(point.y - screenLocation.y) < DensityUtil.dip2px(7f))) {
                //记录下来，作为当前选择的点
                if (i != mSelectIndex - 1) {
                    // Stored as i + 1, e.g. a hit on i = 2 sets mSelectIndex to 3. The redraw only
                    // runs when the selection actually changes.
                    mSelectIndex = i + 1;
                    draw();
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles a touch or drag with a larger ±14dp hit box, returning the 0-based index of the
     * vertex being moved or -1.
     */
    @Override
    public int updatePoint(android.graphics.Point point,boolean isMove){
        int hitIndex = -1;
        for (int i = 0; i < mLandEntities.size(); i++) {
            //得到第i个下标的顶点
            LatLng latLng = mLandEntities.get(i);
            PointF screenLocation = mMap.getProjection().toScreenLocation(latLng);
            //判断点击的点和顶点距离是否小于14dp,通过绝对值判断
            if ((Math.abs(point.x - screenLocation.x) < DensityUtil.dip2px(14f)) &&
                    (Math.abs(point.y - screenLocation.y) < DensityUtil.dip2px(14f))) {
                hitIndex = i;
                break;
            }
        }
        //移动中，继续更新上次触摸的顶点
        if (lastTouchPointIndex != -1 && isMove) {
            PointF currentPoint = new PointF(point.x, point.y);
            // replaceAll swaps every vertex equal to the dragged one, so vertices with identical
            // coordinates move together. No undo record is pushed and mSelectIndex is left
            // unchanged.
            Collections.replaceAll(mLandEntities, mLandEntities.get(lastTouchPointIndex), new LatLng(mMap.getProjection().fromScreenLocation(currentPoint)));
            draw();
            return lastTouchPointIndex;
        }
        if (hitIndex != -1){
            PointF currentPoint = new PointF(point.x, point.y);
            Collections.replaceAll(mLandEntities, mLandEntities.get(hitIndex), new LatLng(mMap.getProjection().fromScreenLocation(currentPoint)));
            draw();
        }
        // A touch that starts away from every vertex stores -1, so the following move events of
        // that gesture return -1 and move nothing.
        lastTouchPointIndex = hitIndex;
        return hitIndex;
    }

    @Override
    public com.mapbox.services.commons.geojson.Polygon getPolygon() {
        //顶点至少2个才返回
        if (mPositions != null && !mPositions.isEmpty() && mPositions.size() >= 2) {
            //需要一个集合包装
            List<List<Position>> lists = new ArrayList<>();
            // The current mPositions list becomes the single ring, with no closing vertex
            // appended. It reflects the vertices as of the last draw().
            lists.add(mPositions);
            //返回多边形的面
            return com.mapbox.services.commons.geojson.Polygon.fromCoordinates(lists);
        } else {
            // Fewer than two drawn vertices yield null, so callers must handle a null polygon.
            return null;
        }
    }

    /**
     * 获取当前长度
     */
    @Override
    public double getCurrentAreaOrLength(){
        // This is the value from the most recent drawLength() with at least two vertices; it is
        // not reset after delete() or when vertices drop below two.
        return mLength;
    }

    @Override
    public boolean isUndo() {
        // True while at least one recorded edit remains to pop.
        return !mLandOperas.isEmpty();
    }

    /**
     * 删除线、点和长度
     */
    @Override
    public void delete() {
        // Only map sources and layers are removed; the vertex list and undo stack remain, so a
        // later draw() brings everything back.
        deleteLine();
        deletePoint();
        deleteLength();
    }

    /**
     * 删除点
     */
    public void deletePoint(){
        // The layer is removed before its source because the source is still referenced by the
        // layer. Both are checked first, so repeated calls do nothing.
        if (mMap.getLayer(POINT_LAYER + mIndex) != null) {
            mMap.removeLayer(POINT_LAYER + mIndex);
        }
        if (mMap.getSource(POINT_SOURCE + mIndex) != null) {
            mMap.removeSource(POINT_SOURCE + mIndex);
        }
    }

    /**
     * 删除线
     */
    public void deleteLine(){
        if (mMap.getLayer(LINE_LAYER + mIndex) != null) {
            mMap.removeLayer(LINE_LAYER + mIndex);
        }
        if (mMap.getSource(LINE_SOURCE + mIndex) != null) {
            mMap.removeSource(LINE_SOURCE + mIndex);
        }
    }

    /**
     * 删除长度
     */
    private void deleteLength(){
        if (mMap.getLayer(LENGTH_LAYER + mIndex) != null) {
            mMap.removeLayer(LENGTH_LAYER + mIndex);
        }
        if (mMap.getSource(LENGTH_SOURCE + mIndex) != null) {
            mMap.removeSource(LENGTH_SOURCE + mIndex);
        }
    }

    /**
     * 把当前选择的点移动到指定位置
     */
    public void moveToPosition(PointF currentPoint) {
        // The snapshot is pushed before the move, so undo restores the old coordinates together
        // with the same selection. When mSelectIndex is 0 the list is left unchanged, but the
        // snapshot is still pushed.
        mLandOperas.push(new LandEntity(mLandEntities, mSelectIndex));
        LatLng latLng = mMap.getProjection().fromScreenLocation(currentPoint);
        // The bounds check skips the edit when nothing is selected or the selection is past the
        // end of the list. remove then add at the same index keeps the vertex order, e.g.
        // mSelectIndex 3 replaces index 2.
        if (mSelectIndex > 0 && mSelectIndex - 1 < mLandEntities.size()) {
            mLandEntities.remove(mSelectIndex - 1);
            mLandEntities.add(mSelectIndex - 1, latLng);
        }
        draw();
    }

    public List<LatLng> getLandEntities() {
        // This is the live list, not a copy; changes made through it bypass the undo stack and
        // appear only after draw().
        return mLandEntities;
    }

    /**
     * 获取当前选择的点
     * @return 当前选择点的下标
     */
    public int getSelectPosition() {
        // Converts the 1-based mSelectIndex to a list index, so the result is -1 when no vertex is
        // selected.
        return mSelectIndex - 1;
    }

}
