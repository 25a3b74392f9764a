/*
 * Manages the layers of a Mapbox map: it stacks raster base maps under a transparent background
 * layer, draws land parcels with area labels, a recorded track with start and end markers, free
 * text labels and vector tile overlays, and removes or restyles them again. Each drawing owns
 * fixed or generated source and layer ids; the first call creates them with the given styles and
 * later calls only swap the GeoJSON, so styles passed later take no effect. The polygons and track
 * points of the last draw stay in fields, so hit tests and getLocusPoints answer from the most
 * recent call. Text ids and vector tile URLs are tracked in a list and a map for bulk removal.
 * addBaseLayer must run before the base map switches, which fetch its layers directly.
 */
package com.hh.cmzq.map.module;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.constant.SatelliteTypeEnum;
import com.hh.cmzq.map.draw.LandUtils;
import com.hh.cmzq.map.utils.DensityUtil;
import com.hh.cmzq.map.utils.NumberFormatUtil;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.BackgroundLayer;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.LineLayer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.mapboxsdk.style.layers.RasterLayer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.RasterSource;
import com.mapbox.mapboxsdk.style.sources.TileSet;
import com.mapbox.mapboxsdk.style.sources.VectorSource;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.FeatureCollection;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.geojson.Point;
import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;
import com.mapbox.turf.TurfJoins;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.mapbox.mapboxsdk.style.layers.Property.NONE;
import static com.mapbox.mapboxsdk.style.layers.Property.VISIBLE;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.lineWidth;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility;

/**
 * 图层增删查改
 */
public class MapBaseControl implements IMapBase {

    /**
     * 画点最小个数
     */
    private static int POINT_MIN_SIZE = 3;

    //底图图层
    private static final String BACKGROUND_LAYER = "background_layer";
    /**
     * Base map ids. Each raster layer is inserted directly below BACKGROUND_LAYER, so a layer
     * added later sits above those added before it but still under the background.
     */
    private static final String ROAD_LAYER = "road_layer";
    private static final String ROAD_SOURCE = "road_source";
    private static final String DIGITAL_LAYER = "digital_layer";
    private static final String DIGITAL_SOURCE = "digital_source";
    private static final String SERVICE_LAYER = "service_layer";
    private static final String SERVICE_SOURCE = "service_source";
    /**
     * While false, addSatelliteLayer does nothing; checkoutSatelliteUrl sets it to the opposite of
     * its argument, so choosing the digital map also stops reloadBaseLayer from bringing a
     * satellite layer back.
     */
    private boolean isShowSatellite = true;


    private MapboxMap map;
    /**
     * Set only by setDrawPointImage; until then drawPoint registers no icon image.
     */
    private Context context;
    private String mapToken;//底图地图服务的token
    /**
     * Suffix for the outline layer that goes with each vector source; the fill layer uses the bare
     * source id, so removal and transparency rebuild the outline id by appending this.
     */
    private static String VECTOR_LINE_ID = "-line";

    /**
     * The token is appended to every base map tile URL built here, so it must be set before
     * addBaseLayer runs.
     */
    public MapBaseControl(MapboxMap mapboxMap, String token) {
        this.map = mapboxMap;
        this.mapToken = token;
    }

    /**
     * Keeps the context for later drawPoint calls and, for a non-zero resource id, registers the
     * same decoded bitmap under two image names; id 0 only stores the context.
     */
    @Override
    public void setDrawPointImage(Context context, int id) {
        this.context = context;
        if (id != 0) {
            map.addImage("POINT_IMAGE_ID", BitmapFactory.decodeResource(this.context.getResources(), id));
            map.addImage("FARM_POINT_ICON", BitmapFactory.decodeResource(this.context.getResources(), id));
        }
    }

    /**
     * Builds the stack bottom to top as digital, satellite, road, then the transparent background:
     * each helper inserts just below the background, so the order of these calls sets the drawing
     * order. Layers added later with addLayer land above all of them.
     */
    @Override
    public void addBaseLayer() {
        //底色
        BackgroundLayer backgroundLayer = new BackgroundLayer(BACKGROUND_LAYER);
        // Transparent, so it draws nothing itself and serves as the anchor the base layers are
        // inserted beneath and vector fills above.
        backgroundLayer.setProperties(PropertyFactory.backgroundColor(Color.TRANSPARENT));
        map.addLayer(backgroundLayer);
        addDigitalLayer();
        addSatelliteLayer();
        addRoadLayer();
    }

    /**
     * Builds a raster source from MapConstant.YX_URL plus the token and puts its layer under the
     * background, drawn below zoom 17.
     */
    private void addService() {
        TileSet service = new TileSet("8", MapConstant.YX_URL + mapToken);
        // 256 is the tile size in pixels, as in every raster source here.
        RasterSource rasterSource = new RasterSource(SERVICE_SOURCE, service, 256);
        map.addSource(rasterSource);
        RasterLayer rasterLayer = new RasterLayer(SERVICE_LAYER, SERVICE_SOURCE);
        rasterLayer.setMaxZoom(17);
        map.addLayerBelow(rasterLayer, BACKGROUND_LAYER);
    }

