/*
 * Wraps a Mapbox map in one IMaps object that passes most calls to a base-layer control, a
 * land-drawing control and an optional location control. The constructor builds the base and
 * drawing controls; the location control exists only after initLocation. Its own logic keeps
 * segment-length labels beside drawn points. doPoint, undoLastDraw, checkPointAndUpdatePoint and
 * refreshEditorLand take the point list back from the drawing control and add, rebuild or replace
 * labels. Each label's id is kept in txtIds so the label can later be removed. Camera moves go
 * straight to the map.
 */
package com.hh.cmzq.map.module;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.draw.IMaps;
import com.hh.cmzq.map.draw.LandUtils;
import com.hh.cmzq.map.utils.NumberFormatUtil;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * @desc :  接口实现类
 */
class MapImpl implements IMaps {

    /**
     * Map passed in at construction; shared with every control built here and used directly for
     * camera moves and destroy.
     */
    private MapboxMap map;
    /**
     * Base-layer control, which also draws and removes every side-length label; destroy sets it to
     * null, after which calls that use it throw.
     */
    private IMapBase mapBaseControl;
    /**
     * Drawing control that owns the points being drawn or edited; the label code works on the
     * point lists it returns.
     */
    private ILand landControl;
    /**
     * Null until initLocation runs; each later initLocation replaces it, and destroy sets it back
     * to null.
     */
    private MapLocationControl locationControl;
    /**
     * 绘制操作
     */
    private LandDrawOperations.Operation drawOperation;
    private boolean isStartDraw = false;
    /**
     * 开启绘制边长描述
     */
    private boolean isShowSide = false;
    /**
     * 绘制点边长文字ID组
     */
    private List<String> txtIds = new ArrayList<>();
    /**
     * Point count when refreshDoPointSide last appended a single label; a later list of the same
     * count triggers a full rebuild instead. Starts at 0, and only the append branch changes it.
     */
    private int doPointLastSize = 0;

    public MapImpl(MapboxMap map) {
        this.map = map;
        initMapModules();
    }

    /**
     * 初始化地图相关模块
     */
    private void initMapModules() {
        // The token from MapConstant goes to the base control, and addBaseLayer runs before the
        // drawing control is created.
        mapBaseControl = new MapBaseControl(map, MapConstant.getTdtToken());
        mapBaseControl.addBaseLayer();
        landControl = new DrawControl(map);
    }

    @Override
    public void lineShow(List<LatLng> lineList) {
        landControl.lineShow(lineList);
    }

    @Override
    public void landShow(List<LatLng> latLngs) {
        landControl.landShow(latLngs);
    }

    @Override
    public boolean initLocation(Context context, boolean autoStart) {
        // Always returns true; an earlier location control is dropped without being stopped.
        locationControl = new MapLocationControl(map, context, autoStart);
        return true;
    }

    @Override
    public void location() {
        // Throws NullPointerException with this message when initLocation has not run or destroy
        // has cleared the control.
        Objects.requireNonNull(locationControl, "LocationControl is null, please initLocation.");
        locationControl.startLocation();
    }

    @Override
    public void reloadBaseLayer() {
        mapBaseControl.reloadBaseLayer();
    }

    @Override
    public void checkoutSatelliteUrl(boolean showDigitalMap) {
        mapBaseControl.checkoutSatelliteUrl(showDigitalMap);
    }

    @Override
    public void showRoadLayer(boolean show) {
        mapBaseControl.showRoadLayer(show);
    }

    @Override
    public void destroy() {
        // Clears the map's contents; landControl is kept while the base and location controls are
        // dropped, so base-layer and label calls after this throw.
        if (null != map) {
            map.clear();
        }
        locationControl = null;
        mapBaseControl = null;
    }

    @Override
    public void setDrawOperations(Context context, LandDrawOperations operations) {
        // Null operations set drawOperation to null, so labels fall back to white 12f text, and
        // set the point image with id 0; the drawing control and location icon keep their
        // settings.
        drawOperation = null == operations ? null : operations.getOperation();
        if (null == operations) {
            mapBaseControl.setDrawPointImage(context, 0);
            return;
        }
        mapBaseControl.setDrawPointImage(context, operations.getOperation().getPointResourceId());
        // A nonzero location icon needs initLocation to have run, since locationControl is used
        // here without a null check.
        if (operations.getOperation().getLocationResourceId() != 0) {
            locationControl.setLocationImage(operations.getOperation().getLocationResourceId());
        }
        landControl.setOperations(operations.getOperation());
    }

