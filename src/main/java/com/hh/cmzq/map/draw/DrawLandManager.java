/*
 * Coordinates the land outlines, measuring lines and marked points drawn on one Mapbox map, and
 * routes each tap, drag, undo, delete and complete to the item being edited. The mode in mDrawType
 * picks the target: DRAW_LAND edits mEditLand, MEASURE_LENGTH edits mMeasureLength, DRAW_POINT
 * edits the point at mSelectIndex in the shared DrawPoint, and DO_POINT first builds a line that
 * becomes a land once it is closed on its first vertex. startDraw opens a mode, add and
 * checkPointAndUpdateDrawPoint feed it, and complete or delete close it by setting mDrawType back
 * to null. When no mode is active, selectLand can reopen one on an existing item.
 */
package com.hh.cmzq.map.draw;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.hh.cmzq.map.draw.point.DrawPoint;
import com.hh.cmzq.map.module.LandDrawOperations;
import com.hh.cmzq.map.utils.DensityUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Draw Manager
 */
public class DrawLandManager implements IDrawLandManager {

    /**
     * The land receiving edits. It is also held in mDrawLandList, so removing it means deleting it
     * and taking it out of that list.
     */
    private DrawLand mEditLand; //当前编辑
    private DrawPoint mDrawPoint; //点
    private MeasureLength mMeasureLength; //测距
    private DrawType mDrawType; //当前绘制类型
    /**
     * Lands made by startDraw, by closing a DO_POINT line, or by refreshEditorLand. getPolygons
     * and getSelectLand scan them in insertion order.
     */
    private List<DrawLand> mDrawLandList;
    /**
     * Every measuring line started so far. delete removes all of them, not only the one being
     * edited.
     */
    private List<MeasureLength> mMeasureLengthList;
    private MapboxMap mMap;
    /**
     * Index into DrawPoint's point list of the selected point, or -1 when none is selected. In
     * DRAW_POINT mode, -1 makes the next add append a point instead of moving one.
     */
    private int mSelectIndex = -1;
    /**
     * Holds the last vertex index returned by an item's updatePoint. It is reset to -1 whenever a
     * mode ends.
     */
    private int pointForListIndex = -1;

    /**
     * Both lists start empty. The single DrawPoint holder is made here and kept for the manager's
     * lifetime; flushManager clears it rather than replacing it.
     */
    public DrawLandManager(MapboxMap map) {
        this.mMap = map;
        this.mDrawLandList = new ArrayList<>();
        this.mMeasureLengthList = new ArrayList<>();
        mDrawPoint = new DrawPoint(this.mMap);
    }

    /**
     * 开始加一个Draw 同一时间只能有一个Draw在进行接受绘制
     *
     * @param type
     */
    @Override
    public void startDraw(DrawType type) {
        // Switching to a different mode first completes the current item, so it is finished rather
        // than left half-edited. Restarting the same mode skips this and opens a new item beside
        // the old one, which stays in its list.
        if (mDrawType != null && mDrawType != type) {
            complete();
        }
        mDrawType = type;
        switch (mDrawType) {
            case DRAW_LAND:
                mEditLand = new DrawLand(mMap, UUID.randomUUID().toString());
                mDrawLandList.add(mEditLand);
                break;
            // DO_POINT starts out as a measuring line and turns into a land only in add.
            // DRAW_POINT has no case here because all points live in the one mDrawPoint.
            case MEASURE_LENGTH:
            case DO_POINT:
                mMeasureLength = new MeasureLength(mMap, UUID.randomUUID().toString());
                mMeasureLengthList.add(mMeasureLength);
                break;
        }
    }

    @Override
    public void drawShow(DrawType type, List<LatLng> showLatLngList) {
        // Opens a fresh item through startDraw and fills it from the given coordinates in one
        // call. For DRAW_POINT and DO_POINT the mode is opened but nothing is filled in.
        startDraw(type);
        switch (mDrawType) {
            case DRAW_LAND:
                mEditLand.showLand(showLatLngList);
                break;
            case MEASURE_LENGTH:
                mMeasureLength.showLine(showLatLngList);
                break;
        }
    }

