// Stand-in for the Mapbox Android maps SDK 5.x style.layers.LineLayer.
package com.mapbox.mapboxsdk.style.layers;

public class LineLayer extends Layer {
    private String sourceLayer;

    public LineLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    /**
     * The value is only stored here, and features are never filtered by it.
     */
    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }

    public LineLayer withProperties(PropertyValue<?>... values) {
        setProperties(values);
        return this;
    }
}