    @Override
    public void appendPolygonPoint(LatLng latLng) {
        landControl.appendPolygonPoint(latLng);
    }

    @Override
    public void appendLinePoint(LatLng latLng) {
        landControl.appendLinePoint(latLng);
    }

    @Override
    public void appendPoint(LatLng latLng) {
        landControl.appendPoint(latLng);
    }

    @Override
    public void doPoint(LatLng latLng, boolean isShowSide) {
        // Stored so that later undo, edit and remove calls know whether labels are being kept.
        this.isShowSide = isShowSide;
        // The drawing control returns the current point list after this point; its size chooses
        // which label branch runs.
        List<LatLng> latLngs = landControl.doPoint(latLng);
        if (isShowSide)
            refreshDoPointSide(latLngs, false);
    }

    /**
     * Keeps the segment-length labels in step with the drawn points. Fewer than two points means
     * no segment. With isUndo (an undo, or a whole land redrawn), every label is dropped.
     * Otherwise the labels are left as they are.
     */
    private void refreshDoPointSide(List<LatLng> latLngs, boolean isUndo) {
        if (latLngs.size() < 2) {
            if (isUndo) {
                for (String id : txtIds) {
                    mapBaseControl.removeText(id);
                }
                txtIds.clear();
            }
            return;
        }

        // Same count as the last append means no new segment, so every label is rebuilt;
        // zero-length segments get no label on this path, so txtIds can end up shorter than the
        // segment count. doPointLastSize is not changed here.
        if (doPointLastSize == latLngs.size()) {
            for (String id : txtIds) {
                mapBaseControl.removeText(id);
            }
            txtIds.clear();
            for (int index = 1; index < latLngs.size(); index++) {
                LatLng startPoint = latLngs.get(index - 1);
                LatLng endPoint = latLngs.get(index);
                // The anchor is the plain mean of both ends, e.g. (30.000, 120.000) and (30.002,
                // 120.004) give (30.001, 120.002).
                LatLng textPoint = new LatLng((endPoint.getLatitude() + startPoint.getLatitude()) / 2,
                        (endPoint.getLongitude() + startPoint.getLongitude()) / 2);
                // Length of this one segment from LandUtils; the text is the
                // NumberFormatUtil.pointTwo result followed by 米.
                double lineLength = LandUtils.getLength(Arrays.asList(startPoint, endPoint));
                if (lineLength != 0) {
                    String currentId = mapBaseControl.drawText(textPoint, NumberFormatUtil.pointTwo(lineLength) + "米",
                            drawOperation == null ? "#ffffff" : drawOperation.getSideTextColor(), drawOperation == null ? 12f : drawOperation.getSideTextSize());
                    txtIds.add(currentId);
                }
            }
        } else if (!isUndo) {
            // A new count without undo labels only the last segment. E.g. points added one by one
            // give sizes 2, 3, 4, each adding one label and moving doPointLastSize to that size.
            LatLng startPoint = latLngs.get(latLngs.size() - 2);
            LatLng endPoint = latLngs.get(latLngs.size() - 1);
            LatLng textPoint = new LatLng((startPoint.getLatitude() + endPoint.getLatitude()) / 2,
                    (startPoint.getLongitude() + endPoint.getLongitude()) / 2);
            List<LatLng> points = Arrays.asList(startPoint, endPoint);
            String currentId = mapBaseControl.drawText(textPoint, NumberFormatUtil.pointTwo(LandUtils.getLength(points)) + "米",
                    drawOperation == null ? "#ffffff" : drawOperation.getSideTextColor(), drawOperation == null ? 12f : drawOperation.getSideTextSize());
            txtIds.add(currentId);
            doPointLastSize = latLngs.size();
        } else {
            // Undo with a count that differs from the last append rebuilds every label,
            // zero-length segments included. doPointLastSize keeps its old value: after 3 points
            // and an undo to 2, the next doPoint returns to 3 and takes the full-rebuild branch.
            for (String id : txtIds) {
                mapBaseControl.removeText(id);
            }
            txtIds.clear();
            for (int index = 1; index < latLngs.size(); index++) {
                LatLng startPoint = latLngs.get(index - 1);
                LatLng endPoint = latLngs.get(index);
                LatLng textPoint = new LatLng((endPoint.getLatitude() + startPoint.getLatitude()) / 2,
                        (endPoint.getLongitude() + startPoint.getLongitude()) / 2);
                List<LatLng> points = Arrays.asList(startPoint, endPoint);
                String currentId = mapBaseControl.drawText(textPoint, NumberFormatUtil.pointTwo(LandUtils.getLength(points)) + "米",
                        drawOperation == null ? "#ffffff" : drawOperation.getSideTextColor(), drawOperation == null ? 12f : drawOperation.getSideTextSize());
                txtIds.add(currentId);
            }
        }

    }