    /**
     * 加一个点
     *
     * @param latLng
     */
    public void add(LatLng latLng) {
        // Sends the coordinate to the item of the current mode. mDrawType must already be set by
        // startDraw or selectLand, since switching on null throws NullPointerException.
        switch (mDrawType) {
            case DRAW_LAND:
                if (mEditLand == null) {
                    throw new RuntimeException("请先点击开始勾画");
                }
                mEditLand.add(latLng);
                break;
            case MEASURE_LENGTH:
                mMeasureLength.add(latLng);
                break;
            case DRAW_POINT:
                // With nothing selected, the tap appends a point and selects it. For example, with
                // 3 points stored mSelectIndex becomes 3, the new point's index. Later taps then
                // move that point through change until complete or undo sets the index back to -1.
                if (mSelectIndex == -1) {
                    mSelectIndex = mDrawPoint.getLandEntities().size();
                    mDrawPoint.add(latLng);
                } else {
                    mDrawPoint.change(latLng, mSelectIndex);
                }
                break;
            case DO_POINT:
                List<LatLng> measureLatLngList = mMeasureLength.getLandEntities();
                // The line closes only if it has at least 3 vertices, the tap falls within the 14
                // dp box around the first vertex, and the polygon does not cross itself. For
                // example, after vertices A, B, C a tap near A copies A, B and C into a new land,
                // then appends A again to close the ring.
                if (!measureLatLngList.isEmpty() && measureLatLngList.size() > 2 && isOverlap(mMeasureLength.getLandEntities().get(0), latLng)
                        && LandUtils.getPolygon(mMeasureLength.getLandEntities()).isSimple()) {
                    mEditLand = new DrawLand(mMap, UUID.randomUUID().toString());
                    mDrawLandList.add(mEditLand);
                    for (LatLng vertex : measureLatLngList) {
                        mEditLand.add(vertex);
                    }
                    mEditLand.add(measureLatLngList.get(0));
                    // The length label is drawn, then delete is called on the line. The line
                    // object stays referenced by mMeasureLength and mMeasureLengthList, so undo
                    // can draw it again.
                    mMeasureLength.drawLength();
                    mMeasureLength.delete();
                } else {
                    // Otherwise, including the first two taps, the tap becomes a new vertex of the
                    // line.
                    mMeasureLength.add(latLng);
                }
                break;
        }
    }

    //两点是否在重叠
    private boolean isOverlap(LatLng first, LatLng second) {
        // The comparison is in screen pixels, not degrees, so the snap tolerance is the same at
        // every zoom. Two points count as one when each axis differs by less than 14 dp, which is
        // a square box rather than a circle.
        PointF firstPoint = mMap.getProjection().toScreenLocation(first);
        PointF secondPoint = mMap.getProjection().toScreenLocation(second);
        return Math.abs(secondPoint.x - firstPoint.x) < DensityUtil.dip2px(14) && Math.abs(secondPoint.y - firstPoint.y) < DensityUtil.dip2px(14);
    }

    /**
     * 删除当前的编辑项
     */
    public void delete() {
        // All measuring lines go, and mMeasureLength is dropped before the mode is even checked.
        for (MeasureLength edit : mMeasureLengthList) {
            edit.delete();
        }
        mMeasureLengthList.clear();
        mMeasureLength = null;
        // With no mode active, whatever was last left referenced is removed: the current land if
        // there is one, otherwise the point at mSelectIndex.
        if (mDrawType == null) {
            if (mEditLand != null) {
                mEditLand.delete();
                mDrawLandList.remove(mEditLand);
                mEditLand = null;
            } else if (mDrawPoint != null) {
                mDrawPoint.delete(mSelectIndex);
            }
        } else {
            switch (mDrawType) {
                case DRAW_LAND:
                    if (mEditLand == null) {
                        throw new RuntimeException("请先点击开始勾画");
                    }
                    mEditLand.delete();
                    mDrawLandList.remove(mEditLand);
                    mEditLand = null;
                    break;
                case DRAW_POINT:
                    // The selection is cleared after removal, so the next add in this mode appends
                    // a fresh point.
                    mDrawPoint.delete(mSelectIndex);
                    mSelectIndex = -1;
                    break;
                case DO_POINT:
                    // A shape already closed into a land goes with its line.
                    if (mEditLand != null) {
                        mEditLand.delete();
                        mDrawLandList.remove(mEditLand);
                        mEditLand = null;
                    }
                    break;
            }
            // The mode ends here, so further edits need startDraw or selectLand.
            mDrawType = null;
            pointForListIndex = -1;
        }
    }

