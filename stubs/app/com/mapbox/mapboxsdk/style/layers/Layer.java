// Stand-in for the Mapbox Android maps SDK 5.x style.layers.Layer: an id, an optional source id and
// the properties set on it, kept by name. Nothing is drawn.
package com.mapbox.mapboxsdk.style.layers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {
    private final String id;
    private final String sourceId;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();
    private float maxZoom = 24;

    protected Layer(String id, String sourceId) {
        this.id = id;
        this.sourceId = sourceId;
    }

    public String getId() {
        return id;
    }

    /** The source the layer reads, or null for a background layer. */
    public String getSourceId() {
        return sourceId;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    public void setMaxZoom(float zoom) {
        maxZoom = zoom;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + id + ", source=" + sourceId + ", maxZoom=" + maxZoom + ", " + properties.values() + "]";
    }
}
