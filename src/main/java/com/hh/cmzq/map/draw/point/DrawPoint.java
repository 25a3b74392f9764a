/*
 * Keeps an ordered list of coordinates and shows them on a Mapbox map as symbols from one GeoJSON
 * source and one symbol layer. Each edit (add, change, delete, undo, clear) changes the list and
 * then calls draw, which rebuilds every feature from the whole list. touchPoint maps a screen tap
 * back to a list index, which callers can then pass to change, delete or undo.
 */
package com.hh.cmzq.map.draw.point;

import android.graphics.PointF;

import com.google.gson.JsonObject;
import com.hh.cmzq.map.utils.DensityUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;
import com.mapbox.services.commons.models.Position;

import java.util.ArrayList;
import java.util.List;

public class DrawPoint implements IDrawPoint {
    public static final String FARM_POINT_ICON = "farm_point_icon";
    private static final String FARM_POINT_SOURCE = "farm_point_source";
    private static final String FARM_POINT_LAYER = "farm_point_layer";
    private MapboxMap mMap;
    /**
     * Position in this list is the point's identity: the index stored on each feature, returned by
     * touchPoint and taken by change, delete and undo.
     */
    private List<LatLng> mLandEntities;

    public DrawPoint(MapboxMap map) {
        this.mMap = map;
        this.mLandEntities = new ArrayList<>();
    }

    @Override
    public void add(LatLng latLng) {
        mLandEntities.add(latLng);
        draw();
    }

    @Override
    public void change(LatLng latLng, int index) {
        // Replaces the entry at index. When index equals the size nothing is removed and the point
        // is appended; an index beyond the size makes List.add throw IndexOutOfBoundsException.
        if (mLandEntities.size() > index) {
            mLandEntities.remove(index);
        }
        mLandEntities.add(index, latLng);
        draw();
    }

    private void draw() {
        List<Feature> features = new ArrayList<>();
        for (int i = 0; i < mLandEntities.size(); i++) {
            LatLng latLng = mLandEntities.get(i);
            JsonObject json = new JsonObject();
            // Indexes are recomputed on every draw, so after deleting entry 1 of three points the
            // former entry 2 is tagged 1.
            json.addProperty("index", i);
            // GeoJSON positions take longitude before latitude, the reverse of LatLng's order.
            features.add(Feature.fromGeometry(com.mapbox.services.commons.geojson.Point
                    .fromCoordinates(Position.fromCoordinates(latLng.getLongitude(), latLng.getLatitude())), json));
        }

        FeatureCollection featureCollection = FeatureCollection.fromFeatures(features);
        // The source and layer are created together on the first draw only; later draws just
        // replace the source data.
        if (null == mMap.getSource(FARM_POINT_SOURCE)) {
            GeoJsonSource geoJsonSource = new GeoJsonSource(FARM_POINT_SOURCE, featureCollection);
            mMap.addSource(geoJsonSource);
            SymbolLayer symbolLayer = new SymbolLayer(FARM_POINT_LAYER, FARM_POINT_SOURCE);

            symbolLayer.setProperties(PropertyFactory.iconImage("FARM_POINT_ICON"));
            mMap.addLayer(symbolLayer);
        } else {
            ((GeoJsonSource) mMap.getSource(FARM_POINT_SOURCE)).setGeoJson(featureCollection);
        }
    }

    @Override
    public void complete(int index) {
    }

    @Override
    public void delete(int index) {
        // -1 is touchPoint's miss value, so a missed tap removes nothing and skips the redraw.
        if (index == -1) {
            return;
        }
        if (mLandEntities.size() > index) {
            mLandEntities.remove(index);
        }
        draw();
    }

    @Override
    public void undo(int index) {
        // Same handling as delete: -1 returns at once, and an out-of-range index only triggers a
        // redraw.
        if (index == -1) {
            return;
        }
        if (mLandEntities.size() > index) {
            mLandEntities.remove(index);
        }
        draw();
    }

    @Override
    public int touchPoint(android.graphics.Point point) {
        for (int i = 0; i < mLandEntities.size(); i++) {
            LatLng latLng = mLandEntities.get(i);
            PointF screenLocation = mMap.getProjection().toScreenLocation(latLng);
            // The hit box is centred 20 dp above the projected coordinate. With d = dip2px(20) and
            // a point projected to (100, 200), a tap hits when |x - 100| < d and y lies strictly
            // between 200 - 2d and 200; the first matching index wins.
            PointF pointF = new PointF(screenLocation.x, screenLocation.y - DensityUtil.dip2px(20.0F));
            if (Math.abs(point.x - pointF.x) < DensityUtil.dip2px(20.0F)
                    && Math.abs(point.y - pointF.y) < DensityUtil.dip2px(20.0F)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the live list rather than a copy, so edits made through it reach the map only on the
     * next draw.
     */
    public List<LatLng> getLandEntities() {
        return mLandEntities;
    }

    public void clear() {
        mLandEntities.clear();
        draw();
    }
}
