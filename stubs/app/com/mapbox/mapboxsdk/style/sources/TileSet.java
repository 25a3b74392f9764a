// Stand-in for the Mapbox Android maps SDK 5.x style.sources.TileSet: a TileJSON version and tile URLs.
package com.mapbox.mapboxsdk.style.sources;

public class TileSet {
    private final String tilejson;
    private final String[] tiles;

    public TileSet(String tilejson, String... tiles) {
        this.tilejson = tilejson;
        this.tiles = tiles;
    }
}
