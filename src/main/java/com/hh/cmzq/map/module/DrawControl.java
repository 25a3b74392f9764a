/*
 * Adapts the ILand drawing contract to a DrawLandManager created for the given map, and most
 * methods simply forward to that manager. Methods that add points first compare the manager's
 * current DrawType with the mode they need. When the two differ, they call startDraw before adding
 * the point. doPoint, undo and getEditorPoints read back the manager's edited land or measure-line
 * points, and land points win when both exist.
 */
package com.hh.cmzq.map.module;

import android.graphics.Color;
import android.graphics.Point;
import android.text.TextUtils;

import com.hh.cmzq.map.draw.DrawLandManager;
import com.hh.cmzq.map.draw.DrawType;
import com.hh.cmzq.map.draw.IDrawLandManager;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.ArrayList;
import java.util.List;

public class DrawControl implements ILand {

    private final IDrawLandManager landManager;
    /**
     * Both colors start as white and change only when setOperations receives a non-empty color
     * string.
     */
    private int lineColor = Color.parseColor("#ffffff");
    private int polygonColor = Color.parseColor("#ffffff");
    private float polygonAlpha = 0.5f;
    private MapboxMap map;

    public DrawControl(MapboxMap map) {
        this.map = map;
        landManager = new DrawLandManager(map);
    }


    @Override
    public void setOperations(LandDrawOperations.Operation op) {
        // A null or empty string keeps the current value, so callers can change one setting at a
        // time. For example, an Operation with an empty line color and alpha 0.8 leaves the line
        // white but sets alpha to 0.8. A non-empty string goes straight to Color.parseColor, which
        // throws IllegalArgumentException for text it cannot parse.
        lineColor = TextUtils.isEmpty(op.getLineColor()) ? lineColor : Color.parseColor(op.getLineColor());
        polygonColor = TextUtils.isEmpty(op.getPolygonColor()) ? polygonColor : Color.parseColor(op.getPolygonColor());
        // Zero counts as unset, so an alpha of exactly 0 is never applied and the value stays at
        // its previous 0.5 by default.
        polygonAlpha = op.getPolygonAlpha() == 0 ? polygonAlpha : op.getPolygonAlpha();
        landManager.setDrawOperations(op);
    }

    @Override
    public void landShow(List<LatLng> latLngs) {
        landManager.drawShow(DrawType.DRAW_LAND, latLngs);
    }

    @Override
    public void lineShow(List<LatLng> latLngs) {
        landManager.drawShow(DrawType.MEASURE_LENGTH, latLngs);
    }


    @Override
    public void appendPolygonPoint(LatLng latLng) {
        // startDraw runs only when the mode is not already DRAW_LAND, so consecutive polygon
        // points skip it and are just added.
        if (landManager.getDrawType() == null || landManager.getDrawType() != DrawType.DRAW_LAND) {
            landManager.startDraw(DrawType.DRAW_LAND);
        }
        landManager.add(latLng);
    }

    @Override
    public void appendLinePoint(LatLng latLng) {
        if (landManager.getDrawType() == null || landManager.getDrawType() != DrawType.MEASURE_LENGTH) {
            landManager.startDraw(DrawType.MEASURE_LENGTH);
        }
        landManager.add(latLng);
    }

    @Override
    public void appendPoint(LatLng latLng) {
        if (landManager.getDrawType() == null || landManager.getDrawType() != DrawType.DRAW_POINT) {
            landManager.startDraw(DrawType.DRAW_POINT);
        }
        landManager.add(latLng);
    }

    /**
     * Adds a point in DO_POINT mode and returns the edit geometry. That is the land's points with
     * the first point appended again to close the ring, otherwise a new list copying the
     * measure-line points, otherwise null. For land points A, B and C the result is A, B, C, A.
     */
    @Override
    public List<LatLng> doPoint(LatLng latLng) {
        if (landManager.getDrawType() == null || landManager.getDrawType() != DrawType.DO_POINT) {
            landManager.startDraw(DrawType.DO_POINT);
        }
        landManager.add(latLng);
        if (landManager.getEditDrawLand() != null) {
            List<LatLng> latLngs = landManager.getEditDrawLand().getLandEntities();
            // A null or empty land list is returned as it is, without closing.
            if (latLngs != null && !latLngs.isEmpty()) latLngs.add(latLngs.get(0));
            return latLngs;
        }
        if (landManager.getEditMeasureLength() != null) {
            List<LatLng> latLngs = new ArrayList<>();
            latLngs.addAll(landManager.getEditMeasureLength().getLandEntities());
            return latLngs;
        }
        return null;
    }

    @Override
    public void doneDraw() {
        landManager.complete();
    }

    /**
     * Undoes through the manager, then returns the land ring closed the same way as doPoint.
     * Measure-line points come back uncopied and only while the mode is DO_POINT; otherwise the
     * result is null.
     */
    @Override
    public List<LatLng> undo() {
        landManager.undo();
        if (landManager.getEditDrawLand() != null) {
            List<LatLng> latLngs = landManager.getEditDrawLand().getLandEntities();
            if (latLngs != null && !latLngs.isEmpty()) latLngs.add(latLngs.get(0));
            return latLngs;
        }
        if (landManager.getDrawType()== DrawType.DO_POINT && landManager.getEditMeasureLength() != null) {
            return landManager.getEditMeasureLength().getLandEntities();
        }
        return null;
    }


    @Override
    public int checkPointAndUpdatePoint(Point point, boolean move) {
        return landManager.checkPointAndUpdateDrawPoint(point, move);
    }

    @Override
    public boolean isTouchPoint(Point point) {
        return landManager.touchPoint(point);
    }

    @Override
    public List<Polygon> getPolygons() {
        return landManager.getPolygons();
    }

    @Override
    public Polygon getSelectLand(Point point) {
        return landManager.getSelectLand(point);
    }

    @Override
    public Polygon getEditorLand() {
        return landManager.getEditorLand();
    }

    @Override
    public void refreshEditorLand(List<LatLng> points) {
        landManager.refreshEditorLand(points);
    }

    @Override
    public Polygon getEditorLand(Point point) {
        return landManager.getEditorLand(point);
    }

    @Override
    public Polygon getEditorLine() {
        return landManager.getEditorLine();
    }

    @Override
    public void removeEditorDraw() {
        landManager.removeEditorDraw();
    }


    @Override
    public double getCurrentAreaOrLength() {
        return landManager.getCurrentAreaOrLength();
    }

    @Override
    public void clearAllDraw() {
        landManager.flushManager();
    }

    /**
     * Prefers land points over measure-line points and returns null when neither exists. Unlike
     * doPoint and undo, it does not close the land points with a repeated first point.
     */
    @Override
    public List<LatLng> getEditorPoints() {
        List<LatLng> measurePoints = null, landPoints = null;
        if (landManager.getEditMeasureLength() != null) {
            measurePoints = landManager.getEditMeasureLength().getLandEntities();
        }
        if (landManager.getEditDrawLand() != null) {
            landPoints = landManager.getEditDrawLand().getLandEntities();
        }
        return landManager.getEditDrawLand() != null ? landPoints : measurePoints;
    }

    @Override
    public boolean isDoPointModel() {
        return landManager.getDrawType() == DrawType.DO_POINT;
    }


}
