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
     * Process-wide instance created lazily by getBridge(). It is volatile so a thread that sees it
     * non-null also sees a fully constructed object under double-checked locking.
     */
    public static volatile MapImplManager gagoMapImplManager;

    // 支持同时操作多个地图,key对应地图PGid（唯一）
    private volatile Map<String, IMaps> iMaps = new HashMap<>();

    /**
     * Returns the one shared bridge. The unlocked null check keeps later calls cheap. The second
     * check inside the lock stops two threads that both saw null from creating two managers.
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
    public void registerMap(MapboxMap map, String PGid) {
        // Registering the same PGid again replaces the earlier IMaps without destroying it. Call
        // onUnRegister first if the old map's resources must be released.
        iMaps.put(PGid, MapImplFactory.getMap(map));
    }

    @Override
    public void location(String PGid) {
        // Every per-map call below uses this guard. An unknown PGid, or a PGid whose map was
        // unregistered, makes the call a silent no-op instead of throwing. The map is looked up
        // twice, so a concurrent onUnRegister between the check and the call can still yield null.
        if (!iMaps.isEmpty() && iMaps.get(PGid) != null) {
            iMaps.get(PGid).location();
        }
    }

    @Override
    public void initLocation(Context context, String PGid, boolean isMove) {
        if (!iMaps.isEmpty() && iMaps.get(PGid) != null) {
            iMaps.get(PGid).initLocation(context, isMove);
        }
    }

    @Override
    public void reloadBaseLayer(String PGid) {
        if (!iMaps.isEmpty() && iMaps.get(PGid) != null) {
            iMaps.get(PGid).reloadBaseLayer();
        }
    }

    @Override
    public void checkoutSatellite(String PGid, boolean isSatellite) {
        if (!iMaps.isEmpty() && iMaps.get(PGid) != null) {
            iMaps.get(PGid).checkoutSatelliteUrl(isSatellite);
        }
    }

    @Override
    public void showRoadLayer(String PGid, boolean isShow) {
        if (!iMaps.isEmpty() && iMaps.get(PGid) != null) {
            iMaps.get(PGid).showRoadLayer(isShow);
        }
    }

    @Override
    public void onUnRegister(String PGid) {
        // destroy() runs before remove() so the map is torn down while it can still be found by
        // PGid. Unregistering an unknown PGid does nothing.
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).destroy();
            iMaps.remove(PGid);
        }
    }

    /**
     * 设置执行地图绘制等操作的接口
     *
     * @param operations 临时操作接口{@link LandDrawOperations}
     */
    @Override
    public void setDrawOperations(String PGid, Context context, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).setDrawOperations(context, operations);
        }
    }

    /**
     * 下一步操作方式
     *
     * @param type     绘制类型{@link MapBaseActivity.DrawOperation}
     * @param position 点需要操作的点数据
     */
    @Override
    public void drawNext(String PGid, MapBaseActivity.DrawOperation type, LatLng position) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            // The DrawOperation value selects which geometry the point is appended to. Values not
            // listed fall to default and are ignored, and the point is dropped.
            switch (type) {
                case LAND:
                    iMaps.get(PGid).appendPolygonPoint(position);
                    break;
                case LINE:
                    iMaps.get(PGid).appendLinePoint(position);
                    break;
                case POINT:
                    iMaps.get(PGid).appendPoint(position);
                    break;
                case DO_POINT:
                    // This overload has no isNext argument, so DO_POINT always passes false here.
                    iMaps.get(PGid).doPoint(position, false);
                    break;
                default:
            }
        }
    }

    @Override
    public void drawNext(String PGid, MapBaseActivity.DrawOperation type, LatLng position, boolean isNext) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            switch (type) {
                case LAND:
                    iMaps.get(PGid).appendPolygonPoint(position);
                    break;
                case LINE:
                    iMaps.get(PGid).appendLinePoint(position);
                    break;
                case POINT:
                    iMaps.get(PGid).appendPoint(position);
                    break;
                case DO_POINT:
                    // Same dispatch as the three-argument drawNext, but DO_POINT forwards the
                    // caller's isNext.
                    iMaps.get(PGid).doPoint(position, isNext);
                    break;
                default:
            }
        }
    }

    @Override
    public void closeDraw(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).closeDraw();
        }
    }

    @Override
    public void undoLastDraw(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).undoLastDraw();
        }
    }

    /**
     * 拖动屏幕中心点
     *
     * @param screenPoint 屏幕焦点
     */
    @Override
    public boolean checkPointAndUpdatePoint(String PGid, Point screenPoint, boolean isEditorPoint) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).checkPointAndUpdatePoint(screenPoint, isEditorPoint);
        }
        // With no registered map, the result is false, meaning no point was hit or updated.
        return false;
    }

    /**
     * 是否为编辑点
     *
     * @param screenPoint 屏幕点
     */
    @Override
    public boolean isTouchPoint(String PGid, Point screenPoint) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).isTouchPoint(screenPoint);
        }
        return false;
    }

    /**
     * 获取点中的小班数据
     *
     * @param screenPoint 屏幕点
     */
    @Override
    public Polygon getSelectLand(String PGid, Point screenPoint) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getSelectLand(screenPoint);
        }
        // Callers must handle null: it means either no registered map or nothing selected.
        return null;
    }

    @Override
    public Polygon getEditorLand(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getEditorLand();
        }
        return null;
    }

    @Override
    public void refreshEditorLand(String PGid, List<LatLng> position) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).refreshEditorLand(position);
        }
    }

    /**
     * 获取点中的小班数据
     *
     * @param screenPoint 屏幕点
     */
    @Override
    public Polygon getEditorLand(String PGid, Point screenPoint) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getEditorLand(screenPoint);
        }
        return null;
    }

    /**
     * 返回需要修该的线班
     */
    @Override
    public Polygon getEditorLine(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getEditorLine();
        }
        return null;
    }

    /**
     * 移除正在绘制的要素
     */
    @Override
    public void removeEditorDraw(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).removeEditorDraw();
        }
    }

    /**
     * 获取所有的小班数据
     */
    @Override
    public List<Polygon> getPolygons(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getPolygons();
        }
        // Returns null rather than an empty list when PGid is not registered.
        return null;
    }

    /**
     * 绘制所有小班数据
     *
     * @param polygons   Polygons
     * @param paint      paint数据{@link JsonArray}
     * @param operations 操作接口
     */
    @Override
    public void drawPolygons(String PGid, List<Polygon> polygons, JsonArray paint, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).drawPolygons(polygons, paint, operations);
        }
    }

    @Override
    public void drawMultiPolygon(String PGid, List<MultiPolygon> multiPolygons, JsonArray paint, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).drawMultiPolygon(multiPolygons, paint, operations);
        }
    }

    @Override
    public void drawGeometries(String PGid, List<Geometry> geometries, JsonArray paint, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            // Each geometry is round-tripped through its JSON text into a Polygon and drawn
            // through drawPolygons. Every input geometry must therefore be polygon JSON for
            // Polygon.fromJson to parse it. An empty list draws an empty polygon set.
            List<Polygon> polygons = new ArrayList<>();
            for (Geometry geometry : geometries) {
                polygons.add(Polygon.fromJson(geometry.toJson()));
            }
            iMaps.get(PGid).drawPolygons(polygons, paint, operations);
        }
    }

    @Override
    public <T> Object getAttributeByKey(String PGid, PointF screenPoint, final String attributeKey, final T Default) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getAttributeByKey(screenPoint, attributeKey, Default);
        }
        // With no registered map, the caller's Default comes back unchanged, so Default is also
        // the fallback result.
        return Default;
    }

    /**
     * 获取点下的所有属性
     *
     * @param screenPoint 点
     * @return 所有属性
     */
    @Override
    public List<JsonObject> getAllAttributeByPoint(String PGid, PointF screenPoint) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getAllAttributeByPoint(screenPoint);
        }
        return null;
    }

    /**
     * 移动地图位置
     *
     * @param latLng     移动到的位置
     * @param zoomLevel  地图层级
     * @param animations 地图动画时间
     */
    @Override
    public void moveToLocation(String PGid, LatLng latLng, final double zoomLevel, final int animations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).moveToLocation(latLng, zoomLevel, animations);
        }
    }

    @Override
    public void moveToLocation(String PGid, LatLng latLng, double zoomLevel) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).moveToLocation(latLng, zoomLevel);
        }
    }

    /**
     * 获取当前绘制的周长/面积
     */
    @Override
    public double getCurrentAreaOrLength(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getCurrentAreaOrLength();
        }
        // 0 is returned both for an unregistered map and for an empty drawing, so callers cannot
        // tell these apart.
        return 0;
    }

    @Override
    public void clearAllDraw(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).clearAllDraw();
        }
    }

    /**
     * 绘制点位数据
     *
     * @param positions  轨迹点集合
     * @param startIndex 开始点的位置
     * @param endIndex   最后一个点的位置
     * @param operations 操作接口
     */
    @Override
    public boolean drawLocus(String PGid, List<LatLng> positions, int startIndex, int endIndex, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).drawLocus(positions, startIndex, endIndex, operations);
        }
        // false is returned when no map is registered for PGid, as well as whenever the map itself
        // reports failure.
        return false;
    }

    /**
     * 绘制点位数据
     */
    @Override
    public boolean drawLocus(String PGid, List<LatLng> positions, LandDrawOperations operations) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).drawLocus(positions, operations);
        }
        return false;
    }

    /**
     * 绘制点位数据
     *
     * @param latLng      定位点
     * @param drawingName 绘制唯一标识符
     */
    @Override
    public void drawPoint(String PGid, LatLng latLng, String drawingName, String iconImageName, int color) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).drawPoint(latLng, drawingName, iconImageName, color);
        }
    }

    @Override
    public void clearLocus(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).clearLocus();
        }
    }

    @Override
    public void clearPoint(String PGid, String drawingName, String iconImageName) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).clearPoint(drawingName, iconImageName);
        }
    }

    /**
     * 获取绘制点位数据
     */
    @Override
    public List<LatLng> getLocusPoints(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).getLocusPoints();
        }
        return null;
    }

    /**
     * 绘制文字
     *
     * @param latLng 开始绘制的位置
     */
    @Override
    public String drawText(String PGid, LatLng latLng, String text, String layerId, float textSize) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).drawText(latLng, text, layerId, textSize);
        }
        // null is returned when no map is registered for PGid.
        return null;
    }

    @Override
    public void removeText(String PGid, String text) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).removeText(text);
        }
    }

    @Override
    public void removeAllText(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).removeAllText();
        }
    }

    @Override
    public void isShowAllText(String PGid, boolean isShow) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).isShowAllText(isShow);
        }
    }

    /**
     * 绘制VectorTileSource,成功该返回该图层的ID，失败该返回null
     *
     * @param url         VectorTileSource地址
     * @param sId         Source ID
     * @param sourceLayer 图层ID
     */
    @Override
    public String drawVectorLayer(String PGid, String url, String sId, String sourceLayer) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).drawVectorLayer(url, sId, sourceLayer);
        }
        // null means failure or no registered map. On success the value is the ID of the new
        // layer.
        return null;
    }

    /**
     * 绘制VectorTileSource
     *
     * @param url     VectorTileSource地址
     * @param lId     Layer ID
     * @param filterP 过滤属性
     */
    @Override
    public String drawVectorLayer(String PGid, String url, PropertyValue lId, PropertyValue filterP) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            return iMaps.get(PGid).drawVectorLayer(url, lId, filterP);
        }
        return null;
    }

    /**
     * 根据图层ID移除图层
     *
     * @param layerId 图层ID
     */
    @Override
    public void removeVectorLayer(String PGid, String layerId) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).removeVectorLayer(layerId);
        }
    }

    /**
     * 移除所有的VectorLayer
     */
    @Override
    public void removeAllVectorLayer(String PGid) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).removeAllVectorLayer();
        }
    }

    /**
     * 设置图层透明度
     *
     * @param layerId      图层ID
     * @param transparency 透明度
     */
    @Override
    public void setLayerTransparency(String PGid, String layerId, float transparency) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).setLayerTransparency(layerId, transparency);
        }
    }

    /**
     * 小班聚焦
     *
     * @param latLng 定位点
     */
    @Override
    public void landShow(String PGid, List<LatLng> latLng) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).landShow(latLng);
        }
    }

    /**
     * 线班聚焦
     *
     * @param latLng 定位点
     */
    @Override
    public void lineShow(String PGid, List<LatLng> latLng) {
        if (!iMaps.isEmpty() && iMaps.containsKey(PGid) && iMaps.get(PGid) != null) {
            iMaps.get(PGid).lineShow(latLng);
        }
    }
}