    /**
     * 添加天地图路网图层（仅国际坐标系）
     */
    private void addRoadLayer() {
        // Outside the WGS84 case only the layer is removed; ROAD_SOURCE stays, so a later switch
        // back reuses it through the getSource check below.
        if (!MapConstant.getSatelliteTypeEnum().isWgs84()) {//如果不是国际坐标系
            if (map.getLayer(ROAD_LAYER) != null) {
                map.removeLayer(ROAD_LAYER);
            }
        } else {
            // Removing and re-adding an existing road layer moves it to just under the background
            // again, which puts it above any satellite layer inserted since, e.g. after
            // reloadBaseLayer adds a new satellite type.
            if (map.getLayer(ROAD_LAYER) != null) {
                Layer roadLayer = map.removeLayer(ROAD_LAYER);
                map.addLayerBelow(roadLayer, BACKGROUND_LAYER);
            } else {
                // The source can survive from the non-WGS84 branch, so it is created only when
                // absent.
                if (map.getSource(ROAD_SOURCE) == null) {
                    TileSet tileSet = new TileSet("8", "http://t0.tianditu.gov.cn/cia_w/wmts?" +
                            "SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cia&STYLE=default&" +
                            "TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILEROW={y}&TILECOL={x}&tk=" + mapToken);
                    RasterSource rasterSource = new RasterSource(ROAD_SOURCE, tileSet, 256);
                    map.addSource(rasterSource);
                }
                RasterLayer rasterLayer = new RasterLayer(ROAD_LAYER, ROAD_SOURCE);
                // The road layer stops drawing from zoom 19 upward.
                rasterLayer.setMaxZoom(19);
                map.addLayerBelow(rasterLayer, BACKGROUND_LAYER);
            }
        }
    }

    /**
     * 添加卫星地图图层(国际坐标系)
     */
    private void addSatelliteLayer() {
        // Does nothing after checkoutSatelliteUrl(true), so the digital map stays on its own.
        if (isShowSatellite) {
            checkSatelliteLayer(false);//当添加任何一种卫星图时都要将其他的卫星图隐藏
            // The active type comes from MapConstant; each type has its own source and layer ids,
            // so layers of earlier types remain in the map, hidden by the pass above.
            SatelliteTypeEnum typeEnum = MapConstant.getSatelliteTypeEnum();
            if (!(map.getLayer(typeEnum.getLayerId()) != null)) {
                TileSet tileSet = new TileSet("8", MapConstant.getSatelliteUrlByType(mapToken));
                RasterSource rasterSource = new RasterSource(typeEnum.getSourceId(), tileSet, 256);
                map.addSource(rasterSource);
                RasterLayer rasterLayer = new RasterLayer(typeEnum.getLayerId(), typeEnum.getSourceId());
                // Max zoom 22 is above both camera caps that reloadBaseLayer sets, so the imagery
                // keeps drawing up to the camera limit.
                rasterLayer.setMaxZoom(22);
                map.addLayerBelow(rasterLayer, BACKGROUND_LAYER);
            } else {
                // The layer exists from an earlier switch, so it is only made visible again after
                // the hiding pass.
                map.getLayer(typeEnum.getLayerId()).setProperties(visibility(VISIBLE));
            }
        }
    }

    /**
     * 设置所有卫星图的显示状态
     * @param isShow 是否显示，外层判断
     */
    private void checkSatelliteLayer(boolean isShow) {
        // Touches only types whose layer has been added; types never shown are skipped.
        for (SatelliteTypeEnum typeEnum : SatelliteTypeEnum.getAllTypes()) {
            if (map.getLayer(typeEnum.getLayerId()) != null) {
                map.getLayer(typeEnum.getLayerId()).setProperties(visibility(isShow ? VISIBLE : NONE));
            }
        }
    }

    /**
     * 添加常规地图图层(国际坐标系)
     */
    private void addDigitalLayer() {
        //国际坐标系-常规地图
        TileSet tileSet = new TileSet("8", "http://t0.tianditu.gov.cn/DataServer?T=vec_w&x={x}&y={y}&l={z}&tk=" + mapToken);
        // Source and layer are added without an existence check, so this expects to run once per
        // map, as from addBaseLayer.
        RasterSource rasterSource = new RasterSource(DIGITAL_SOURCE, tileSet, 256);
        map.addSource(rasterSource);
        RasterLayer rasterLayer = new RasterLayer(DIGITAL_LAYER, DIGITAL_SOURCE);
        rasterLayer.setMaxZoom(19);
        map.addLayerBelow(rasterLayer, BACKGROUND_LAYER);
    }

    /**
     * Switches between the digital map and satellite imagery. true shows the digital layer and
     * hides every satellite layer; false hides the digital layer and shows every satellite layer
     * that exists, not only the current type. Requires DIGITAL_LAYER from addBaseLayer.
     */
    @Override
    public void checkoutSatelliteUrl(boolean showDigitalMap) {
        isShowSatellite = showDigitalMap == false;
        if (showDigitalMap) {
            map.getLayer(DIGITAL_LAYER).setProperties(visibility(VISIBLE));
            checkSatelliteLayer(false);
        } else {
            map.getLayer(DIGITAL_LAYER).setProperties(visibility(NONE));
            checkSatelliteLayer(true);
        }
    }

    /**
     * Requires the road layer to exist, which addRoadLayer creates only in the WGS84 case.
     */
    @Override
    public void showRoadLayer(boolean isShow) {
        map.getLayer(ROAD_LAYER).setProperties(visibility(isShow ? VISIBLE : NONE));
    }

    @Override
    public void reloadBaseLayer() {
        // Satellite types MAPBOX and GAGO_MAP allow zooming to 21; every other type caps the
        // camera at 17.49.
        map.setMaxZoomPreference(MapConstant.getSatelliteTypeEnum() == SatelliteTypeEnum.MAPBOX || MapConstant.getSatelliteTypeEnum() == SatelliteTypeEnum.GAGO_MAP ? 21.0 : 17.49);
        // Satellite first, then road, so the road layer is moved back above any satellite layer
        // just inserted.
        addSatelliteLayer();
        addRoadLayer();
    }