    /**
     * Replaces the labels next to the vertex at editorIndex. Entry i of txtIds labels the segment
     * from point i to i+1. When txtIds is as long as the point list, its last entry labels the
     * closing edge from the last point back to the first. A txtIds shorter than the indexes read
     * makes get throw, and the caller catches it.
     */
    private void refreshDoPointSide(List<LatLng> latLngs, int editorIndex) throws Exception {
        if (latLngs.size() < 2) {
            return;
        }
        if (editorIndex == 0) {
            // First vertex: only the segment from point 0 to point 1 touches it, plus the closing
            // edge when that label exists.
            mapBaseControl.removeText(txtIds.get(0));
            LatLng startPoint = latLngs.get(editorIndex);
            LatLng endPoint = latLngs.get(editorIndex + 1);
            LatLng textPoint = new LatLng((endPoint.getLatitude() + startPoint.getLatitude()) / 2,
                    (endPoint.getLongitude() + startPoint.getLongitude()) / 2);
            List<LatLng> points = Arrays.asList(startPoint, endPoint);
            String currentId = mapBaseControl.drawText(textPoint, NumberFormatUtil.pointTwo(LandUtils.getLength(points)) + "米",
                    drawOperation != null ? drawOperation.getSideTextColor() : "#ffffff", drawOperation == null ? 12f : drawOperation.getSideTextSize());
            // replaceAll puts the new id where the old one was, so the label keeps its slot in
            // txtIds.
            Collections.replaceAll(txtIds, txtIds.get(0), currentId);
            if (txtIds.size() == latLngs.size()) {
                refreshEndText(latLngs);
            }
        } else if (editorIndex == latLngs.size() - 1) {
            // Last vertex: its segment label is at size-2 when the closing-edge label exists, else
            // at size-1. E.g. with 4 points and 4 ids, editing index 3 replaces id 2, then
            // refreshEndText replaces id 3.
            mapBaseControl.removeText(txtIds.get(txtIds.size() == latLngs.size() ? txtIds.size() - 2 : txtIds.size() - 1));
            LatLng startPoint = latLngs.get(editorIndex - 1);
            LatLng endPoint = latLngs.get(editorIndex);
            LatLng textPoint = new LatLng((endPoint.getLatitude() + startPoint.getLatitude()) / 2,
                    (endPoint.getLongitude() + startPoint.getLongitude()) / 2);
            List<LatLng> points = Arrays.asList(startPoint, endPoint);
            String currentId = mapBaseControl.drawText(textPoint, NumberFormatUtil.pointTwo(LandUtils.getLength(points)) + "米",
                    drawOperation != null ? drawOperation.getSideTextColor() : "#ffffff", drawOperation == null ? 12f : drawOperation.getSideTextSize());
            Collections.replaceAll(txtIds, txtIds.get(txtIds.size() == latLngs.size() ? txtIds.size() - 2 : txtIds.size() - 1), currentId);
            if (txtIds.size() == latLngs.size()) {
                refreshEndText(latLngs);
            }
        } else if (editorIndex > 0 && editorIndex < latLngs.size() - 1) {
            // Middle vertex: the two segments meeting at it are labels editorIndex-1 and
            // editorIndex; the closing edge does not touch it and is left as it is.
            mapBaseControl.removeText(txtIds.get(editorIndex - 1));
            mapBaseControl.removeText(txtIds.get(editorIndex));
            LatLng startPoint = latLngs.get(editorIndex - 1);
            LatLng midPoint = latLngs.get(editorIndex);
            LatLng endPoint = latLngs.get(editorIndex + 1);
            LatLng firstTextPoint = new LatLng((midPoint.getLatitude() + startPoint.getLatitude()) / 2,
                    (midPoint.getLongitude() + startPoint.getLongitude()) / 2);
            LatLng endTextPoint = new LatLng((midPoint.getLatitude() + endPoint.getLatitude()) / 2,
                    (midPoint.getLongitude() + endPoint.getLongitude()) / 2);
            List<LatLng> firstPoints = Arrays.asList(startPoint, midPoint);
            List<LatLng> endPoints = Arrays.asList(midPoint, endPoint);
            Collections.replaceAll(txtIds, txtIds.get(editorIndex - 1),
                    mapBaseControl.drawText(firstTextPoint,
                            NumberFormatUtil.pointTwo(LandUtils.getLength(firstPoints)) + "米",
                            drawOperation == null ? "#ffffff" : drawOperation.getSideTextColor(),
                            drawOperation == null ? 12f : drawOperation.getSideTextSize()));
            Collections.replaceAll(txtIds, txtIds.get(editorIndex),
                    mapBaseControl.drawText(endTextPoint,
                            NumberFormatUtil.pointTwo(LandUtils.getLength(endPoints)) + "米",
                            drawOperation != null ? drawOperation.getSideTextColor() : "#ffffff",
                            drawOperation == null ? 12f : drawOperation.getSideTextSize()));
        }

    }

