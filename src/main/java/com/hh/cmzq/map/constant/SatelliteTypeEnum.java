/*
 * Describes each selectable satellite imagery provider by the source id and layer id used to add
 * it to the map, a display name, and whether its tiles use WGS84.
 * MapConstant.getSatelliteUrlByType switches on these constants to choose tile URLs.
 */
package com.hh.cmzq.map.constant;

import java.util.ArrayList;
import java.util.List;

public enum SatelliteTypeEnum {
    TIANDITU("source_TIANDITU", "layer_TIANDITU", "天地图"),
    MAPBOX("source_MAPBOX", "layer_MAPBOX", "MapBox"),
    ARCGIS("source_ARCGIS", "layer_ARCGIS", "ArcGis"),
    AMAP("source_AMAP", "layer_AMAP", "高德地图"),
    GAGO_MAP("source_GAGO_MAP", "layer_GAGO_MAP", "高清地图", false);

    private String sourceId;
    private String layerId;
    private String name;

    /**
     * Only the four-argument constructor changes this, and only GAGO_MAP passes false, so it is
     * the one provider not flagged as WGS84.
     */
    private boolean isWgs84 = true;

    private SatelliteTypeEnum(String sourceId, String layerId) {
        this.sourceId = sourceId;
        this.layerId = layerId;
    }

    private SatelliteTypeEnum(String sourceId, String layerId, String name) {
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.name = name;
    }

    private SatelliteTypeEnum(String sourceId, String layerId, String name, boolean isWgs84) {
        this.sourceId = sourceId;
        this.layerId = layerId;
        this.name = name;
        this.isWgs84 = isWgs84;
    }

    public boolean isWgs84() {
        return isWgs84;
    }

    public String getSourceId() {
        return sourceId;
    }

    public String getLayerId() {
        return layerId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a new list in declaration order on each call.
     */
    public static List<SatelliteTypeEnum> getAllTypes() {
        List<SatelliteTypeEnum> types = new ArrayList<>();
        types.add(TIANDITU);
        types.add(MAPBOX);
        types.add(ARCGIS);
        types.add(AMAP);
        types.add(GAGO_MAP);
        return types;
    }
}