    /**
     * Renders the polygons as a fill and outline plus one area label each, pairing each polygon
     * with the JSON object at the same index in attributes; those objects become the feature
     * properties that getAttributeByKey and getAllAttributeByPoint read.
     */
    @Override
    public void drawPolygon(List<Polygon> polygonList, JsonArray attributes, LandDrawOperations.Operation operation) {
        // The hit-test list is replaced before the size check, so a call that throws still changes
        // what getSelectLand searches.
        polygons.clear();
        polygons.addAll(polygonList);
        // Null entries still count toward the size, which keeps indexes aligned with attributes;
        // they are skipped in the loop.
        if (polygonList.size() != attributes.size()) {
            throw new RuntimeException("polygons and attributes size are synchronized.");
        }
        List<Feature> polygonFeatures = new ArrayList<>();
        List<Feature> areaFeatures = new ArrayList<>();
        for (Polygon polygon : polygonList) {
            if (polygon != null) {
                // The cast requires each attributes element to be a JSON object.
                JsonObject properties = (JsonObject) attributes.get(polygonList.indexOf(polygon));

                List<LatLng> outerRing = new ArrayList<LatLng>();
                boolean isOutData = false;//是否超出经纬度范围，超过则不显示
                for (Position position : polygon.getCoordinates().get(0)) {
                    // One out-of-range outer vertex drops the whole polygon from the drawing, so
                    // it gets neither fill nor label, e.g. a latitude of 91 or a longitude of
                    // -181; it stays in the hit-test list.
                    if (Math.abs(position.getLatitude()) > 90 ||
                            Math.abs(position.getLongitude()) > 180) {
                        //范围超出数据
                        isOutData = true;
                        break;
                    } else {
                        outerRing.add(new LatLng(position.getLatitude(), position.getLongitude()));
                    }
                }
                if (isOutData) {
                    continue;
                }

                //取第0层，即外层，不管内层
                List<List<Position>> polygonCoordinates = new ArrayList<>();
                List<Position> coordinates = new ArrayList<>();
                // Only the outer ring is used; holes are not drawn.
                List<Position> currentCoordinates = polygon.getCoordinates().get(0);
                //在每条边的两个端点之间插入中点
                for (int index = 0; index < currentCoordinates.size(); index++) {
                    // Each vertex is followed by the midpoint to its successor, wrapping to the
                    // first vertex at the end. For the closed ring (0,0),(2,0),(2,2),(0,0) this
                    // yields (0,0),(1,0),(2,0),(2,1),(2,2),(1,1),(0,0),(0,0); the last pass pairs
                    // the closing vertex with the first, so its midpoint equals that vertex.
                    coordinates.add(currentCoordinates.get(index));
                    Position currentPosition = currentCoordinates.get(index);
                    Position nextPosition = index < currentCoordinates.size() - 1 ?
                            currentCoordinates.get(index + 1) : currentCoordinates.get(0);
                    coordinates.add(Position.fromLngLat(
                            (currentPosition.getLongitude() + nextPosition.getLongitude()) / 2,
                            (currentPosition.getLatitude() + nextPosition.getLatitude()) / 2));
                }
                // Closes the ring again after the last pass.
                coordinates.add(currentCoordinates.get(0));

                polygonCoordinates.add(coordinates);
                // The drawn geometry carries the midpoints while the properties stay as given.
                polygonFeatures.add(Feature.fromGeometry(Polygon.fromCoordinates(polygonCoordinates), properties));
                // Area and the label anchor are computed from outerRing, which holds the original
                // vertices without the inserted midpoints. The label sits at the centre of the
                // bounding box from getBbox, using indexes 0 and 2 for longitude and 1 and 3 for
                // latitude, not at the polygon centroid.
                double area = LandUtils.getArea(outerRing);
                double[] bbox = LandUtils.getBbox(outerRing);
                double centerLng = (bbox[0] + bbox[2]) / 2;
                double centerLat = (bbox[1] + bbox[3]) / 2;
                JsonObject property = new JsonObject();
                // The area number goes through NumberFormatUtil.doubleRemoveEndZero and gets the 亩
                // unit appended; the symbol layer shows it through the {area} field.
                property.addProperty("area", NumberFormatUtil.doubleRemoveEndZero(String.valueOf(area)) + "亩");
                areaFeatures.add(Feature.fromGeometry(Point.fromCoordinates(Position.fromCoordinates(centerLng, centerLat)), property));
            }
        }
        FeatureCollection fillFc = FeatureCollection.fromFeatures(polygonFeatures);

        // The first call creates the source, fill and outline with this operation's colours, alpha
        // and width; later calls only replace the GeoJSON, so styles from a later operation are
        // not applied.
        if (map.getSource(ALREADY_UPLOAD_LAND_SOURCE) == null) {
            GeoJsonSource landSource = new GeoJsonSource(ALREADY_UPLOAD_LAND_SOURCE, fillFc);
            map.addSource(landSource);
            FillLayer fillLayer = new FillLayer(ALREADY_UPLOAD_LAND_FILL_LAYER, ALREADY_UPLOAD_LAND_SOURCE);
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            fillLayer.setProperties(fillColor(Color.parseColor(operation.getPolygonColor())), fillOpacity(operation.getPolygonAlpha()));
            // addLayer puts the fill on top of the current stack, and the outline added next sits
            // above the fill.
            map.addLayer(fillLayer);
            LineLayer lineLayer = new LineLayer(ALREADY_UPLOAD_LAND_LINE_LAYER, ALREADY_UPLOAD_LAND_SOURCE);
            lineLayer.setProperties(lineColor(operation.getLineColor()), lineWidth(operation.getLineWidth()));
            map.addLayer(lineLayer);
        } else {
            ((GeoJsonSource) map.getSource(ALREADY_UPLOAD_LAND_SOURCE)).setGeoJson(fillFc);
        }
        // Labels have their own source so they draw as a symbol layer above the fill and outline,
        // and follow the same create-once rule.
        if (map.getSource(AREA_LAND_SOURCE) == null) {
            GeoJsonSource geoJsonSource = new GeoJsonSource(AREA_LAND_SOURCE, FeatureCollection.fromFeatures(areaFeatures));
            map.addSource(geoJsonSource);
            SymbolLayer symbolLayerIcon = new SymbolLayer(AREA_LAND_LAYER, AREA_LAND_SOURCE);
            symbolLayerIcon.setProperties(textColor(operation.getPolygonTextColor()), textField("{area}"), textSize(operation.getPolygonTextSize()));
            map.addLayer(symbolLayerIcon);
        } else {
            ((GeoJsonSource) map.getSource(AREA_LAND_SOURCE)).setGeoJson(FeatureCollection.fromFeatures(areaFeatures));
        }
    }