    /**
     * Relabels the closing edge, from the last point back to the first, whose id is the last entry
     * in txtIds.
     */
    private void refreshEndText(List<LatLng> latLngs) {
        mapBaseControl.removeText(txtIds.get(txtIds.size() - 1));
        LatLng startPoint = latLngs.get(latLngs.size() - 1);
        LatLng endPoint = latLngs.get(0);
        LatLng textPoint = new LatLng((endPoint.getLatitude() + startPoint.getLatitude()) / 2,
                (endPoint.getLongitude() + startPoint.getLongitude()) / 2);
        List<LatLng> points = Arrays.asList(startPoint, endPoint);
        String currentId = mapBaseControl.drawText(textPoint, NumberFormatUtil.pointTwo(LandUtils.getLength(points)) + "米",
                drawOperation == null ? "#ffffff" : drawOperation.getSideTextColor(), drawOperation == null ? 12f : drawOperation.getSideTextSize());
        Collections.replaceAll(txtIds, txtIds.get(txtIds.size() - 1), currentId);
    }

    @Override
    public void undoLastDraw() {
        // A null list from undo leaves the labels as they are.
        List<LatLng> list = landControl.undo();
        if (null != list && isShowSide)
            refreshDoPointSide(list, true);
    }

    @Override
    public void closeDraw() {
        // Only the id list is cleared; labels already drawn stay on the map, and later undo or
        // removeEditorDraw calls no longer remove them.
        landControl.doneDraw();
        txtIds.clear();
    }

