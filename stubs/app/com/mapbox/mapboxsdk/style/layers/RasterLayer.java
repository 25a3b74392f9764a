// Stand-in for the Mapbox Android maps SDK 5.x style.layers.RasterLayer.
package com.mapbox.mapboxsdk.style.layers;

public class RasterLayer extends Layer {
    public RasterLayer(String layerId, String sourceId) {
        super(layerId, sourceId);
    }
}
