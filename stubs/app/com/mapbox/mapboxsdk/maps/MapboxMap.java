// Stand-in for the Mapbox Android maps SDK 5.x maps.MapboxMap: keeps sources, layers (bottom to top)
// and images by id, a camera (moves at once), click listeners, and answers queryRenderedFeatures from
// the GeoJSON features behind the layers asked for. Nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.Geometry;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.geojson.MultiLineString;
import com.mapbox.services.commons.geojson.MultiPoint;
import com.mapbox.services.commons.geojson.MultiPolygon;
import com.mapbox.services.commons.geojson.Point;
import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MapboxMap {
    /** How far (px) from a point or line a query still hits it. */
    private static final float HIT_PX = 10;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final List<OnMapLongClickListener> longClickListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    private boolean cameraMoved;
    private double maxZoom = 22;

    MapboxMap(MapView view) {
        projection = new Projection(this, view);
    }

    /** A newly loaded style replaces everything added at run time; its center and zoom apply until the camera moves. */
    void setStyle(JSONObject style) {
        layers.clear();
        sources.clear();
        images.clear();
        // Sources and layers named in the style JSON are never added, so getSource or getLayer
        // with a style id gives null here, unlike Mapbox, which returns them.
        JSONArray center = style.optJSONArray("center");
        if (!cameraMoved && center != null && center.length() >= 2) {
            camera = new CameraPosition(new LatLng(center.optDouble(1), center.optDouble(0)), camera.zoom);
        }
        if (!cameraMoved && style.has("zoom")) {
            camera = new CameraPosition(camera.target, clampZoom(style.optDouble("zoom", camera.zoom)));
        }
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new IllegalStateException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    /** Removes the source even while layers still use it. */
    public Source removeSource(String id) {
        return sources.remove(id);
    }

    public void addLayer(Layer layer) {
        addLayerAt(layer, layers.size());
    }

    public void addLayerBelow(Layer layer, String below) {
        addLayerAt(layer, indexOf(below));
    }

    public void addLayerAbove(Layer layer, String above) {
        addLayerAt(layer, indexOf(above) + 1);
    }

    private void addLayerAt(Layer layer, int index) {
        if (getLayer(layer.getId()) != null) {
            throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        }
        layers.add(index, layer);
    }

    private int indexOf(String layerId) {
        Layer layer = getLayer(layerId);
        if (layer == null) {
            throw new IllegalArgumentException("No layer " + layerId);
        }
        return layers.indexOf(layer);
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) {
                return layer;
            }
        }
        return null;
    }

    public Layer removeLayer(String id) {
        Layer layer = getLayer(id);
        layers.remove(layer);
        return layer;
    }

    /** No annotations exist in this stand-in, so there is nothing to clear. */
    public void clear() {
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMaxZoomPreference(double zoom) {
        maxZoom = zoom;
        camera = new CameraPosition(camera.target, clampZoom(camera.zoom));
    }

    private double clampZoom(double zoom) {
        return Math.max(0, Math.min(maxZoom, zoom));
    }

    /** Moves the camera at once; the duration is not waited for. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        CameraPosition next = update.apply(camera);
        camera = new CameraPosition(next.target, clampZoom(next.zoom));
        cameraMoved = true;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        clickListeners.add(listener);
    }

    public void addOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListeners.add(listener);
    }

    /** Delivers a click at this point to the click listeners (a tap on the MapView lands here too). */
    public void performMapClick(LatLng point) {
        for (OnMapClickListener l : new ArrayList<>(clickListeners)) {
            l.onMapClick(point);
        }
    }

    /** Delivers a long click at this point to the long-click listeners. */
    public void performMapLongClick(LatLng point) {
        for (OnMapLongClickListener l : new ArrayList<>(longClickListeners)) {
            l.onMapLongClick(point);
        }
    }

    /**
     * Features of the GeoJSON sources behind the given layers (all layers if none is given), top layer
     * first, whose geometry lies at the screen point: a polygon containing it, a point or line within
     * a few pixels.
     */
    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        List<String> wanted = layerIds == null || layerIds.length == 0 ? null : Arrays.asList(layerIds);
        List<Feature> found = new ArrayList<>();
        for (int i = layers.size() - 1; i >= 0; i--) {
            Layer layer = layers.get(i);
            Source source = layer.getSourceId() == null ? null : sources.get(layer.getSourceId());
            // Only sources added as GeoJsonSource are searched, and visibility, filters and zoom
            // range are ignored. Mapbox returns only features actually drawn, including those of
            // the style's own tile sources.
            if ((wanted == null || wanted.contains(layer.getId())) && source instanceof GeoJsonSource) {
                for (Feature feature : ((GeoJsonSource) source).getFeatures()) {
                    if (hits(feature.getGeometry(), point)) {
                        found.add(feature);
                    }
                }
            }
        }
        return found;
    }

    private boolean hits(Geometry<?> g, PointF p) {
        if (g instanceof Point) {
            return near(Arrays.asList(((Point) g).getCoordinates()), p, false);
        } else if (g instanceof MultiPoint) {
            return near(((MultiPoint) g).getCoordinates(), p, false);
        } else if (g instanceof LineString) {
            return near(((LineString) g).getCoordinates(), p, true);
        } else if (g instanceof MultiLineString) {
            for (List<Position> line : ((MultiLineString) g).getCoordinates()) {
                if (near(line, p, true)) {
                    return true;
                }
            }
        } else if (g instanceof Polygon) {
            return inside(((Polygon) g).getCoordinates(), p);
        } else if (g instanceof MultiPolygon) {
            for (List<List<Position>> polygon : ((MultiPolygon) g).getCoordinates()) {
                if (inside(polygon, p)) {
                    return true;
                }
            }
        }
        return false;
    }

    private PointF screen(Position position) {
        return projection.toScreenLocation(new LatLng(position.getLatitude(), position.getLongitude()));
    }

    /** Whether p lies within HIT_PX of one of the points, or (as a path) of one of its segments. */
    private boolean near(List<Position> positions, PointF p, boolean path) {
        PointF prev = null;
        for (Position position : positions) {
            PointF s = screen(position);
            if (Math.hypot(s.x - p.x, s.y - p.y) <= HIT_PX) {
                return true;
            }
            if (path && prev != null) {
                double dx = s.x - prev.x, dy = s.y - prev.y, len2 = dx * dx + dy * dy;
                double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - prev.x) * dx + (p.y - prev.y) * dy) / len2));
                if (Math.hypot(prev.x + t * dx - p.x, prev.y + t * dy - p.y) <= HIT_PX) {
                    return true;
                }
            }
            prev = s;
        }
        return false;
    }

    /** Even-odd test over all rings, so holes are left out. */
    private boolean inside(List<List<Position>> rings, PointF p) {
        boolean in = false;
        for (List<Position> ring : rings) {
            for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
                PointF a = screen(ring.get(i)), b = screen(ring.get(j));
                if ((a.y > p.y) != (b.y > p.y) && p.x < (b.x - a.x) * (p.y - a.y) / (b.y - a.y) + a.x) {
                    in = !in;
                }
            }
        }
        return in;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }
}
