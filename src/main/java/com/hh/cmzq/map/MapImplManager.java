/*
 * Routes map operations to per-map IMaps objects, each keyed by a unique mapId string, through one
 * shared instance returned by getBridge. registerMap wraps a MapboxMap with MapImplFactory and
 * stores the result. Every other bridge method looks up that mapId and passes its arguments on to
 * the stored IMaps. When the id is not registered, the method does nothing, or returns null,
 * false, 0 or the caller's default value. A map must be registered before calls for its id have
 * any effect, and onUnRegister destroys that map's IMaps and drops the entry, after which calls
 * for the id are no-ops again.
 */
package com.hh.cmzq.map;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hh.cmzq.map.draw.IMaps;
import com.hh.cmzq.map.module.LandDrawOperations;
import com.hh.cmzq.map.module.MapImplFactory;
import com.mapbox.geojson.Geometry;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.geojson.Polygon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图操作接口实现类
 */
public class MapImplManager implements MapBridge {
    /**
     * Lazily created shared instance. It is volatile so that the double-checked locking in
     * getBridge publishes a fully constructed object to other threads. The field is public and not
     * final, so it can also be reassigned from outside.
     */
    public static volatile MapImplManager gagoMapImplManager;

    // 支持同时操作多个地图,key对应地图mapId（唯一）
    private volatile Map<String, IMaps> iMaps = new HashMap<>();

    /**
     * The first null check avoids taking the lock once the instance exists. The second check,
     * inside the lock, stops two threads that both saw null from each creating an instance. The
     * instance is returned typed as the MapBridge interface.
     */
    public static MapBridge getBridge() {
        if (gagoMapImplManager == null) {
            synchronized (MapImplManager.class) {
                if (gagoMapImplManager == null) {
                    gagoMapImplManager = new MapImplManager();
                }
            }
        }
        return gagoMapImplManager;
    }

    /**
     * 注册需要操作的地图{@link MapboxMap}
     */
    @Override
    public void registerMap(MapboxMap map, String mapId) {
        // Registering the same mapId again replaces the earlier IMaps without destroying it. Call
        // onUnRegister first if the old map's resources must be released.
        iMaps.put(mapId, MapImplFactory.getMap(map));
    }

    @Override
    public void location(String mapId) {
        // Every per-map call below uses this guard. An unknown mapId, or a mapId whose map was
        // unregistered, makes the call a silent no-op instead of throwing. The map is looked up
        // twice, so a concurrent onUnRegister between the check and the call can still yield null.
        if (!iMaps.isEmpty() && iMaps.get(mapId) != null) {
            iMaps.get(mapId).location();
        }
    }

    @Override
    public void initLocation(Context context, String mapId, boolean autoStart) {
        if (!iMaps.isEmpty() && iMaps.get(mapId) != null) {
            iMaps.get(mapId).initLocation(context, autoStart);
        }
    }

    @Override
    public void reloadBaseLayer(String mapId) {
        if (!iMaps.isEmpty() && iMaps.get(mapId) != null) {
            iMaps.get(mapId).reloadBaseLayer();
        }
    }

    @Override
    public void checkoutSatellite(String mapId, boolean showDigitalMap) {
        if (!iMaps.isEmpty() && iMaps.get(mapId) != null) {
            iMaps.get(mapId).checkoutSatelliteUrl(showDigitalMap);
        }
    }

    @Override
    public void showRoadLayer(String mapId, boolean isShow) {
        if (!iMaps.isEmpty() && iMaps.get(mapId) != null) {
            iMaps.get(mapId).showRoadLayer(isShow);
        }
    }