    /**
     * Ids for single polygons; the attribute queries use the fill layer id.
     */
    private static final String ALREADY_UPLOAD_LAND_SOURCE = "already_upload_land_source";
    private static final String ALREADY_UPLOAD_LAND_FILL_LAYER = "already_upload_land_fill_layer";
    private static final String ALREADY_UPLOAD_LAND_LINE_LAYER = "already_upload_land_line_layer";
    private static final String AREA_LAND_SOURCE = "area_land_source";
    private static final String AREA_LAND_LAYER = "area_land_layer";

    /**
     * Separate ids for multipolygons, so drawPolygon and drawMultiPolygon replace only their own
     * data and both can show at once.
     */
    private static final String MULTI_ALREADY_UPLOAD_LAND_SOURCE = "multi_already_upload_land_source";
    private static final String MULTI_ALREADY_UPLOAD_LAND_FILL_LAYER = "multi_already_upload_land_fill_layer";
    private static final String MULTI_ALREADY_UPLOAD_LAND_LINE_LAYER = "multi_already_upload_land_line_layer";
    private static final String MULTI_AREA_LAND_SOURCE = "multi_area_land_source";
    private static final String MULTI_AREA_LAND_LAYER = "multi_area_land_layer";

    /**
     * Polygons from the last drawPolygon call, in input order; getSelectLand searches them.
     */
    private List<Polygon> polygons = new ArrayList<>();

    /**
     * Same flow as drawPolygon for multipolygons, but the geometry is drawn as given, with no
     * coordinate range check or midpoints, and the label sits at LandUtils.getCenter of the
     * multipolygon.
     */
    @Override
    public void drawMultiPolygon(List<MultiPolygon> polygonList, JsonArray attributes, LandDrawOperations.Operation operation) {
        // Replaced before the size check, as in drawPolygon.
        multiPolygons.clear();
        multiPolygons.addAll(polygonList);
        if (polygonList.size() != attributes.size()) {
            throw new RuntimeException("polygons and attributes size are synchronized.");
        }
        List<Feature> polygonFeatures = new ArrayList<>();
        List<Feature> areaFeatures = new ArrayList<>();
        for (MultiPolygon polygon : polygonList) {
            if (polygon != null) {
                JsonObject properties = (JsonObject) attributes.get(polygonList.indexOf(polygon));
                polygonFeatures.add(Feature.fromGeometry(polygon, properties));
                // Area comes from LandUtils over the whole multipolygon and gets the same 亩 label
                // format.
                double area = LandUtils.getArea(polygon);
                JsonObject property = new JsonObject();
                property.addProperty("area", NumberFormatUtil.doubleRemoveEndZero(String.valueOf(area)) + "亩");
                areaFeatures.add(Feature.fromGeometry(Point.fromCoordinates(Position.fromCoordinates(LandUtils.getCenter(polygon).getLongitude(), LandUtils.getCenter(polygon).getLatitude())), property));
            }
        }
        FeatureCollection fillFc = FeatureCollection.fromFeatures(polygonFeatures);

        // Created once with this operation's styles; later calls only swap the GeoJSON.
        if (map.getSource(MULTI_ALREADY_UPLOAD_LAND_SOURCE) == null) {
            GeoJsonSource landSource = new GeoJsonSource(MULTI_ALREADY_UPLOAD_LAND_SOURCE, fillFc);
            map.addSource(landSource);
            FillLayer fillLayer = new FillLayer(MULTI_ALREADY_UPLOAD_LAND_FILL_LAYER, MULTI_ALREADY_UPLOAD_LAND_SOURCE);
            fillLayer.setProperties(fillColor(Color.parseColor(operation.getPolygonColor())), fillOpacity(operation.getPolygonAlpha()));
            map.addLayer(fillLayer);
            LineLayer lineLayer = new LineLayer(MULTI_ALREADY_UPLOAD_LAND_LINE_LAYER, MULTI_ALREADY_UPLOAD_LAND_SOURCE);
            lineLayer.setProperties(lineColor(operation.getLineColor()), lineWidth(operation.getLineWidth()));
            map.addLayer(lineLayer);
        } else {
            ((GeoJsonSource) map.getSource(MULTI_ALREADY_UPLOAD_LAND_SOURCE)).setGeoJson(fillFc);
        }
        if (map.getSource(MULTI_AREA_LAND_SOURCE) == null) {
            GeoJsonSource geoJsonSource = new GeoJsonSource(MULTI_AREA_LAND_SOURCE, FeatureCollection.fromFeatures(areaFeatures));
            map.addSource(geoJsonSource);
            SymbolLayer symbolLayerIcon = new SymbolLayer(MULTI_AREA_LAND_LAYER, MULTI_AREA_LAND_SOURCE);
            symbolLayerIcon.setProperties(textColor(operation.getPolygonTextColor()), textField("{area}"), textSize(operation.getPolygonTextSize()));
            map.addLayer(symbolLayerIcon);
        } else {
            ((GeoJsonSource) map.getSource(MULTI_AREA_LAND_SOURCE)).setGeoJson(FeatureCollection.fromFeatures(areaFeatures));
        }
    }

