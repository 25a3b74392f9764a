/*
 * Holds the map's source and layer ids, drawing styles and tile URL templates, along with mutable
 * static settings: token, measure unit, selected satellite type and an optional override URL.
 * getSatelliteUrlByType reads the selected type and the override to build the tile URLs for the
 * satellite layer, so the setters must run before it for their values to take effect. All settings
 * are plain static fields without synchronization, shared by every caller in the process.
 */
package com.hh.cmzq.map.constant;

import android.graphics.Color;
import android.text.TextUtils;

public class MapConstant {
    public static final String ROAD_SOURCE = "road_source";
    public static final String ROAD_LAYER = "road_layer";
    public static final String DIGITAL_SOURCE = "digital_source";
    public static final String DIGITAL_LAYER = "digital_layer";
    /**
     * The template has {x}, {y} and {z} tile placeholders and ends in an empty tk= parameter, so a
     * key can be appended directly.
     */
    public static final String DIGITAL_SOURCE_URL = "http://t0.tianditu.gov.cn/DataServer?T=vec_w&x={x}&y={y}&l={z}&tk=";
    public static final String ROAD_SOURCE_URL = "http://t0.tianditu.gov.cn/cia_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cia&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=";
    /**
     * The %s is filled with a subdomain in getTianDiTu, and the key is appended after the trailing
     * tk=.
     */
    private static final String SATELLITE_SOURCE_URL = "http://%s.tianditu.gov.cn/img_w/wmts?service=wmts&request=GetTile&version=1.0.0&LAYER=img&tileMatrixSet=w&TileMatrix={z}&TileRow={y}&TileCol={x}&style=default&format=tiles&tk=";
    /**
     * The %s is filled with one of the numbered subdomains in getAMap.
     */
    private static final String AMAP_SATELLITE_SOURCE_URL = "http://wprd%s.is.autonavi.com/appmaptile?x={x}&y={y}&z={z}&lang=zh_cn&size=1&scl=1&style=6";
    private static final String MAPBOX_SATELLITE_SOURCE_URL = "https://api.mapbox.com/styles/v1/mapbox/satellite-v9/tiles/256/{z}/{x}/{y}?access_token=YOUR_MAPBOX_ACCESS_TOKEN";
    private static final String ARCGIS_SATELLITE_SOURCE_URL = "https://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}";

    /**
     * Stays empty until setMap stores a non-empty URL; getMap returns it for GAGO_MAP.
     */
    private static String GAGO_SATELLITE_SOURCE_URL = "";
    public static String YX_URL = "http://tiles.example:30944/jxjk/work_region_map/MapServer/tile/{z}/{y}/{x}?gagotoken=";

    public static final String LOCATION_SOURCE = "location_source";
    public static final String LOCATION_LAYER = "location_layer";
    public static final String LOCATION_IMAGE = "location_image";
    public static final String FARM_POINT_ICON = "FARM_POINT_ICON";
    public static final String BACKGROUND_LAYER = "background_layer";
    public static final String POINT_IMAGE_ID = "POINT_IMAGE_ID";
    public static final String POI_IMAGE_ID = "POI_IMAGE_ID";
    public static final int SELECT_POINT_STROKE_COLOR = Color.RED;

    public static final float POINT_RADIUS = 7F;
    public static final float POINT_STROKE_WIDTH = 3F;
    public static final int POINT_COLOR = Color.WHITE;
    public static final int POINT_STROKE_COLOR = Color.WHITE;

    public static final float LINE_WIDTH = 3F;
    public static int LINE_COLOR = Color.YELLOW;

    public static final float TEXT_SIZE = 15F;
    public static final int TEXT_COLOR = Color.BLACK;

    /**
     * Read and written only through getTdtToken and setTdtToken; getSatelliteUrlByType takes its
     * key as a parameter and does not read this field.
     */
    private static String TDT_TOKEN = "";

    public static String getTdtToken() {
        return TDT_TOKEN;
    }

    public static void setTdtToken(String token) {
        TDT_TOKEN = token;
    }

    /**
     * Defaults to MU until setMeasureUnitEnum is called.
     */
    private static MeasureUnitEnum MEASURE_UNIT_ENUM = MeasureUnitEnum.MU;

    public static MeasureUnitEnum getMeasureUnitEnum() {
        return MEASURE_UNIT_ENUM;
    }

