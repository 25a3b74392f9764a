/*
 * Base activity that routes every map action through one MapBridge, passing this activity's map
 * view id with each call, and turns touch input into drawing and editing. Once the map is ready,
 * mapInitSuccess registers the map with the bridge, sets up location with autoStart false, and
 * attaches click, touch and long-press listeners. Taps add vertices while a draw type is set by
 * openDrawPattern. A touch either moves a single vertex or, when land drag is enabled, shifts the
 * whole land being edited. The empty hooks near the end receive the vertex-touch, edited-vertex
 * and long-press attribute events.
 */
package com.hh.cmzq.map;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.cmzq.map.draw.LandUtils;
import com.hh.cmzq.map.module.LandDrawOperations;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class MapBaseActivity extends MapSuperActivity implements MapboxMap.OnMapClickListener, View.OnTouchListener {
    /**
     * Obtained in onCreate; every call below passes this activity's map id along with it.
     */
    private MapBridge mapBridge;
    /**
     * Current draw mode; null means onMapClick ignores taps. It is set by openDrawPattern and
     * cleared by closeDrawPattern.
     */
    private DrawOperation drawType = null;
    /**
     * Gate for whole-land dragging, read by onTouch. It is written by openDrawPattern for LAND and
     * by every dotByScreenPoint overload, and the short overloads write false.
     */
    private boolean isOpenLandDrag = false;
    /**
     * True only during a gesture that began on the land being edited rather than on a vertex. It
     * is reset on lift or cancel, and on every event while land drag is off.
     */
    private boolean isDragLandModule = false;
    /**
     * Screen-pixel anchor of a land drag. It moves to the latest finger position after each move,
     * so each move applies only its own step.
     */
    private float dragDownX, dragDownY;
    private Vibrator vibrator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The bridge has to be set here, before mapInitSuccess or any drawing call uses it.
        mapBridge = MapImplManager.getBridge();
    }

    public void location() {
        mapBridge.location(mapView.getMapId());
    }

    /**
     * 设置绘图回调地址
      */
    protected void setMapDrawOperations(LandDrawOperations landDrawOperations) {
        mapBridge.setDrawOperations(mapView.getMapId(), this, landDrawOperations);
    }

    public boolean drawLocus(List<LatLng> pointsList, int startIcon, int endIcon, LandDrawOperations landDrawOperations) {
        return mapBridge.drawLocus(mapView.getMapId(), pointsList, startIcon, endIcon, landDrawOperations);
    }

    protected boolean drawLocus(List<LatLng> pointsList, LandDrawOperations landDrawOperations) {
        return mapBridge.drawLocus(mapView.getMapId(), pointsList, landDrawOperations);
    }

    /**
     * 根据位置在地图上绘制一个点，sourceId作为点主键，layerId为图层ID，iconResId为图标
     */
    protected void drawPoint(LatLng position, String sourceId, String layerId, int iconResId) {
        mapBridge.drawPoint(mapView.getMapId(), position, sourceId, layerId, iconResId);
    }

    public List<LatLng> getLocusPoints() {
        return mapBridge.getLocusPoints(mapView.getMapId());
    }

    /**
     * 绘制一个地图文本
     */
    protected String drawMapText(LatLng latLng, String text, String textColor, float textSize) {
        return mapBridge.drawText(mapView.getMapId(), latLng, text, textColor, textSize);
    }

    /**
     * 删除一个地图文本
     */
    protected void removeMapText(String mapTextId) {
        mapBridge.removeText(mapView.getMapId(), mapTextId);
    }

    /**
     * 删除所有绘制的地图文本
     */
    protected void removeAllMapText() {
        mapBridge.removeAllText(mapView.getMapId());
    }

    /**
     * 设置是否可以显示所有地图文本
     */
    protected void isShowAllMapText(boolean isShow) {
        mapBridge.isShowAllText(mapView.getMapId(), isShow);
    }

    protected void clearLocus() {
        mapBridge.clearLocus(mapView.getMapId());
    }

    /**
     * 根据绘制点类型，清除点
     */
    protected void clearPoint(String sourceId, String layerId) {
        mapBridge.clearPoint(mapView.getMapId(), sourceId, layerId);
    }

    /**
     * 清空所有绘制
     */
    protected void clearAllDraw() {
        mapBridge.clearAllDraw(mapView.getMapId());
    }

    /**
     * 撤销最近的绘制
     */
    protected void undoLastDraw() {
        mapBridge.undoLastDraw(mapView.getMapId());
    }

    /**
     * 结束当前绘制
     */
    protected void drawDone() {
        // Clears the local draw mode first so later taps stop adding points, then asks the bridge
        // to finish the current drawing.
        closeDrawPattern();
        mapBridge.closeDraw(mapView.getMapId());
    }

    /**
     * 获取当前地图上绘制的面积总和或长度总和
     */
    protected double getCurrentAreaOrLength() {
        return mapBridge.getCurrentAreaOrLength(mapView.getMapId());
    }

    /**
     * 关闭绘图模式
     */
    protected void closeDrawPattern() {
        if (drawType != null) {
            drawType = null;
        }
    }

    /**
     * 打开绘图模式<br>
     * 打开地图绘制面、线、点
     */
    protected void openDrawPattern(DrawOperation drawOperation) {
        // A null argument throws NullPointerException at once instead of leaving drawType null,
        // which would turn drawing off.
        Objects.requireNonNull(drawOperation, "drawOperation is null");
        // Only LAND carries its drag flag over. LINE and POINT leave isOpenLandDrag as it was, so
        // a value set by an earlier call stays in effect.
        if (drawOperation == DrawOperation.LAND) {
            isOpenLandDrag = drawOperation.isDragLand;
        }
        this.drawType = drawOperation;
    }

    /**
     * 获取选中地块，没找到为null
     */
    protected Polygon getLandByPoint(Point pixel) {
        return mapBridge.getSelectLand(mapView.getMapId(), pixel);
    }

    /**
     * 获取正在编辑的地块
     */
    protected Polygon getEditorLand() {
        return mapBridge.getEditorLand(mapView.getMapId());
    }

    /**
     * 刷新正在编辑或添加的地块
     */
    protected void refreshEditorLand(List<LatLng> latLngs) {
        mapBridge.refreshEditorLand(mapView.getMapId(), latLngs);
    }

    /**
     * 根据屏幕点坐标获取正在编辑或添加的地块，没找到为null
     */
    protected Polygon getEditorLand(Point pixel) {
        return mapBridge.getEditorLand(mapView.getMapId(), pixel);
    }

    /**
     * 获取绘制线
     */
    protected Polygon getEditorLine() {
        return mapBridge.getEditorLine(mapView.getMapId());
    }

    /**
     * 移除绘制元素
     */
    protected void removeEditorDraw() {
        mapBridge.removeEditorDraw(mapView.getMapId());
    }

    /**
     * 在地图中绘制面
     *
     * @param polygons             绘制的面集合
     * @param operations           绘制样式
     */
    protected void drawPolygons(List<Polygon> polygons, List<JsonObject> jsonObjects, LandDrawOperations operations) {
        // Copies the attribute objects into one JsonArray in list order for the bridge; an empty
        // list gives an empty array. The two methods below do the same.
        JsonArray jsonArray = new JsonArray();
        for (JsonObject jsonObject : jsonObjects) {
            jsonArray.add(jsonObject);
        }
        mapBridge.drawPolygons(mapView.getMapId(), polygons, jsonArray, operations);
    }

    public void drawMultiPolygon(List<MultiPolygon> polygons, List<JsonObject> jsonObjects, LandDrawOperations operations) {
        JsonArray jsonArray = new JsonArray();
        for (JsonObject jsonObject : jsonObjects) {
            jsonArray.add(jsonObject);
        }
        mapBridge.drawMultiPolygon(mapView.getMapId(), polygons, jsonArray, operations);
    }

    protected void drawGeometries(List<Geometry> geometries, List<JsonObject> jsonObjects, LandDrawOperations operations) {
        JsonArray jsonArray = new JsonArray();
        for (JsonObject jsonObject : jsonObjects) {
            jsonArray.add(jsonObject);
        }
        mapBridge.drawGeometries(mapView.getMapId(), geometries, jsonArray, operations);
    }

    /**
     * 根据主键获取对应属性的值，如果没有则使用默认值
     */
    public <T> Object getAttributeByKey(PointF point, String key, T def) {
        return mapBridge.getAttributeByKey(mapView.getMapId(), point, key, def);
    }

    public List<JsonObject> getAllAttributeByPoint(PointF point) {
        return mapBridge.getAllAttributeByPoint(mapView.getMapId(), point);
    }

    @Override
    protected void mapInitSuccess(MapboxMap mapboxMap) {
        // Registration comes first so that the location setup and the listeners that follow act on
        // a map the bridge already knows.
        mapBridge.registerMap(mapboxMap, mapView.getMapId());
        mapBridge.initLocation(this, mapView.getMapId(), false);
        initMapListener();
    }

    /**
     * 初始化地图监听<br>
     * 长按地图获取地块属性，<br>
     * 触摸多边形顶点修改区域并可以拖动<br>
     */
    private void initMapListener() {
        /*绘制多边形和线点击监听*/
        map.addOnMapClickListener(this);
        /*修改多边形顶点形状和拖动*/
        mapView.setOnTouchListener(this);
        /*长按土地获取属性*/
        map.addOnMapLongClickListener((latLng) -> {
            // The long-pressed coordinate is converted back to a screen point because the
            // attribute lookup takes screen positions. The result goes straight to
            // getAllLandInfoCallback.
            getAllLandInfoCallback(getAllAttributeByPoint(map.getProjection().toScreenLocation(latLng)));
        });
    }

    /**
     * 是否切换为常规地图
     *
     * @param showDigitalMap true为常规地图，false为卫星层
     */
    protected void checkoutSatellite(boolean showDigitalMap) {
        mapBridge.checkoutSatellite(mapView.getMapId(), showDigitalMap);
    }

    /**
     * 重新加载底层地图
     */
    protected void reloadBaseLayer() {
        mapBridge.reloadBaseLayer(mapView.getMapId());
    }

    /**
     * 是否展示道路层
     */
    protected void showRoadLayer(boolean isShow) {
        mapBridge.showRoadLayer(mapView.getMapId(), isShow);
    }

    /**
     * 获取已有的地块
     */
    protected List<Polygon> getDrawLands() {
        return mapBridge.getPolygons(mapView.getMapId());
    }

    /**
     * 清除绘制的地块
     */
    protected void clearDrawLands() {
        // Calls clear() directly on the list that getPolygons returns; no separate bridge call is
        // made.
        mapBridge.getPolygons(mapView.getMapId()).clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the superclass teardown, using the map id still held by mapView.
        mapBridge.onUnRegister(mapView.getMapId());
    }

    /**
     * 修改多边形顶点形状和拖动
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pixel coordinates are truncated to int for the bridge's hit tests, while the float
        // values from the event are kept for the drag anchor.
        Point point = new Point((int) event.getX(), (int) event.getY());
        //若此时触摸为顶点
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //触摸到顶点则不拖动地块
            if (mapBridge.checkPointAndUpdatePoint(mapView.getMapId(), point, false)) {
                isDragLandModule = false;
            } else if (getEditorLand(point) != null) {
                isDragLandModule = true;
                dragDownX = event.getX();
                dragDownY = event.getY();
            }
        }
        // When land drag is not enabled, dragging is forced off on every event, whatever the press
        // decided.
        if (!isOpenLandDrag) {
            isDragLandModule = false;
        }
        if (!isDragLandModule) {
            boolean isTouchDrawElement = false;
            // On press the bridge is only asked whether the point touches a drawn vertex
            // (isSetPoint false). On a hit the device vibrates for 50 ms and
            // mapDrawPointModifyCallback fires.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isTouchDrawElement = mapBridge.checkPointAndUpdatePoint(mapView.getMapId(), point, false);
                if (isTouchDrawElement) {
                    vibrator.vibrate(50);
                    mapDrawPointModifyCallback();
                }
                //若此时修改为顶点
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // On move, isSetPoint true lets the bridge move the touched vertex to the finger.
                // On UP and other actions isTouchDrawElement stays false.
                isTouchDrawElement = mapBridge.checkPointAndUpdatePoint(mapView.getMapId(), point, true);
            }
            // After each event in this branch, the outer ring of the land being edited, if there
            // is one, goes to mapDrawDragCallback, even when no vertex was touched.
            Polygon polygon = getEditorLand();
            if (polygon != null) {
                List<List<Position>> dots = polygon.getCoordinates();
                if (dots == null || dots.isEmpty()) {
                    return isTouchDrawElement;
                }
                List<Position> editorLandPositions = dots.get(0);
                mapDrawDragCallback(editorLandPositions);
            }
            // Returning true consumes the event, so touches on a vertex are not handed to the map
            // view's own handling; other touches fall through to it.
            return isTouchDrawElement;
        } else {
            Polygon editorLand = getEditorLand();
            if (editorLand != null) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Needs a non-null ring list whose first ring is non-null and non-empty;
                    // otherwise the move is ignored.
                    if (editorLand.getCoordinates() != null && editorLand.getCoordinates().get(0) != null && !editorLand.getCoordinates().get(0).isEmpty()) {
                        LatLng latLngDown = map.getProjection().fromScreenLocation(new PointF(dragDownX, dragDownY));
                        LatLng latLngUp = map.getProjection().fromScreenLocation(new PointF(event.getX(), event.getY()));
                        List<LatLng> dragPoints = new ArrayList<>();
                        for (Position position : editorLand.getCoordinates().get(0)) {
                            // Each vertex shifts by the finger's geographic step. With an anchor
                            // latitude of 30.0000, the finger now at 30.0010 and a vertex at
                            // 29.9990, the new latitude is 30.0010 + (29.9990 - 30.0000) =
                            // 30.0000. Longitude works the same way.
                            double lat = latLngUp.getLatitude() + (position.getLatitude() - latLngDown.getLatitude());
                            double lon = latLngUp.getLongitude() + (position.getLongitude() - latLngDown.getLongitude());
                            dragPoints.add(new LatLng(lat, lon));
                        }
                        refreshEditorLand(dragPoints);
                        // The anchor moves to the current finger, so the next move adds only its
                        // own step and not the total since the press.
                        dragDownX = event.getX();
                        dragDownY = event.getY();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // Lift (or cancel) ends the drag and resets the anchor. The next ACTION_DOWN
                    // sets a new anchor before any move.
                    dragDownX = 0f;
                    dragDownY = 0f;
                    isDragLandModule = false;
                }
                // While a land is being edited, every event in drag mode is consumed and not
                // passed on to the map view.
                return true;
            } else {
                // With no land being edited, the event is passed on.
                return false;
            }
        }
    }

    /**
     * 实现 {@link MapboxMap.OnMapClickListener}，绘图模式下在点击的坐标点继续绘制
     */
    @Override
    public void onMapClick(LatLng point) {
        // DO_POINT is excluded, so it draws only through dotByScreenPoint. With drawType null,
        // every tap is ignored.
        if (drawType != null && (drawType == DrawOperation.LAND || drawType == DrawOperation.LINE || drawType == DrawOperation.POINT)) {
            mapBridge.drawNext(mapView.getMapId(), drawType, point);
        }
    }

    /**
     * These short overloads pass isShowSide false. The two without a drag argument also set
     * isOpenLandDrag to false, which switches off any earlier land drag.
     */
    protected void dotByScreenPoint(float x, float y, boolean isOpenLandDrag) {
        dotByScreenPoint(x, y, false, isOpenLandDrag);
    }

    protected void dotByScreenPoint(LatLng latLng, boolean isOpenLandDrag) {
        dotByScreenPoint(latLng, false, isOpenLandDrag);
    }

    protected void dotByScreenPoint(float x, float y) {
        dotByScreenPoint(x, y, false, false);
    }

    protected void dotByScreenPoint(LatLng latLng) {
        dotByScreenPoint(latLng, false, false);
    }

    /**
     * 根据屏幕点打点
     *
     * @param x              当前触摸点x坐标
     * @param y              当前触摸点y坐标
     * @param isShowSide     是否显示边长
     * @param isOpenLandDrag 若为面的话是否允许拖动
     */
    protected void dotByScreenPoint(float x, float y, boolean isShowSide, boolean isOpenLandDrag) {
        // Overwrites the field that onTouch reads, so this call decides whether the resulting land
        // can be dragged.
        this.isOpenLandDrag = isOpenLandDrag;
        //在地图中打点，如果为面状则闭合
        mapBridge.drawNext(mapView.getMapId(), DrawOperation.DO_POINT, map.getProjection().fromScreenLocation(new PointF(x, y)), isShowSide);
    }

    /**
     * 根据经纬度坐标打点
     *
     * @param latLng         经纬度坐标
     * @param isShowSide     是否显示边长
     * @param isOpenLandDrag 若为面的话是否允许拖动
     */
    protected void dotByScreenPoint(LatLng latLng, boolean isShowSide, boolean isOpenLandDrag) {
        this.isOpenLandDrag = isOpenLandDrag;
        // The coordinate is passed as given, with no screen conversion.
        mapBridge.drawNext(mapView.getMapId(), DrawOperation.DO_POINT, latLng, isShowSide);
    }

    /**
     * 将地图移动到中心点
     */
    protected void moveToPosition(Polygon polygon) {
        // Uses only the outer ring, so the polygon needs at least one ring. The map centers on the
        // ring's bounding-box center, not its centroid.
        List<LatLng> latLngs = new ArrayList<>(polygon.getCoordinates().get(0).size());
        for (Position position : polygon.getCoordinates().get(0)) {
            latLngs.add(new LatLng(position.getLatitude(), position.getLongitude()));
        }
        LatLngBounds latLngBounds = new LatLngBounds.Builder().includes(latLngs).build();
        // The area from LandUtils picks the zoom from a table of exclusive upper bounds. An area
        // of 20 falls under 25 and gives 17.5, exactly 25 gives 17, and 1000 or more gives 11.5.
        // Larger areas get lower levels.
        double area = LandUtils.getArea(latLngs);
        double level;
        if (area < 15) {
            level = 18;
        } else if (area < 25) {
            level = 17.5;
        } else if (area < 35) {
            level = 17;
        } else if (area < 45) {
            level = 16;
        } else if (area < 80) {
            level = 15.5;
        } else if (area < 150) {
            level = 14.5;
        } else if (area < 300) {
            level = 13.5;
        } else if (area < 500) {
            level = 13;
        } else if (area < 800) {
            level = 12.5;
        } else if (area < 1000) {
            level = 12;
        } else {
            level = 11.5;
        }
        mapBridge.moveToLocation(mapView.getMapId(), latLngBounds.getCenter(), level);
    }

    /**
     * 将地图移动到定位点<br>
     * 级别18
     */
    public void moveToPosition(LatLng target) {
        mapBridge.moveToLocation(mapView.getMapId(), target, 18);
    }

    /**
     * 将地图移动到定位点
     *
     * @param level <a href="https://docs.mapbox.com/help/glossary/zoom-level/">等级说明</a>
     */
    protected void moveToPosition(LatLng target, double level) {
        mapBridge.moveToLocation(mapView.getMapId(), target, level);
    }

    /**
     * 将地图移动到定位点<br>
     * 级别18
     */
    protected void moveToPosition(LatLng target, int duration) {
        mapBridge.moveToLocation(mapView.getMapId(), target, 18, duration);
    }

    /**
     * 将地图移动到定位点
     *
     * @param level {@link #moveToPosition(LatLng, double)}
     */
    protected void moveToPosition(LatLng target, double level, int duration) {
        mapBridge.moveToLocation(mapView.getMapId(), target, level, duration);
    }

    /**
     * 基于网络数据源的地图图层<br>
     * <a href="https://docs.mapbox.com/android/maps/guides/styles/data-driven-styling-for-android/#data-driven-styling-for-android-maps-sdk">可以参考</a>
     *
     * @param url            矢量瓦片地址（TileSet URL）
     * @param areaColor      面颜色，为空则不绘制面
     * @param lineColor      线颜色
     * @return 图层名
     */
    protected String drawVectorLayer(String url, String areaColor, String lineColor) {
        // Returns the layer name that removeVectorLayer and setLayerTransparency take.
        return mapBridge.drawVectorLayer(mapView.getMapId(), url, areaColor, lineColor);
    }

    /**
     * 绘制本地数据图层<br>
     * <a href="https://docs.mapbox.com/android/maps/guides/styles/data-driven-styling-for-android/#data-driven-styling-for-android-maps-sdk">可以参考</a>
     *
     * @param url            矢量瓦片地址（TileSet URL）
     * @param areaColor      图层颜色数据驱动
     * @param lineColor      线颜色数据驱动
     * @return 图层名
     */
    protected String drawVectorLayer(String url, PropertyValue areaColor, PropertyValue lineColor) {
        return mapBridge.drawVectorLayer(mapView.getMapId(), url, areaColor, lineColor);
    }

    /**
     * 移除地图装饰层{@link #drawVectorLayer}
     */
    protected void removeVectorLayer(String layerId) {
        mapBridge.removeVectorLayer(mapView.getMapId(), layerId);
    }

    protected void removeAllVectorLayer() {
        mapBridge.removeAllVectorLayer(mapView.getMapId());
    }

    /**
     * 设置图层不透明度
     */
    protected void setLayerTransparency(String layerId, float opacity) {
        mapBridge.setLayerTransparency(mapView.getMapId(), layerId, opacity);
    }

    /**
     * 地块全展示
     */
    public void landShow(List<LatLng> latLngs) {
        mapBridge.landShow(mapView.getMapId(), latLngs);
    }

    /**
     * 线段全展示
     */
    public void lineShow(List<LatLng> points) {
        mapBridge.lineShow(mapView.getMapId(), points);
    }

    /**
     * 按下时触摸到绘制顶点的回调
     */
    @Override
    protected void mapDrawPointModifyCallback() {
    }

    /**
     * 触摸修改绘制多边形时，返回正在编辑地块的顶点
     */
    @Override
    protected void mapDrawDragCallback(List<Position> positions) {
    }

    /**
     * 长按地图时返回该点所有图层属性值
     */
    @Override
    protected void getAllLandInfoCallback(List<JsonObject> allAttributeByPoint) {
    }

    /**
     * Draw modes, all four starting with drag off. The flag lives on the enum constant itself, so
     * a value set with setDragLand stays for every later use of that constant. openDrawPattern
     * reads the flag only for LAND.
     */
    public enum DrawOperation {
        /**
         * 绘制地块
         */
        LAND(false),
        /**
         * 绘制线
         */
        LINE(false),
        /**
         * 绘制点
         */
        POINT(false),
        /**
         * 打点，用于 {@link MapBaseActivity#dotByScreenPoint(float, float, boolean, boolean)}
         */
        DO_POINT(false);

        boolean isDragLand = false;

        /**
         * DrawOperation
         * @param isDragLand 是否允许拖动地块
         */
        DrawOperation(boolean isDragLand) {
            this.isDragLand = isDragLand;
        }

        /**
         * Changes and returns the same constant, so it can be chained into a call, as in
         * openDrawPattern(DrawOperation.LAND.setDragLand(true)).
         */
        public DrawOperation setDragLand(boolean dragLand) {
            isDragLand = dragLand;
            return this;
        }
    }
}