    /**
     * Reads one property of the land feature rendered at a screen point. The runtime type of
     * defaultValue picks the accessor, e.g. defaultValue 0 (Integer) with a stored 12.7 returns
     * 12. Only the first feature of each query is read, single polygons before multipolygons; if
     * neither has the key, or defaultValue is null or of another type, defaultValue comes back.
     */
    @Override
    public <T> Object getAttributeByKey(PointF point, String key, T defaultValue) {
        // Querying by layer id limits hits to the fills drawn by drawPolygon and drawMultiPolygon;
        // both queries run before either is checked.
        List<Feature> queryFeatures = map.queryRenderedFeatures(point, ALREADY_UPLOAD_LAND_FILL_LAYER);
        List<Feature> multiQueryFeatures = map.queryRenderedFeatures(point, MULTI_ALREADY_UPLOAD_LAND_FILL_LAYER);
        if (!queryFeatures.isEmpty()) {
            Feature feature = queryFeatures.get(0);
            if (feature.hasProperty(key)) {
                if (defaultValue instanceof Integer) {
                    return feature.getNumberProperty(key).intValue();
                } else if (defaultValue instanceof Double) {
                    return feature.getNumberProperty(key).doubleValue();
                } else if (defaultValue instanceof Float) {
                    return feature.getNumberProperty(key).floatValue();
                } else if (defaultValue instanceof String) {
                    return feature.getStringProperty(key);
                } else if (defaultValue instanceof Short) {
                    return feature.getNumberProperty(key).shortValue();
                } else if (defaultValue instanceof Long) {
                    return feature.getNumberProperty(key).longValue();
                } else if (defaultValue instanceof Boolean) {
                    return feature.getBooleanProperty(key);
                } else if (defaultValue instanceof JsonObject) {
                    return feature.getProperties().getAsJsonObject(key);
                } else if (defaultValue instanceof JsonArray) {
                    return feature.getProperties().getAsJsonArray(key);
                }
            }
        }
        // Reached when the single-polygon query found nothing, its feature lacked the key, or
        // defaultValue matched no branch.
        if (!multiQueryFeatures.isEmpty()) {
            Feature feature = multiQueryFeatures.get(0);
            if (feature.hasProperty(key)) {
                if (defaultValue instanceof Integer) {
                    return feature.getNumberProperty(key).intValue();
                } else if (defaultValue instanceof Double) {
                    return feature.getNumberProperty(key).doubleValue();
                } else if (defaultValue instanceof Float) {
                    return feature.getNumberProperty(key).floatValue();
                } else if (defaultValue instanceof String) {
                    return feature.getStringProperty(key);
                } else if (defaultValue instanceof Short) {
                    return feature.getNumberProperty(key).shortValue();
                } else if (defaultValue instanceof Long) {
                    return feature.getNumberProperty(key).longValue();
                } else if (defaultValue instanceof Boolean) {
                    return feature.getBooleanProperty(key);
                } else if (defaultValue instanceof JsonObject) {
                    return feature.getProperties().getAsJsonObject(key);
                } else if (defaultValue instanceof JsonArray) {
                    return feature.getProperties().getAsJsonArray(key);
                }
            }
        }
        return defaultValue;
    }

    /**
     * Collects the properties of every land feature rendered at the point, single-polygon hits
     * first, then multipolygon hits; returns an empty list when there are none.
     */
    @Override
    public List<JsonObject> getAllAttributeByPoint(PointF pointF) {
        List<JsonObject> list = new ArrayList<>();
        List<Feature> queryFeatures = map.queryRenderedFeatures(pointF, ALREADY_UPLOAD_LAND_FILL_LAYER);
        List<Feature> multiQueryFeatures = map.queryRenderedFeatures(pointF, MULTI_ALREADY_UPLOAD_LAND_FILL_LAYER);

        if (!queryFeatures.isEmpty()) {
            for (Feature feature : queryFeatures) {
                list.add(feature.getProperties());
            }
        }
        if (!multiQueryFeatures.isEmpty()) {
            for (Feature feature : multiQueryFeatures) {
                list.add(feature.getProperties());
            }
        }
        return list;
    }

    //绘制地块所使用的属性
    private static String START_POINT_SOURCE = "startPoint-SDK";
    private static String START_POINT_LAYER = "startPoint";
    private static String END_POINT_SOURCE = "endPoint-SDK";
    private static String END_POINT_LAYER = "endPoint";

    /**
     * Source and layer for the full track line from drawLocus.
     */
    private static String LOCUS_SOURCE = "LOCUS_SOURCE";
    private static String LOCUS_LAYER = "LOCUS_LAYER";

    /**
     * Source and layer for the thin segment joining the first and last track points.
     */
    private static String LINE_SOURCE = "LINE_SOURCE";
    private static String LINE_LAYER = "LINE_LAYER";

    /**
     * Ids from drawText; each id names both a GeoJSON source and its symbol layer.
     */
    private List<String> txtSourceIds = new ArrayList<>();
    private List<String> layerSourceIds = new ArrayList<>();
    /**
     * Vector tile URL to generated source id, so drawing the same URL twice returns the existing
     * id instead of adding layers.
     */
    private HashMap<String, String> vectorMap = new HashMap<>();
    /**
     * Multipolygons from the last drawMultiPolygon call.
     */
    private List<MultiPolygon> multiPolygons = new ArrayList<>();
    /**
     * Track points of the last drawLocus call; getLocusPoints hands this list out.
     */
    private List<LatLng> locusPoints = new ArrayList<>();