    /**
     * 撤回上一步
     */
    public void undo() {
        // With no mode active there is no step to take back, so the call does nothing.
        if (mDrawType == null) {
            return;
        }
        switch (mDrawType) {
            case DRAW_LAND:
                if (mEditLand == null) {
                    throw new RuntimeException("请先点击开始勾画");
                }
                mEditLand.undo();
                break;
            case DO_POINT:
                // In DO_POINT a closed land is undone as one step. The land is removed and the
                // line it came from is drawn again, which returns the user to the open line.
                if (mEditLand != null) {
                    mDrawLandList.remove(mEditLand);
                    mEditLand.delete();
                    mEditLand = null;
                    if (mMeasureLength != null) {
                        mMeasureLength.delete();
                        mMeasureLength.draw();
                    }
                } else if (mMeasureLength != null) {
                    mMeasureLength.undo();
                }
                break;
            case MEASURE_LENGTH:
                mMeasureLength.undo();
                break;
            case DRAW_POINT:
                // For points, undo removes the point at mSelectIndex and clears the selection.
                mDrawPoint.delete(mSelectIndex);
                mSelectIndex = -1;
                break;
        }
    }

    /**
     * 完成绘制
     */
    public void complete() {
        // Returns early with no mode, so startDraw's switch-mode call is a no-op the first time.
        if (mDrawType == null) {
            return;
        }
        switch (mDrawType) {
            case DRAW_LAND:
                mEditLand.complete();
                mEditLand = null;
                break;
            case DO_POINT:
                // A DO_POINT line that was closed is finished as its land. The line is also taken
                // out of mMeasureLengthList, so later delete and flushManager passes no longer
                // reach it. A line that was never closed is completed as a measurement instead.
                if (mEditLand != null) {
                    mEditLand.complete();
                    mEditLand = null;
                    if (mMeasureLength != null) {
                        mMeasureLengthList.remove(mMeasureLength);
                        mMeasureLength.delete();
                        mMeasureLength = null;
                    }
                } else if (mMeasureLength != null) {
                    mMeasureLength.complete();
                    mMeasureLength = null;
                }
                break;
            case MEASURE_LENGTH:
                mMeasureLength.complete();
                mMeasureLength = null;
                break;
            case DRAW_POINT:
                // Points need no finishing step, so only the selection is dropped.
                mSelectIndex = -1;
                break;
        }
        mDrawType = null;
        pointForListIndex = -1;
    }

    @Override
    public List<Polygon> getPolygons() {
        // Returns one polygon per land, finished or still in edit, in creation order. Lines and
        // points are not included.
        List<Polygon> polygonList = new ArrayList<>();
        for (DrawLand drawLand : getDrawLands()) {
            polygonList.add(drawLand.getPolygon());
        }
        return polygonList;
    }