    public static void setMeasureUnitEnum(MeasureUnitEnum measureUnitEnum) {
        MEASURE_UNIT_ENUM = measureUnitEnum;
    }

    /**
     * The provider that getSatelliteUrlByType switches on; it defaults to TIANDITU.
     */
    private static SatelliteTypeEnum SATELLITE_TYPE_ENUM = SatelliteTypeEnum.TIANDITU;

    public static void setSatelliteTypeEnum(SatelliteTypeEnum satelliteTypeEnum) {
        SATELLITE_TYPE_ENUM = satelliteTypeEnum;
    }

    public static SatelliteTypeEnum getSatelliteTypeEnum() {
        return SATELLITE_TYPE_ENUM;
    }

    /**
     * Starts as null; while it is non-empty, getSatelliteUrlByType, getTianDiTu and getAMap each
     * return only this URL as a one-element array.
     */
    private static String OPEN_SATELLITE_SOURCE_URL;

    public static String getOpenSatelliteSourceUrl() {
        return OPEN_SATELLITE_SOURCE_URL;
    }

    public static void setOpenSatelliteSourceUrl(String openSatelliteSourceUrl) {
        OPEN_SATELLITE_SOURCE_URL = openSatelliteSourceUrl;
    }

    /**
     * Returns one URL per tile subdomain: ten for TIANDITU, each ending in tdtKey, and four for
     * AMAP. MAPBOX, ARCGIS and GAGO_MAP each return a single URL, and any other value returns an
     * empty array. tdtKey is only used for TIANDITU.
     */
    public static String[] getSatelliteUrlByType(String tdtKey) {
        if (!TextUtils.isEmpty(getOpenSatelliteSourceUrl())) {
            return new String[]{getOpenSatelliteSourceUrl()};
        }
        switch (SATELLITE_TYPE_ENUM) {
            case AMAP:
                return getAMap();
            case TIANDITU:
                return getTianDiTu(tdtKey);

            case MAPBOX:
                return new String[]{getMapbox()};

            case ARCGIS:
                return new String[]{getArcGis()};
            // Returns a one-element array even if setMap was never given a URL, in which case that
            // element is empty.
            case GAGO_MAP:
                return new String[]{getMap()};
            default:
                return new String[]{};
        }
    }

    public static String[] getTianDiTu(String tdtKey) {
        if (!TextUtils.isEmpty(getOpenSatelliteSourceUrl())) {
            return new String[]{getOpenSatelliteSourceUrl()};
        }
        // Each domain becomes the host prefix: for t3, the t3 host URL followed by the key. A null
        // tdtKey is appended as the text "null" by string concatenation.
        String[] domains = new String[]{"t0", "t1", "t2", "t3", "t4", "t5", "t6", "t7", "t8", "t9"};
        String[] satelliteSources = new String[domains.length];
        for (int i = 0; i < domains.length; i++) {
            satelliteSources[i] = String.format(SATELLITE_SOURCE_URL, domains[i]) + tdtKey;
        }
        return satelliteSources;
    }

    public static String[] getAMap() {
        if (!TextUtils.isEmpty(getOpenSatelliteSourceUrl())) {
            return new String[]{getOpenSatelliteSourceUrl()};
        }
        // Builds four URLs, each with one of these numbers placed into the host name.
        String[] domains = new String[]{"01", "02", "03", "04"};
        String[] satelliteSources = new String[domains.length];
        for (int i = 0; i < domains.length; i++) {
            satelliteSources[i] = String.format(AMAP_SATELLITE_SOURCE_URL, domains[i]);
        }
        return satelliteSources;
    }

    public static String getMap() {
        return GAGO_SATELLITE_SOURCE_URL;
    }

    /**
     * Null or empty input is ignored, so once a URL is set it cannot be cleared through this
     * method.
     */
    public static void setMap(String gagoSatelliteSourceUrl) {
        if (!TextUtils.isEmpty(gagoSatelliteSourceUrl)) {
            GAGO_SATELLITE_SOURCE_URL = gagoSatelliteSourceUrl;
        }
    }

    public static String getArcGis() {
        return ARCGIS_SATELLITE_SOURCE_URL;
    }

    public static String getMapbox() {
        return MAPBOX_SATELLITE_SOURCE_URL;
    }


}