    /**
     * Draws a recorded track: optional start and end icons, the full polyline, and a width-1
     * segment joining the last point to the first. Returns true when the first and last points
     * fall within one dp of each other on screen.
     */
    @Override
    public boolean drawLocus(List<LatLng> recordList, int startIcon, int endIcon, LandDrawOperations.Operation operation) {
        locusPoints.clear();
        // Copies the elements, so later changes to the caller's list do not alter the stored
        // track.
        for (int i = 0; i < recordList.size(); i++) {
            locusPoints.add(recordList.get(i));
        }
        // The size check runs after locusPoints has been refilled, so a rejected call still
        // replaces the stored points. getLocusPoints then returns null because fewer than
        // POINT_MIN_SIZE points are kept.
        if (recordList.size() < POINT_MIN_SIZE) {
            return false;
        }
        //画始末点
        if (startIcon > 0) {
            // An icon id of 0 or below skips that marker; drawPoint keys its image by source id,
            // so start and end can use different icons.
            drawPoint(locusPoints.get(0), START_POINT_SOURCE, START_POINT_LAYER, startIcon);
        }
        if (endIcon > 0) {
            drawPoint(locusPoints.get(locusPoints.size() - 1), END_POINT_SOURCE, END_POINT_LAYER, endIcon);
        }
        //画轨迹线
        List<Feature> lineFeatures = new ArrayList();
        // GeoJSON positions take longitude first, so each LatLng is swapped into that order.
        List<Position> positionList = new ArrayList<>(locusPoints.size());
        for (LatLng latLng : locusPoints) {
            positionList.add(Position.fromCoordinates(latLng.getLongitude(), latLng.getLatitude()));
        }
        lineFeatures.add(Feature.fromGeometry(LineString.fromCoordinates(positionList)));
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(lineFeatures);

        // The first call creates the layer with this operation's colour and width; later calls
        // only replace the line.
        if (map.getSource(LOCUS_SOURCE) != null) {
            ((GeoJsonSource) map.getSource(LOCUS_SOURCE)).setGeoJson(featureCollection);
        } else {
            GeoJsonSource geoJsonSource = new GeoJsonSource(LOCUS_SOURCE, featureCollection);
            map.addSource(geoJsonSource);
            LineLayer lineLayer = new LineLayer(LOCUS_LAYER, LOCUS_SOURCE);
            lineLayer.setProperties(lineColor(operation.getLineColor()), lineWidth(operation.getLineWidth()));
            map.addLayer(lineLayer);
        }
        //画首尾2点连线
        LatLng startPoint = locusPoints.get(0);
        // The closing segment is drawn even when the ends coincide, in which case it has zero
        // length.
        LatLng endPoint = locusPoints.get(locusPoints.size() - 1);
        List<Feature> pairingPointList = new ArrayList();
        List<Position> pairingPositionList = new ArrayList<>();
        pairingPositionList.add(Position.fromCoordinates(startPoint.getLongitude(), startPoint.getLatitude()));
        pairingPositionList.add(Position.fromCoordinates(endPoint.getLongitude(), endPoint.getLatitude()));
        pairingPointList.add(Feature.fromGeometry(LineString.fromCoordinates(pairingPositionList)));
        FeatureCollection pairingPointCollection = FeatureCollection.fromFeatures(pairingPointList);
        if (map.getSource(LINE_SOURCE) != null) {
            ((GeoJsonSource) map.getSource(LINE_SOURCE)).setGeoJson(pairingPointCollection);
        } else {
            GeoJsonSource geoJsonSource = new GeoJsonSource(LINE_SOURCE, pairingPointCollection);
            map.addSource(geoJsonSource);
            LineLayer line = new LineLayer(LINE_LAYER, LINE_SOURCE);
            line.setProperties(lineColor(operation.getLineColor()), lineWidth(1f));
            map.addLayer(line);
        }
        // isSamePoint compares screen positions, so the result depends on the current zoom: the
        // same two ends may count as one point zoomed out and as two zoomed in.
        return locusPoints.size() > 0 ? isSamePoint(startPoint, locusPoints.get(locusPoints.size() - 1)) : false;
    }

    /**
     * Same as the four-argument form with icon ids 0, so no start or end markers are drawn.
     */
    @Override
    public boolean drawLocus(List<LatLng> recordList, LandDrawOperations.Operation operation) {
        return drawLocus(recordList, 0, 0, operation);
    }

    /**
     * Shows one icon at mapPoint under the given source and layer ids, so callers pick ids to keep
     * several points apart. The image name is derived from sourceId and re-registered on every
     * call once a context is set; without a context the layer names an image this method did not
     * add.
     */
    @Override
    public void drawPoint(LatLng mapPoint, String sourceId, String layerId, int icon) {
        if (context != null) {
            map.addImage("POI_IMAGE_ID" + sourceId, BitmapFactory.decodeResource(context.getResources(), icon));
        }
        List<Feature> iconFeatures = new ArrayList();
        JsonObject jsonObject = new JsonObject();
        iconFeatures.add(Feature.fromGeometry(Point.fromCoordinates(Position.fromCoordinates(mapPoint.getLongitude(), mapPoint.getLatitude())), jsonObject));
        FeatureCollection featureCollectionIcon = FeatureCollection.fromFeatures(iconFeatures);
        // Source and layer are created together on the first call for a sourceId; later calls only
        // move the point.
        if (map.getSource(sourceId) == null) {
            GeoJsonSource iconSource = new GeoJsonSource(sourceId, featureCollectionIcon);
            map.addSource(iconSource);
            SymbolLayer symbolLayerIcon = new SymbolLayer(layerId, sourceId);
            symbolLayerIcon.setProperties(iconImage("POI_IMAGE_ID" + sourceId));
            map.addLayer(symbolLayerIcon);
        } else {
            ((GeoJsonSource) map.getSource(sourceId)).setGeoJson(featureCollectionIcon);
        }
    }

    /**
     * Removes both markers, the track line and the closing segment; locusPoints is left as is, so
     * getLocusPoints still returns the last track.
     */
    @Override
    public void clearLocus() {
        clearPoint(START_POINT_SOURCE, START_POINT_LAYER);
        clearPoint(END_POINT_SOURCE, END_POINT_LAYER);
        if (map.getSource(LOCUS_SOURCE) != null) {
            map.removeSource(LOCUS_SOURCE);
            map.removeLayer(LOCUS_LAYER);
        }
        if (map.getSource(LINE_SOURCE) != null) {
            map.removeSource(LINE_SOURCE);
            map.removeLayer(LINE_LAYER);
        }
    }

    /**
     * Keyed on the layer; the source is removed only when the layer exists.
     */
    @Override
    public void clearPoint(String sourceId, String layerId) {
        if (map.getLayer(layerId) != null) {
            map.removeLayer(layerId);
            map.removeSource(sourceId);
        }
    }

    /**
     * Hands out the live field rather than a copy, so a caller's changes alter what later calls
     * see.
     */
    @Override
    public List<LatLng> getLocusPoints() {
        return locusPoints.size() < POINT_MIN_SIZE ? null : locusPoints;
    }