    /**
     * 判断是否选中其中一块地
     */
    public boolean selectLand(LatLng latLng) {
        // Lands are tried first, then points, then the current line. The first hit sets the mode,
        // so a point inside a land is picked only if no land claims the tap.
        if (mDrawType == null) {
            for (DrawLand drawLand : mDrawLandList) {
                if (drawLand.selectLand(latLng)) {
                    mEditLand = drawLand;
                    mDrawType = DrawType.DRAW_LAND;
                    return true;
                }
            }
            PointF pointF = mMap.getProjection().toScreenLocation(latLng);
            // Points are hit-tested in whole screen pixels; the float coordinates are truncated by
            // the int casts.
            mSelectIndex = mDrawPoint.touchPoint(new Point((int) pointF.x, (int) pointF.y));
            if (mSelectIndex != -1) {
                mDrawType = DrawType.DRAW_POINT;
                return true;
            }
            // Only mMeasureLength is tested, not the whole list. After complete it is null, so a
            // finished line cannot be picked here.
            if (mMeasureLength == null) {
                return false;
            } else if (mMeasureLength.selectLand(latLng)) {
                mDrawType = DrawType.MEASURE_LENGTH;
                return true;
            }
            return false;
        } else {
            // With a mode active, only items of that mode can be picked and the mode itself never
            // changes. In DO_POINT the method always returns false.
            switch (mDrawType) {
                case DRAW_LAND:
                    for (DrawLand drawLand : mDrawLandList) {
                        if (drawLand.selectLand(latLng)) {
                            mEditLand = drawLand;
                            return true;
                        }
                    }
                    break;
                case MEASURE_LENGTH:
                    if (mMeasureLength == null) {
                        return false;
                    } else if (mMeasureLength.selectLand(latLng)) {
                        return true;
                    }
                    break;
                case DRAW_POINT:
                    PointF pointF = mMap.getProjection().toScreenLocation(latLng);
                    // A miss leaves mSelectIndex at -1, so the next add appends rather than moves.
                    mSelectIndex = mDrawPoint.touchPoint(new Point((int) pointF.x, (int) pointF.y));
                    if (mSelectIndex != -1) {
                        return true;
                    }
                    break;
            }
            return false;
        }
    }

    @Override
    public boolean touchPoint(Point point) {
        // Forwards the screen point to the item being edited. In DO_POINT a closed land takes
        // precedence over the line, and with no mode the result is false.
        if (mDrawType == DrawType.DRAW_LAND) {
            return mEditLand.touchPoint(point);
        } else if (mDrawType == DrawType.MEASURE_LENGTH) {
            return mMeasureLength.touchPoint(point);
        } else if (mDrawType == DrawType.DRAW_POINT) {
            return checkPoint(point);
        } else if (mDrawType == DrawType.DO_POINT) {
            if (mEditLand != null) {
                return mEditLand.touchPoint(point);
            } else {
                return mMeasureLength.touchPoint(point);
            }
        }
        return false;
    }

    @Override
    public Polygon getPolygon() {
        return null;
    }

    @Override
    public boolean isUndo() {
        // This needs a land in edit and throws otherwise, even in line or point modes.
        if (mEditLand == null) {
            throw new RuntimeException("请先点击开始勾画");
        }
        return mEditLand.isUndo();
    }

    @Override
    public Polygon getSelectLand(Point point) {
        // Each land gets the screen point converted back to a coordinate. The first land that
        // claims it wins, and null means no land was hit.
        for (DrawLand drawLand : mDrawLandList) {
            if (drawLand.selectLand(mMap.getProjection().fromScreenLocation(new PointF(point.x, point.y)))) {
                return drawLand.getPolygon();
            }
        }
        return null;
    }

    @Override
    public Polygon getEditorLand(Point point) {
        // Returns the edited land only when the screen point falls on it.
        if (mEditLand != null && mEditLand.selectLand(mMap.getProjection().fromScreenLocation(new PointF(point.x, point.y)))) {
            return mEditLand.getPolygon();
        }
        return null;
    }

    @Override
    public Polygon getEditorLand() {
        if (mEditLand != null) {
            return mEditLand.getPolygon();
        }
        return null;
    }

    @Override
    public Polygon getEditorLine() {
        if (mMeasureLength != null) {
            return mMeasureLength.getPolygon();
        }
        return null;
    }

