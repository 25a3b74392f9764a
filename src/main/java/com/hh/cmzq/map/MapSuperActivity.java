/*
 * Hosts a MapView in an activity and passes the loaded MapboxMap to subclasses through abstract
 * callbacks. initView finds the view, gives it the saved state and installs a loading listener.
 * The map field stays null until onLoadingFinish, so subclasses may rely on it only from
 * mapInitSuccess onward.
 */
package com.hh.cmzq.map;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.hh.cmzq.R;
import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.constant.SatelliteTypeEnum;
import com.hh.cmzq.map.widget.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.commons.models.Position;

import java.util.List;

/**
 * 地图扩展AC
 */
public abstract class MapSuperActivity extends SuperActivity {
    protected MapView mapView;
    protected MapboxMap map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    int setContentView() {
        // setConView is called twice when it is non-zero, so it must return the same value each
        // time. Returning 0 selects the default layout.
        return setConView() != 0 ? setConView() : R.layout.activity_map_super;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mapView = findViewById(R.id.id_map_view);
        // An exception from mapView.onCreate is only printed, so initMap still runs and installs
        // the listener.
        try {
            mapView.onCreate(savedInstanceState);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initMap();
    }

    /**
     * 加载地图
     */
    private void initMap() {
        mapView.setOnMapLoadingListener(new MapView.OnMapLoadingListener() {
            @Override
            public void onLoadingStart() {
                mapInitStart();
            }

            @Override
            public void onLoadingFailed() {
                mapInitFailed();
            }

            @Override
            public void onLoadingFinish(MapboxMap mapboxMap) {
                // The field is set before the zoom cap and mapInitSuccess, so both see the loaded
                // map.
                map = mapboxMap;
                // The zoom cap is 21.0 for the MAPBOX or GAGO_MAP satellite types and 17.49 for
                // any other type.
                map.setMaxZoomPreference(MapConstant.getSatelliteTypeEnum() == SatelliteTypeEnum.MAPBOX
                            || MapConstant.getSatelliteTypeEnum() == SatelliteTypeEnum.GAGO_MAP ?
                            21.0 : 17.49);
                mapView.hideLogo(map);
                mapInitSuccess(map);
            }
        });
    }

    protected abstract int setConView();
    protected abstract void mapInitStart();
    protected abstract void mapInitFailed();
    protected abstract void mapInitSuccess(MapboxMap map);
    protected abstract void mapDrawPointModifyCallback();
    protected abstract void mapDrawDragCallback(List<Position> position);
    protected abstract void getAllLandInfoCallback(List<JsonObject> properties);
}