    /**
     * Converts the screen pixel to a map coordinate with the current projection and delegates to
     * the LatLng form.
     */
    @Override
    public Polygon getSelectLand(android.graphics.Point point) {
        return getSelectLand(map.getProjection().fromScreenLocation(new PointF(point.x, point.y)));
    }

    /**
     * Adds a text label as its own source and symbol layer under a fresh UUID, which is returned
     * for removeText; a null position adds nothing and returns null. The text reaches the layer
     * through the txt property and the {txt} field.
     */
    @Override
    public String drawText(LatLng latLng, String txt, String textColor, float textSize) {
        if (latLng == null) {
            return null;
        }
        String id = UUID.randomUUID().toString();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("txt", txt);
        Feature feature = Feature.fromGeometry(Point.fromCoordinates(Position.fromCoordinates(latLng.getLongitude(), latLng.getLatitude())), jsonObject);
        GeoJsonSource source = new GeoJsonSource(id, feature);
        map.addSource(source);
        SymbolLayer symbolLayerIcon = new SymbolLayer(id, id);
        // The layer goes on top of the stack as it stands at the time of the call.
        map.addLayer(symbolLayerIcon);
        symbolLayerIcon.setProperties(textColor(textColor), textField("{txt}"), textSize(textSize));
        txtSourceIds.add(id);
        return id;
    }

    /**
     * Each removal is guarded, so an unknown or already removed id changes nothing on the map and
     * is simply dropped from the list.
     */
    @Override
    public void removeText(String id) {
        if (map.getSource(id) != null) {
            map.removeSource(id);
        }
        if (map.getLayer(id) != null) {
            map.removeLayer(id);
        }
        txtSourceIds.remove(id);
    }

    @Override
    public void removeAllText() {
        // The list is cleared only after the loop, since removing from it while iterating would
        // throw ConcurrentModificationException.
        for (String id : txtSourceIds) {
            if (map.getSource(id) != null) {
                map.removeSource(id);
            }
            if (map.getLayer(id) != null) {
                map.removeLayer(id);
            }
        }
        txtSourceIds.clear();
    }

    /**
     * Hides or shows every text layer that drawText created and that is still tracked and present.
     */
    @Override
    public void isShowAllText(boolean isShow) {
        for (String id : txtSourceIds) {
            if (map.getSource(id) != null) {
                map.getLayer(id).setProperties(visibility(isShow ? VISIBLE : NONE));
            }
        }
    }

    /**
     * Adds a vector tile overlay for url and returns its source id; a url already drawn returns
     * the earlier id without adding anything, even if the colours differ. The outline goes on top
     * of the stack; a fill is added only for a non-empty areaColor, placed just above the
     * transparent background and so below every layer added earlier with addLayer.
     */
    @Override
    public String drawVectorLayer(String url, String areaColor, String lineColor) {
        String sourceId = vectorMap.get(url);
        if (!TextUtils.isEmpty(sourceId)) {//如果已经绘制则直接返回
            return sourceId;
        }
        sourceId = UUID.randomUUID().toString();
        TileSet tileSet = new TileSet("8", url);
        VectorSource vectorSource = new VectorSource(sourceId, tileSet);
        map.addSource(vectorSource);
        LineLayer lineLayer = new LineLayer(sourceId + VECTOR_LINE_ID, sourceId);
        // Both layers read the source layer named zed from the tiles.
        lineLayer.setSourceLayer("zed");
        lineLayer.withProperties(lineColor(Color.parseColor(lineColor)), lineWidth(1f));
        map.addLayer(lineLayer);

        if (!TextUtils.isEmpty(areaColor)) {//绘制面
            FillLayer fillLayer = new FillLayer(sourceId, sourceId);
            map.addLayerAbove(fillLayer, BACKGROUND_LAYER);
            fillLayer.setSourceLayer("zed");
            // The fill takes areaColor as a colour string, while the outline goes through
            // Color.parseColor; fill opacity is fixed at 0.9.
            fillLayer.setProperties(fillColor(areaColor), fillOpacity(0.9f));
        }
        vectorMap.put(url, sourceId);

        return sourceId;
    }

    /**
     * Same as the string form but with ready-made property values, each set on its layer as given,
     * and a fill is always added.
     */
    @Override
    public String drawVectorLayer(String url, PropertyValue areaColor, PropertyValue lineColor) {
        String sourceId = vectorMap.get(url);
        if (!TextUtils.isEmpty(sourceId)) {//如果已经绘制则直接返回
            return sourceId;
        }
        sourceId = UUID.randomUUID().toString();
        TileSet tileSet = new TileSet("8", url);
        VectorSource vectorSource = new VectorSource(sourceId, tileSet);
        map.addSource(vectorSource);

        LineLayer lineLayer = new LineLayer(sourceId + VECTOR_LINE_ID, sourceId);
        lineLayer.setSourceLayer("zed");
        lineLayer.withProperties(lineColor, lineWidth(1f));
        map.addLayer(lineLayer);

        //绘制面
        FillLayer fillLayer = new FillLayer(sourceId, sourceId);
        map.addLayerAbove(fillLayer, BACKGROUND_LAYER);
        fillLayer.setSourceLayer("zed");
        fillLayer.setProperties(areaColor, fillOpacity(0.9f));
        vectorMap.put(url, sourceId);
        return sourceId;
    }

    /**
     * Takes the source id returned by drawVectorLayer; removes the source, the fill layer of the
     * same id and the outline layer, then drops the url entry so that url can be drawn again. An
     * id with no source changes nothing.
     */
    @Override
    public void removeVectorLayer(String id) {
        if (map.getSource(id) != null) {
            map.removeSource(id);
            map.removeLayer(id);
            map.removeLayer(id + VECTOR_LINE_ID);
            String key = getKey(id);
            vectorMap.remove(key);
        }
    }

    /**
     * Reverse lookup by scanning every entry; returns null when no url maps to id.
     */
    private String getKey(String id) {
        String key = null;
        Set<String> sets = vectorMap.keySet();
        for (String k : sets) {
            String value = vectorMap.get(k);
            if (value.equals(id)) {
                key = k;
            }
        }
        return key;
    }