    @Override
    public void removeEditorDraw() {
        if (mEditLand != null) {
            mEditLand.delete();
            mDrawLandList.remove(mEditLand);
            mEditLand = null;
        }
        if (mMeasureLength != null) {
            mMeasureLength.delete();
            mMeasureLengthList.remove(mMeasureLength);
        }
        // Starts a fresh empty item of the same type, if one is being drawn. mMeasureLength still
        // refers to the removed line until startDraw replaces it.
        if (mDrawType != null) {
            startDraw(mDrawType);
        }
    }

    @Override
    public List<DrawLand> getDrawLands() {
        // Returns the live list, so any change a caller makes also changes this manager's lands.
        return mDrawLandList;
    }

    @Override
    public DrawLand getEditDrawLand() {
        return mEditLand;
    }

    @Override
    public MeasureLength getEditMeasureLength() {
        return mMeasureLength;
    }

    @Override
    public List<LatLng> getLandEntities() {
        return mDrawPoint.getLandEntities();
    }

    @Override
    public void refreshEditorLand(List<LatLng> latLngList) {
        if (mEditLand != null) {
            if (mEditLand != null) {
                mEditLand.delete();
                mDrawLandList.remove(mEditLand);
                mEditLand = null;
            }
            mEditLand = new DrawLand(mMap, UUID.randomUUID().toString());
            mDrawLandList.add(mEditLand);
            mEditLand.showLand(latLngList);
        }
    }


