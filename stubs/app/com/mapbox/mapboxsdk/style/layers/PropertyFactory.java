// Stand-in for the Mapbox Android maps SDK 5.x style.layers.PropertyFactory: the factories the map
// code calls. Colour ints become "rgba(r, g, b, a)" strings, so int and string colours share a type.
package com.mapbox.mapboxsdk.style.layers;

import java.util.Locale;

/**
 * Only plain values are accepted here; the library also has overloads that take functions of zoom
 * or feature properties.
 */
public final class PropertyFactory {
    private PropertyFactory() {
    }

    private static String rgba(int c) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %s)", (c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff,
                ((c >>> 24) & 0xff) / 255f);
    }

    /**
     * Layout and paint properties share one PropertyValue type here, whereas the library returns
     * separate layout and paint subclasses.
     */
    public static PropertyValue<String> visibility(String value) {
        return new PropertyValue<>("visibility", value);
    }

    public static PropertyValue<String> backgroundColor(int color) {
        return new PropertyValue<>("background-color", rgba(color));
    }

    public static PropertyValue<Float> backgroundOpacity(Float value) {
        return new PropertyValue<>("background-opacity", value);
    }

    public static PropertyValue<String> fillColor(int color) {
        return new PropertyValue<>("fill-color", rgba(color));
    }

    public static PropertyValue<String> fillColor(String color) {
        return new PropertyValue<>("fill-color", color);
    }

    public static PropertyValue<Float> fillOpacity(Float value) {
        return new PropertyValue<>("fill-opacity", value);
    }

    public static PropertyValue<Boolean> fillAntialias(Boolean value) {
        return new PropertyValue<>("fill-antialias", value);
    }

    public static PropertyValue<String> lineColor(int color) {
        return new PropertyValue<>("line-color", rgba(color));
    }

    public static PropertyValue<String> lineColor(String color) {
        return new PropertyValue<>("line-color", color);
    }

    public static PropertyValue<Float> lineWidth(Float value) {
        return new PropertyValue<>("line-width", value);
    }

    public static PropertyValue<Float> lineOpacity(Float value) {
        return new PropertyValue<>("line-opacity", value);
    }

    public static PropertyValue<Float> rasterOpacity(Float value) {
        return new PropertyValue<>("raster-opacity", value);
    }

    public static PropertyValue<Float> circleOpacity(Float value) {
        return new PropertyValue<>("circle-opacity", value);
    }

    public static PropertyValue<String> textColor(int color) {
        return new PropertyValue<>("text-color", rgba(color));
    }

    public static PropertyValue<String> textColor(String color) {
        return new PropertyValue<>("text-color", color);
    }

    public static PropertyValue<String> textField(String value) {
        return new PropertyValue<>("text-field", value);
    }

    public static PropertyValue<Float> textSize(Float value) {
        return new PropertyValue<>("text-size", value);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Float> iconRotate(Float value) {
        return new PropertyValue<>("icon-rotate", value);
    }
}