    @Override
    public void onUnRegister(String mapId) {
        // destroy() runs before remove() so the map is torn down while it can still be found by
        // mapId. Unregistering an unknown mapId does nothing.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            iMaps.get(mapId).destroy();
            iMaps.remove(mapId);
        }
    }

    /**
     * 设置执行地图绘制等操作的接口
     *
     * @param operations 临时操作接口{@link LandDrawOperations}
     */
    @Override
    public void setDrawOperations(String mapId, Context context, LandDrawOperations operations) {
        // The Context and LandDrawOperations are handed to the registered map as they are. Nothing
        // is stored here, so they must be set again after the map is unregistered and registered
        // anew.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            iMaps.get(mapId).setDrawOperations(context, operations);
        }
    }

    /**
     * 下一步操作方式
     *
     * @param type     绘制类型{@link MapBaseActivity.DrawOperation}
     * @param position 点需要操作的点数据
     */
    @Override
    public void drawNext(String mapId, MapBaseActivity.DrawOperation type, LatLng position) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // A switch on an enum throws NullPointerException when type is null. Any constant
            // other than LAND, LINE, POINT and DO_POINT reaches the empty default and is ignored.
            // For example, LAND with position p calls appendPolygonPoint(p), and LINE with the
            // same p calls appendLinePoint(p).
            switch (type) {
                case LAND:
                    iMaps.get(mapId).appendPolygonPoint(position);
                    break;
                case LINE:
                    iMaps.get(mapId).appendLinePoint(position);
                    break;
                case POINT:
                    iMaps.get(mapId).appendPoint(position);
                    break;
                case DO_POINT:
                    // This overload has no isShowSide argument, so DO_POINT always passes false
                    // here.
                    iMaps.get(mapId).doPoint(position, false);
                    break;
                default:
            }
        }
    }

    @Override
    public void drawNext(String mapId, MapBaseActivity.DrawOperation type, LatLng position, boolean isShowSide) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Any type value not listed here is dropped silently by the empty default, just as in
            // the three-argument overload.
            switch (type) {
                case LAND:
                    iMaps.get(mapId).appendPolygonPoint(position);
                    break;
                case LINE:
                    iMaps.get(mapId).appendLinePoint(position);
                    break;
                case POINT:
                    iMaps.get(mapId).appendPoint(position);
                    break;
                case DO_POINT:
                    // Same dispatch as the three-argument drawNext, but DO_POINT forwards the
                    // caller's isShowSide.
                    iMaps.get(mapId).doPoint(position, isShowSide);
                    break;
                default:
            }
        }
    }

    @Override
    public void closeDraw(String mapId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            iMaps.get(mapId).closeDraw();
        }
    }

    @Override
    public void undoLastDraw(String mapId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            iMaps.get(mapId).undoLastDraw();
        }
    }

    /**
     * 拖动屏幕中心点
     *
     * @param screenPoint 屏幕焦点
     */
    @Override
    public boolean checkPointAndUpdatePoint(String mapId, Point screenPoint, boolean isEditorPoint) {
        // false comes back both when mapId is not registered and when the map itself returns
        // false, so a caller cannot tell the two cases apart.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).checkPointAndUpdatePoint(screenPoint, isEditorPoint);
        }
        return false;
    }

    /**
     * 是否为编辑点
     *
     * @param screenPoint 屏幕点
     */
    @Override
    public boolean isTouchPoint(String mapId, Point screenPoint) {
        // Returns false for an unregistered mapId, the same as a screen point that hits nothing.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).isTouchPoint(screenPoint);
        }
        return false;
    }

    /**
     * 获取点中的小班数据
     *
     * @param screenPoint 屏幕点
     */
    @Override
    public Polygon getSelectLand(String mapId, Point screenPoint) {
        // null here means either that mapId is not registered or that the map returned null for
        // the screen point.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).getSelectLand(screenPoint);
        }
        return null;
    }

    @Override
    public Polygon getEditorLand(String mapId) {
        // This overload takes no screen point and asks the map for its current editor polygon. The
        // overload below passes a screen point instead.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).getEditorLand();
        }
        return null;
    }

    @Override
    public void refreshEditorLand(String mapId, List<LatLng> position) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // The list of positions is handed to the map unchanged; an unregistered mapId drops
            // it.
            iMaps.get(mapId).refreshEditorLand(position);
        }
    }

    /**
     * 获取点中的小班数据
     *
     * @param screenPoint 屏幕点
     */
    @Override
    public Polygon getEditorLand(String mapId, Point screenPoint) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Same lookup as getSelectLand, but forwarded to the map's getEditorLand with the
            // screen point.
            return iMaps.get(mapId).getEditorLand(screenPoint);
        }
        return null;
    }

    /**
     * 返回需要修该的线班
     */
    @Override
    public Polygon getEditorLine(String mapId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // The result is typed as a Polygon even though the Javadoc speaks of a line. Whatever
            // the map returns is passed through, and null is returned when mapId is unknown.
            return iMaps.get(mapId).getEditorLine();
        }
        return null;
    }

    /**
     * 移除正在绘制的要素
     */
    @Override
    public void removeEditorDraw(String mapId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // An unregistered mapId makes this a no-op, so nothing needs removing in that case.
            iMaps.get(mapId).removeEditorDraw();
        }
    }

    /**
     * 获取所有的小班数据
     */
    @Override
    public List<Polygon> getPolygons(String mapId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).getPolygons();
        }
        // Returns null rather than an empty list when mapId is not registered.
        return null;
    }

    /**
     * 绘制所有小班数据
     *
     * @param polygons   Polygons
     * @param attributes 属性数据{@link JsonArray}
     * @param operations 操作接口
     */
    @Override
    public void drawPolygons(String mapId, List<Polygon> polygons, JsonArray attributes, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // polygons, attributes and operations are passed through together. Any pairing of
            // polygons with attribute entries is left to the map implementation.
            iMaps.get(mapId).drawPolygons(polygons, attributes, operations);
        }
    }

    @Override
    public void drawMultiPolygon(String mapId, List<MultiPolygon> multiPolygons, JsonArray attributes, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Same as drawPolygons, but for MultiPolygon inputs, which go to a separate IMaps
            // method rather than being split here.
            iMaps.get(mapId).drawMultiPolygon(multiPolygons, attributes, operations);
        }
    }

    @Override
    public void drawGeometries(String mapId, List<Geometry> geometries, JsonArray attributes, LandDrawOperations operations) {
        // Conversion happens only when mapId is registered, so an unknown id never touches the
        // geometries list.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            List<Polygon> polygons = new ArrayList<>();
            // A null geometries list throws NullPointerException here. Each com.mapbox.geojson
            // Geometry is serialised to GeoJSON text and parsed back as the commons Polygon type
            // that drawPolygons takes. All geometries are converted before anything is drawn, so
            // one failed parse stops the whole call.
            for (Geometry geometry : geometries) {
                polygons.add(Polygon.fromJson(geometry.toJson()));
            }
            iMaps.get(mapId).drawPolygons(polygons, attributes, operations);
        }
    }

    @Override
    public <T> Object getAttributeByKey(String mapId, PointF screenPoint, final String attributeKey, final T defaultValue) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // The generic T only types defaultValue, and the return type is Object, so callers
            // must cast the result themselves.
            return iMaps.get(mapId).getAttributeByKey(screenPoint, attributeKey, defaultValue);
        }
        // With no registered map, the caller's defaultValue comes back unchanged, so defaultValue
        // is also the fallback result.
        return defaultValue;
    }

    /**
     * 获取点下的所有属性
     *
     * @param screenPoint 点
     * @return 所有属性
     */
    @Override
    public List<JsonObject> getAllAttributeByPoint(String mapId, PointF screenPoint) {
        // The result is null for an unregistered mapId rather than an empty list. Callers must
        // check for null before iterating.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).getAllAttributeByPoint(screenPoint);
        }
        return null;
    }

    /**
     * 移动地图位置
     *
     * @param latLng     移动到的位置
     * @param zoomLevel  地图层级
     * @param duration   地图动画时间
     */
    @Override
    public void moveToLocation(String mapId, LatLng latLng, final double zoomLevel, final int duration) {
        // Moves the camera to latLng at zoomLevel, animating over duration. The duration is
        // forwarded unchanged; its unit is set by the IMaps implementation.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            iMaps.get(mapId).moveToLocation(latLng, zoomLevel, duration);
        }
    }

    @Override
    public void moveToLocation(String mapId, LatLng latLng, double zoomLevel) {
        // The overload without a duration; any animation default is left to the map
        // implementation.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            iMaps.get(mapId).moveToLocation(latLng, zoomLevel);
        }
    }

    /**
     * 获取当前绘制的周长/面积
     */
    @Override
    public double getCurrentAreaOrLength(String mapId) {
        // 0 is returned for an unregistered mapId, the same value a map with nothing drawn may
        // report.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).getCurrentAreaOrLength();
        }
        return 0;
    }

    @Override
    public void clearAllDraw(String mapId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Only the map registered under mapId is cleared; other registered maps are untouched.
            iMaps.get(mapId).clearAllDraw();
        }
    }

    /**
     * 绘制点位数据
     *
     * @param positions  轨迹点集合
     * @param startIcon  开始点的图标
     * @param endIcon    最后一个点的图标
     * @param operations 操作接口
     */
    @Override
    public boolean drawLocus(String mapId, List<LatLng> positions, int startIcon, int endIcon, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).drawLocus(positions, startIcon, endIcon, operations);
        }
        // false is returned when no map is registered for mapId, as well as whenever the map itself
        // reports failure.
        return false;
    }

    /**
     * 绘制点位数据
     */
    @Override
    public boolean drawLocus(String mapId, List<LatLng> positions, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // The overload without start and end icons; it has the same false-on-unknown-mapId
            // result as the one above.
            return iMaps.get(mapId).drawLocus(positions, operations);
        }
        return false;
    }

    /**
     * 绘制点位数据
     *
     * @param latLng      定位点
     * @param sourceId 绘制唯一标识符
     */
    @Override
    public void drawPoint(String mapId, LatLng latLng, String sourceId, String layerId, int iconResId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // The sourceId and layerId used here are the pair that clearPoint takes to remove this
            // point later.
            iMaps.get(mapId).drawPoint(latLng, sourceId, layerId, iconResId);
        }
    }

    @Override
    public void clearLocus(String mapId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Clears the track drawn by drawLocus on this map only.
            iMaps.get(mapId).clearLocus();
        }
    }

    @Override
    public void clearPoint(String mapId, String sourceId, String layerId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Removal needs the same sourceId and layerId that drawPoint was given.
            iMaps.get(mapId).clearPoint(sourceId, layerId);
        }
    }

    /**
     * 获取绘制点位数据
     */
    @Override
    public List<LatLng> getLocusPoints(String mapId) {
        // null for an unregistered mapId; callers must null-check before using the list.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).getLocusPoints();
        }
        return null;
    }

    /**
     * 绘制文字
     *
     * @param latLng 开始绘制的位置
     */
    @Override
    public String drawText(String mapId, LatLng latLng, String text, String textColor, float textSize) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).drawText(latLng, text, textColor, textSize);
        }
        // null is returned when no map is registered for mapId.
        return null;
    }

    @Override
    public void removeText(String mapId, String textId) {
        // The textId is forwarded as given; an unknown mapId ignores the request.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            iMaps.get(mapId).removeText(textId);
        }
    }

    @Override
    public void removeAllText(String mapId) {
        // Removes every text label on the map registered under mapId, not just one.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            iMaps.get(mapId).removeAllText();
        }
    }

    @Override
    public void isShowAllText(String mapId, boolean isShow) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Changes visibility only. Unlike removeAllText, it is not described as deleting the
            // labels.
            iMaps.get(mapId).isShowAllText(isShow);
        }
    }

    /**
     * 绘制VectorTileSource,成功该返回该图层的ID，失败该返回null
     *
     * @param url         VectorTileSource地址
     * @param areaColor   面颜色
     * @param lineColor   线颜色
     */
    @Override
    public String drawVectorLayer(String mapId, String url, String areaColor, String lineColor) {
        // Besides the map's own failure result, null also comes back when mapId is not registered.
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            return iMaps.get(mapId).drawVectorLayer(url, areaColor, lineColor);
        }
        return null;
    }

    /**
     * 绘制VectorTileSource
     *
     * @param url     VectorTileSource地址
     * @param areaColor 面颜色
     * @param lineColor 线颜色
     */
    @Override
    public String drawVectorLayer(String mapId, String url, PropertyValue areaColor, PropertyValue lineColor) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Same as the String-colour overload, but the area and line colours come as Mapbox
            // style PropertyValue objects.
            return iMaps.get(mapId).drawVectorLayer(url, areaColor, lineColor);
        }
        return null;
    }

    /**
     * 根据图层ID移除图层
     *
     * @param layerId 图层ID
     */
    @Override
    public void removeVectorLayer(String mapId, String layerId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // The layerId is forwarded to the map as given; an unknown mapId ignores the request.
            iMaps.get(mapId).removeVectorLayer(layerId);
        }
    }

    /**
     * 移除所有的VectorLayer
     */
    @Override
    public void removeAllVectorLayer(String mapId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Applies only to vector layers on the map registered under mapId.
            iMaps.get(mapId).removeAllVectorLayer();
        }
    }

    /**
     * 设置图层透明度
     *
     * @param layerId      图层ID
     * @param transparency 透明度
     */
    @Override
    public void setLayerTransparency(String mapId, String layerId, float transparency) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // transparency is forwarded without any range check.
            iMaps.get(mapId).setLayerTransparency(layerId, transparency);
        }
    }

    /**
     * 小班聚焦
     *
     * @param latLng 定位点
     */
    @Override
    public void landShow(String mapId, List<LatLng> latLng) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // The list of points is passed to the map as given, with no copy or empty check made
            // here.
            iMaps.get(mapId).landShow(latLng);
        }
    }

    /**
     * 线班聚焦
     *
     * @param latLng 定位点
     */
    @Override
    public void lineShow(String mapId, List<LatLng> latLng) {
        if (!iMaps.isEmpty() && iMaps.containsKey(mapId) && iMaps.get(mapId) != null) {
            // Same forwarding as landShow, but to the map's lineShow for line features.
            iMaps.get(mapId).lineShow(latLng);
        }
    }
}