    public void setOnTouch(MotionEvent event) {
        // On finger down, delete is called on the edited land and line. On finger up,
        // moveToPosition gets the lift position. Moves in between are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mEditLand != null) {
                    mEditLand.delete();
                }
                if (mMeasureLength != null) {
                    mMeasureLength.delete();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                PointF pointF = new PointF(event.getX(), event.getY());
                if (mEditLand != null) {
                    mEditLand.moveToPosition(pointF);
                }
                if (mMeasureLength != null) {
                    mMeasureLength.moveToPosition(pointF);
                }
                break;
        }
    }

    @Override
    public DrawType getDrawType() {
        return mDrawType;
    }

    @Override
    public void setDrawOperations(LandDrawOperations.Operation operations) {
        // Writes static fields, so these styles apply to every DrawLand and MeasureLength in the
        // process, not just this manager's. Lines share one colour and width, and the polygon text
        // colour and size are reused for line labels. Color.parseColor throws
        // IllegalArgumentException on a string it cannot parse.
        DrawLand.lineColor = Color.parseColor(operations.getLineColor());
        DrawLand.polygonColor = Color.parseColor(operations.getPolygonColor());
        DrawLand.polygonAlpha = operations.getPolygonAlpha();
        DrawLand.polygonTextColor = Color.parseColor(operations.getPolygonTextColor());
        DrawLand.polygonTextSize = operations.getPolygonTextSize();
        DrawLand.lineWidth = operations.getLineWidth();

        MeasureLength.lineColor = Color.parseColor(operations.getLineColor());
        MeasureLength.lineWidth = operations.getLineWidth();
        MeasureLength.lineTextColor = Color.parseColor(operations.getPolygonTextColor());
        MeasureLength.lineTextSize = operations.getPolygonTextSize();
    }

    @Override
    public int updatePoint(Point point, boolean isMove) {
        return 0;
    }

    @Override
    public int checkPointAndUpdateDrawPoint(Point point, boolean isMove) {
        // Returns the vertex index the edited item reports, or -1 when there is no mode or no
        // item. The result is also stored in pointForListIndex in every case except a closed
        // DO_POINT land.
        DrawType drawType = getDrawType();
        if (drawType == null) {
            return -1;
        }
        switch (drawType) {
            case DRAW_LAND:
                DrawLand drawLand = getEditDrawLand();
                if (drawLand != null) {
                    pointForListIndex = getEditDrawLand().updatePoint(point, isMove);
                    return pointForListIndex;
                }
                break;
            case DO_POINT:
                if (mEditLand != null) {
                    int pointIndex = mEditLand.updatePoint(point, isMove);
                    if (pointIndex == -1) {
                        return pointIndex;
                    }
                    // After a vertex of a closed DO_POINT land moves, the old line's label is
                    // redrawn at the land's new centre, showing the length LandUtils.getLength
                    // gives for its polygon.
                    LatLng centerLatLng = LandUtils.getCenter(mEditLand.getPolygon());
                    double length = LandUtils.getLength(mEditLand.getPolygon());
                    if (centerLatLng != null) {
                        mMeasureLength.drawLength(centerLatLng, length);
                    }
                    return pointIndex;
                } else if (mMeasureLength != null) {
                    pointForListIndex = mMeasureLength.updatePoint(point, isMove);
                    return pointForListIndex;
                }
                break;
            case MEASURE_LENGTH:
                MeasureLength measureLength = getEditMeasureLength();
                if (measureLength != null) {
                    pointForListIndex = getEditMeasureLength().updatePoint(point, isMove);
                    return pointForListIndex;
                }
                break;
            case DRAW_POINT:
                // In point mode, a touch within 14 dp of the current point is passed to add at the
                // touched coordinate. The method returns 0 whether or not that happened.
                if (checkPoint(point)) {
                    add(mMap.getProjection().fromScreenLocation(new PointF(point.x, point.y)));
                }
                return 0;
        }
        return -1;
    }

    @Override
    public double getCurrentAreaOrLength() {
        // Lands report their area and lines their own measure. Otherwise, including DRAW_POINT,
        // the result is 0. mDrawType must not be null.
        switch (mDrawType) {
            case DRAW_LAND:
                if (mEditLand != null) {
                    return mEditLand.getArea();
                }
                break;
            case DO_POINT:
                if (mEditLand != null) {
                    return mEditLand.getArea();
                } else if (mMeasureLength != null) {
                    return mMeasureLength.getCurrentAreaOrLength();
                }
                break;
            case MEASURE_LENGTH:
                if (mMeasureLength != null) {
                    return mMeasureLength.getCurrentAreaOrLength();
                }
                break;
        }
        return 0;
    }

    /**
     * 选择点
     *
     * @param point
     * @return
     */
    private boolean checkPoint(Point point) {
        // Uses the same 14 dp square test as isOverlap, against the point getCurrentPoint returns.
        if (getCurrentPoint() == null) {
            return false;
        }
        LatLng latLng = getCurrentPoint();
        PointF target = mMap.getProjection().toScreenLocation(latLng);
        if (Math.abs(point.x - target.x) < DensityUtil.dip2px(14) && Math.abs(point.y - target.y) < DensityUtil.dip2px(14)) {
            return true;
        }
        return false;
    }


    @Override
    public void flushManager() {
        // Clears every land, line and point and ends any mode. The edited land and line references
        // are then also deleted and set to null.
        if (mDrawLandList.size() > 0) {
            for (DrawLand drawLand : mDrawLandList) {
                drawLand.delete();
            }
        }
        if (mMeasureLengthList.size() > 0) {
            for (MeasureLength length : mMeasureLengthList) {
                length.delete();
            }
        }
        mMeasureLengthList.clear();
        mDrawLandList.clear();
        // The points are cleared in the same pass, and with them the selection.
        mDrawPoint.clear();
        mSelectIndex = -1;
        if (mEditLand != null) {
            mEditLand.delete();
            mEditLand = null;
        }
        if (mMeasureLength != null) {
            mMeasureLength.delete();
            mMeasureLength = null;
        }
        mDrawType = null;
        pointForListIndex = -1;
    }

    public LatLng getCurrentPoint() {
        // The current point is the selected one, or the latest added when nothing is selected. For
        // example, with 4 points and no selection it is index 3. With none stored the index is -1,
        // which gives null.
        List<LatLng> latLngList = mSelectIndex == -1 ? mDrawPoint.getLandEntities() : mDrawPoint.getLandEntities();
        int selectIndex = mSelectIndex == -1 ? mDrawPoint.getLandEntities().size() - 1 : mSelectIndex;
        // 没有可用的点
        if (selectIndex < 0 || selectIndex >= latLngList.size()) {
            return null;
        }
        return latLngList.get(selectIndex);
    }
}
