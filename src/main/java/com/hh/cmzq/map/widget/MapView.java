/*
 * Extends the Mapbox map view so that each instance loads the bundled local style and reports
 * loading progress through one optional listener. The map-changed callback registered at
 * construction turns change codes into start, finish or failure events. On finish it fetches the
 * MapboxMap asynchronously, registers two marker images on it, then hands the map to the listener.
 * Each view also carries a random id made when it is created.
 */
package com.hh.cmzq.map.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;

import com.hh.cmzq.R;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.UiSettings;

import java.util.UUID;

public class MapView extends com.mapbox.mapboxsdk.maps.MapView {

    /**
     * Random UUID string fixed at construction; getMapId returns the same value for the whole life
     * of the view.
     */
    private String mapId = UUID.randomUUID().toString();

    /**
     * Read when each change event arrives, not when the callback is registered, so a listener set
     * after construction still gets later events; while it is null, every event is ignored.
     */
    private OnMapLoadingListener loadListener;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Every constructor calls this once; reloadMap only sets the style again.
        setStyleUrl("asset://local_style_file.json");

        // 5: 开始加载, 6/14: 加载完成, 7: 加载失败
        addOnMapChangedListener(change -> {
            if (loadListener != null) {
                switch (change) {
                    case 5:
                        loadListener.onLoadingStart();
                        break;
                    case 6:
                    case 14:
                        // The MapboxMap arrives asynchronously, so onLoadingFinish runs later,
                        // inside this callback, not during the change event itself.
                        getMapAsync(mapboxMap -> {
                            if (mapboxMap != null) {
                                // Both image ids are registered from the same drawable, and both
                                // are added before onLoadingFinish is called.
                                mapboxMap.addImage("POINT_IMAGE_ID",
                                        BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_mappoint_pri));

                                mapboxMap.addImage("FARM_POINT_ICON",
                                        BitmapFactory.decodeResource(getContext().getResources(), R.drawable.map_mappoint_pri));
                                loadListener.onLoadingFinish(mapboxMap);
                            } else {
                                loadListener.onLoadingFailed();
                            }
                        });
                        break;
                    case 7:
                        loadListener.onLoadingFailed();
                        break;
                }
            }
        });
    }

    /**
     * Sets the style again; the change listener added in init reports the new load.
     */
    public void reloadMap() {
        setStyleUrl("asset://local_style_file.json");
    }

    public String getMapId() {
        return mapId;
    }

    /**
     * Turns off the compass, logo, attribution, rotate gestures and tilt gestures on the map
     * passed in; it changes nothing on this view, so it needs a MapboxMap such as the one given to
     * onLoadingFinish.
     */
    public void hideLogo(MapboxMap mapboxMap) {
        UiSettings uiSettings = mapboxMap.getUiSettings();
        uiSettings.setCompassEnabled(false);
        uiSettings.setLogoEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setAttributionEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnMapLoadingListener(OnMapLoadingListener listener) {
        this.loadListener = listener;
    }

    /**
     * Failure is reported both for change code 7 and when getMapAsync hands back a null map.
     */
    public interface OnMapLoadingListener {
        void onLoadingStart();

        void onLoadingFinish(MapboxMap mapboxMap);

        void onLoadingFailed();
    }

}