    @Override
    public boolean checkPointAndUpdatePoint(Point point, boolean isMove) {
        // A negative index means no point was hit; labels are updated only in point-drawing mode
        // with labels on.
        int editorIndex = landControl.checkPointAndUpdatePoint(point, isMove);
        if (editorIndex > -1
                && landControl.isDoPointModel()
                && isShowSide
                && landControl.getEditorPoints() != null) {
            try {
                refreshDoPointSide(landControl.getEditorPoints(), editorIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return editorIndex > -1;
    }

    @Override
    public boolean isTouchPoint(Point point) {
        return landControl.isTouchPoint(point);
    }

    @Override
    public List<Polygon> getPolygons() {
        return landControl.getPolygons();
    }

    @Override
    public Polygon getSelectLand(Point point) {
        // The drawing control is asked first, twice, and the base control's polygons are searched
        // only when it finds nothing.
        return landControl.getSelectLand(point) != null ? landControl.getSelectLand(point) : mapBaseControl.getSelectLand(point);
    }

    @Override
    public Polygon getEditorLand() {
        return landControl.getEditorLand();
    }

    @Override
    public void refreshEditorLand(List<LatLng> latLngs) {
        landControl.refreshEditorLand(latLngs);
        // Every vertex may have moved, so every label is rebuilt, the closing edge's last as
        // doPoint gives it.
        if (isShowSide) {
            // The copy leaves the caller's list unchanged while the first point is appended to
            // close the ring; e.g. 4 vertices give a 5-point ring and 4 labels.
            List<LatLng> ring = new ArrayList<>(latLngs);
            if (!ring.isEmpty()) ring.add(ring.get(0));
            refreshDoPointSide(ring, true);
        }
    }

    @Override
    public Polygon getEditorLand(Point point) {
        return landControl.getEditorLand(point);
    }

    @Override
    public Polygon getEditorLine() {
        return landControl.getEditorLine();
    }

    @Override
    public void removeEditorDraw() {
        landControl.removeEditorDraw();
        // Labels are removed from the map, and their ids with them.
        if (isShowSide)
            for (String id : txtIds) {
                mapBaseControl.removeText(id);
            }
        txtIds.clear();
    }

    @Override
    public void drawPolygons(List<Polygon> polygons, JsonArray attris, LandDrawOperations operations) {
        // operations is dereferenced here and in the other draw calls below, so it must not be
        // null.
        mapBaseControl.drawPolygon(polygons, attris, operations.getOperation());
    }

    @Override
    public void drawMultiPolygon(List<MultiPolygon> multiPolygons, JsonArray attris, LandDrawOperations operations) {
        mapBaseControl.drawMultiPolygon(multiPolygons, attris, operations.getOperation());
    }

    @Override
    public <T> Object getAttributeByKey(PointF pointF, String key, T defaultObject) {
        return mapBaseControl.getAttributeByKey(pointF, key, defaultObject);
    }

    @Override
    public List<JsonObject> getAllAttributeByPoint(PointF pointF) {
        return mapBaseControl.getAllAttributeByPoint(pointF);
    }

    @Override
    public void moveToLocation(LatLng target, double zoom) {
        // The target is copied into a new LatLng, and this overload always animates over 1000 ms.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(target.getLatitude(), target.getLongitude()))
                .zoom(zoom)
                .build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), 1000);
    }

    @Override
    public void moveToLocation(LatLng target, double zoom, int duration) {
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(target.getLatitude(), target.getLongitude()))
                .zoom(zoom)
                .build();
        // duration goes straight to animateCamera as milliseconds.
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), duration);
    }

    @Override
    public double getCurrentAreaOrLength() {
        return landControl.getCurrentAreaOrLength();
    }

    @Override
    public void clearAllDraw() {
        // Clears only through the drawing control; side labels and txtIds are not touched.
        landControl.clearAllDraw();
    }

    @Override
    public boolean drawLocus(List<LatLng> points, int startIcon, int endIcon, LandDrawOperations operations) {
        return mapBaseControl.drawLocus(points, startIcon, endIcon, operations.getOperation());
    }

    @Override
    public boolean drawLocus(List<LatLng> points, LandDrawOperations operations) {
        return mapBaseControl.drawLocus(points, operations.getOperation());
    }

    @Override
    public void drawPoint(LatLng point, String sourceId, String layerId, int iconResId) {
        mapBaseControl.drawPoint(point, sourceId, layerId, iconResId);
    }

    @Override
    public void clearLocus() {
        mapBaseControl.clearLocus();
    }

    @Override
    public void clearPoint(String sourceId, String layerId) {
        mapBaseControl.clearPoint(sourceId, layerId);
    }

    @Override
    public List<LatLng> getLocusPoints() {
        return mapBaseControl.getLocusPoints();
    }

    @Override
    public String drawText(LatLng point, String text, String textColor, float textSize) {
        // Labels drawn through this call are not added to txtIds, so the side-label code never
        // removes them.
        return mapBaseControl.drawText(point, text, textColor, textSize);
    }

    @Override
    public void removeText(String markId) {
        mapBaseControl.removeText(markId);
    }

    @Override
    public void removeAllText() {
        // txtIds is not cleared here, so it may still hold ids of labels this call removed.
        mapBaseControl.removeAllText();
    }

    @Override
    public void isShowAllText(boolean isShow) {
        mapBaseControl.isShowAllText(isShow);
    }

    @Override
    public String drawVectorLayer(String url, String areaColor, String lineColor) {
        return mapBaseControl.drawVectorLayer(url, areaColor, lineColor);
    }

    @Override
    public String drawVectorLayer(String url, PropertyValue areaColor, PropertyValue lineColor) {
        return mapBaseControl.drawVectorLayer(url, areaColor, lineColor);
    }

    @Override
    public void removeVectorLayer(String layerId) {
        mapBaseControl.removeVectorLayer(layerId);
    }

    @Override
    public void removeAllVectorLayer() {
        mapBaseControl.removeAllVectorLayer();
    }

    @Override
    public void setLayerTransparency(String layerKey, float transparency) {
        mapBaseControl.setLayerTransparency(layerKey, transparency);
    }

}
