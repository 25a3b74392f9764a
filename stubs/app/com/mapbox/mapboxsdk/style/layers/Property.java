// Stand-in for the Mapbox Android maps SDK 5.x style.layers.Property: the visibility values.
package com.mapbox.mapboxsdk.style.layers;

public final class Property {
    public static final String VISIBLE = "visible";
    public static final String NONE = "none";

    private Property() {
    }
}
