// Stand-in for the Mapbox Android maps SDK 5.x style.sources.VectorSource (no tiles are fetched).
package com.mapbox.mapboxsdk.style.sources;

public class VectorSource extends Source {
    private final TileSet tileSet;

    public VectorSource(String id, TileSet tileSet) {
        super(id);
        this.tileSet = tileSet;
    }
}