    /**
     * Removes every overlay still present and forgets all urls, including ones whose source is
     * already gone.
     */
    @Override
    public void removeAllVectorLayer() {
        for (Map.Entry<String, String> entry : vectorMap.entrySet()) {
            if (map.getSource(entry.getValue()) != null) {
                map.removeSource(entry.getValue());
                map.removeLayer(entry.getValue());
                map.removeLayer(entry.getValue() + VECTOR_LINE_ID);
            }
        }
        vectorMap.clear();
    }

    /**
     * Sets the opacity property that matches the layer's class; other classes, such as symbol
     * layers, and unknown ids stay unchanged. For a vector overlay id the fill branch runs, so
     * only that fill changes.
     */
    @Override
    public void setLayerTransparency(String layerId, float alpha) {
        if (map.getLayer(layerId) != null) {
            Layer layer = map.getLayer(layerId);
            if (layer instanceof FillLayer) {
                layer.setProperties(PropertyFactory.fillOpacity(alpha));
            } else if (layer instanceof LineLayer) {
                layer.setProperties(PropertyFactory.lineOpacity(alpha));
                // Also updates the companion outline named layerId plus the suffix, when one
                // exists.
                if (map.getLayer(layerId + VECTOR_LINE_ID) != null) {
                    map.getLayer(layerId + VECTOR_LINE_ID).setProperties(PropertyFactory.lineOpacity(alpha));
                }
            } else if (layer instanceof RasterLayer) {
                layer.setProperties(PropertyFactory.rasterOpacity(alpha));
            } else if (layer instanceof BackgroundLayer) {
                layer.setProperties(PropertyFactory.backgroundOpacity(alpha));
            } else if (layer instanceof CircleLayer) {
                layer.setProperties(PropertyFactory.circleOpacity(alpha));
            }
        }
    }

    //*******************************************以下为自绘地块添加地块所需要的方法*********************************************************
    public Polygon getSelectLand(LatLng latLng) {
        if (latLng == null) {
            return null;
        }
        // Returns the first polygon from the last drawPolygon call whose outer ring, with its
        // original vertices, contains latLng by TurfJoins' point-in-polygon test; null for a null
        // point or no hit.
        List<List<com.mapbox.geojson.Point>> polygon = new ArrayList<>();
        List<com.mapbox.geojson.Point> points = new ArrayList<>();
        for (Polygon landPolygon : polygons) {
            // The two lists are reused per polygon and cleared at the start of each pass; each
            // built polygon is tested before the next pass clears them.
            polygon.clear();
            points.clear();
            for (Position position : landPolygon.getCoordinates().get(0)) {
                // Converts to the geojson Point type that TurfJoins works with, longitude first.
                points.add(com.mapbox.geojson.Point.fromLngLat(position.getLongitude(), position.getLatitude()));
            }
            polygon.add(points);
            com.mapbox.geojson.Polygon boundaryPolygon = com.mapbox.geojson.Polygon.fromLngLats(polygon);
            if (TurfJoins.inside(com.mapbox.geojson.Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude()), boundaryPolygon)) {
                return landPolygon;
            }
        }
        return null;
    }

    //计算两点是否是重复的点
    private boolean isSamePoint(LatLng point1, LatLng point2) {
        // Both points are projected to screen pixels and match only when they differ by less than
        // DensityUtil.dip2px(1) pixels in x and in y; if that is 3, offsets of 2 and 0 px match
        // while 3 and 0 do not.
        PointF pointF1 = map.getProjection().toScreenLocation(point1);
        PointF pointF2 = map.getProjection().toScreenLocation(point2);
        return (Math.abs(pointF1.x - pointF2.x) < DensityUtil.dip2px(1)) && (Math.abs(pointF1.y - pointF2.y) < DensityUtil.dip2px(1));
    }

    //获取三点夹角 ，y轴坐标向上为+，x轴坐标向右为+
    private double getAngleByPoint(double left_x, double left_y, double middle_x, double middle_y, double right_x, double right_y) {
        // Angle at the middle point between the rays to left and right: dot product over both
        // lengths, passed to acos, so the result is in radians from 0 to π. E.g. left (1,0),
        // middle (0,0), right (0,1) gives dot 0 and π/2. If either point equals middle, a length
        // is 0 and the result is NaN.
        double leftMiddle_x = left_x - middle_x;
        double leftMiddle_y = left_y - middle_y;
        double middleRight_x = right_x - middle_x;
        double middleRight_y = right_y - middle_y;
        double mul = leftMiddle_x * middleRight_x + leftMiddle_y * middleRight_y; // 乘法
        double sqrtLeft = Math.sqrt(leftMiddle_x * leftMiddle_x + leftMiddle_y * leftMiddle_y); // 左边开方
        double sqrtRight = Math.sqrt(middleRight_x * middleRight_x + middleRight_y * middleRight_y); // 右边开方
        return Math.acos(mul / (sqrtLeft * sqrtRight));//反余弦计算角度
    }

    //根据角度获取另一点的位置
    private LatLng getPointByAngle(double middle_x, double middle_y, double left_x, double left_y, double angle) {
        double radius = Math.sqrt(Math.pow(left_x - middle_x, 2) + Math.pow(left_y - middle_y, 2));//半径
        // Converts degrees to radians, then offsets the left point by (sin, cos) of the angle, a
        // step of length 1 in coordinate units; the result uses right_x as latitude and right_y as
        // longitude. E.g. angle 90 gives about (left_x + 1, left_y).
        angle = angle / 360.0 * 2 * Math.PI;//角度变弧度
        double sinValue = Math.sin(angle);
        double cosValue = Math.cos(angle);
        double x0 = sinValue;
        double y0 = cosValue;
        double right_x = x0 + left_x;
        double right_y = y0 + left_y;
        return new LatLng(right_x, right_y);
    }
}
