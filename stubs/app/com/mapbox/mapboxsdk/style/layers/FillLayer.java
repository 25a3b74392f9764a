// Stand-in for the Mapbox Android maps SDK 5.x style.layers.FillLayer.
package com.mapbox.mapboxsdk.style.layers;

public class FillLayer extends Layer {
    private String sourceLayer;

    public FillLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }

    public void setSourceLayer(String sourceLayer) {
        this.sourceLayer = sourceLayer;
    }
}
