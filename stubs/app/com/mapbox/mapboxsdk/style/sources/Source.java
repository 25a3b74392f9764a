// Stand-in for the Mapbox Android maps SDK 5.x style.sources.Source: a source id.
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {
    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
