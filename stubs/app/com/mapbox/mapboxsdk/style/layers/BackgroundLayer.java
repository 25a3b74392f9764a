// Stand-in for the Mapbox Android maps SDK 5.x style.layers.BackgroundLayer.
package com.mapbox.mapboxsdk.style.layers;

public class BackgroundLayer extends Layer {
    public BackgroundLayer(String layerId) {
        super(layerId, null);
    }
}
