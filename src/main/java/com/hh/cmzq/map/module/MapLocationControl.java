/*
 * Gets device location fixes through MapLocationOperation and, when built with a map, shows each
 * fix as an icon and centres the camera on it. Both constructors go through initLocation, which
 * configures the operation and registers one listener. startLocation and stopLocation only start
 * and stop that operation. The listener passes each fix to the optional callback and stops after
 * the first one unless cycling is on. It then stores the fix in mCurPoint for the marker and
 * camera code. The map constructor asks for single, non-high-accuracy fixes with no callback.
 */
package com.hh.cmzq.map.module;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.hh.cmzq.R;
import com.hh.cmzq.map.location.IMapLocationChangedListener;
import com.hh.cmzq.map.location.MapLocationOperation;
import com.hh.cmzq.map.location.TransformGcj02ToWgs84;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;
import com.mapbox.services.commons.geojson.Point;
import com.mapbox.services.commons.models.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc :  定位模块
 */
public class MapLocationControl implements IMapLocation {
    private Context context;
    private MapboxMap map;
    private MapLocationOperation mLocationOperations;
    /**
     * Last fix as a GeoJSON point; the listener sets it before addMarkerLayer and moveToLocation
     * read it.
     */
    private Point mCurPoint;
    private static String TAG = "MapLocationControl";

    public MapLocationControl(MapboxMap mapbox, Context context, boolean isAutoLocation) {
        this.map = mapbox;
        this.context = context;
        initLocation(isAutoLocation, false, false, null);
    }

    /**
     * 定位初始化
     */
    public MapLocationControl(Context context, boolean isAutoLocation, boolean isCycleLocation,
                              boolean isHighAccuracy, IMapLocationChangedListener changedListener) {
        // This constructor leaves map null, so no icon, marker or camera work is done.
        this.context = context;
        initLocation(isAutoLocation, isCycleLocation, isHighAccuracy, changedListener);
    }

    private void initLocation(boolean isAutoLocation,
                              boolean isCycleLocation,
                              boolean isHighAccuracy,
                              IMapLocationChangedListener locationChangedListener) {
        // The icon is registered under location_image, the name the marker layer draws.
        if (null != map)
            map.addImage("location_image", BitmapFactory.decodeResource(context.getResources(), R.mipmap.current_location));

        mLocationOperations = new MapLocationOperation(context.getApplicationContext());
        mLocationOperations.setAccuracyLevel(isHighAccuracy ? MapLocationOperation.AccuracyLevel.SUPER : MapLocationOperation.AccuracyLevel.HEIGHT);
        mLocationOperations.setInterval(2500);
        mLocationOperations.setTransform(new TransformGcj02ToWgs84());
        mLocationOperations.setMapLocationChangedListener((location, adCode) -> {
            if (null != locationChangedListener)
                locationChangedListener.onMapLocationChangedListener(location, adCode);
            // Single-shot mode: the operation is stopped inside the first callback, so each
            // startLocation call handles one fix and then stops.
            if (!isCycleLocation)
                mLocationOperations.stop();
            // Position takes longitude first, then latitude.
            mCurPoint = Point.fromCoordinates(Position.fromCoordinates(location.getLongitude(), location.getLatitude()));
            // Without a map (the listener constructor) the fix only goes to the listener.
            if (null != map) {
                addMarkerLayer(0);
                moveToLocation();
            }
        });
        if (isAutoLocation)
            startLocation();
    }

    /**
     * 开始定位
     */
    @Override
    public void startLocation() {
        mLocationOperations.start();
    }

    /**
     * 停止定位
     */
    @Override
    public void stopLocation() {
        mLocationOperations.stop();
    }

    /**
     * 修改定位图标
     */
    @Override
    public void setLocationImage(int resourceId) {
        // Registering again under the same name changes the icon the marker layer uses; with no
        // map this does nothing.
        if (null != map)
            map.addImage("location_image", BitmapFactory.decodeResource(context.getResources(), resourceId));
    }

    /**
     * 添加图标图层
     */
    private void addMarkerLayer(float rotation) {
        //Add feature collection source
        List<Feature> markerCoordinates = new ArrayList<>();
        markerCoordinates.add(Feature.fromGeometry(mCurPoint));
        FeatureCollection markerFeatureCollection = FeatureCollection.fromFeatures(markerCoordinates);
        //Add symbol layer icon to map
        if (map.getSource("location_source") == null) {
            GeoJsonSource markerSource = new GeoJsonSource("location_source", markerFeatureCollection);
            map.addSource(markerSource);
            SymbolLayer markerSymbolLayer = new SymbolLayer("location_layer", "location_source");
            markerSymbolLayer.setProperties(PropertyFactory.iconImage("location_image"),PropertyFactory.iconRotate(rotation));
            map.addLayerAbove(markerSymbolLayer, "background_layer");
        } else {
            GeoJsonSource markerSource = (GeoJsonSource) map.getSource("location_source");
            markerSource.setGeoJson(markerFeatureCollection);
            map.getLayer("location_layer").setProperties(PropertyFactory.iconImage("location_image"),PropertyFactory.iconRotate(rotation));
        }
    }

    private void moveToLocation() {
        // Centres on the last fix at a fixed zoom of 16 over 1000 ms, whatever the current zoom.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(mCurPoint.getCoordinates().getLatitude(), mCurPoint.getCoordinates().getLongitude())).zoom(16).build();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),1000);
    }
}
