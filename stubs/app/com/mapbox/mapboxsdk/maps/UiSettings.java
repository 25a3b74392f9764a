// Stand-in for the Mapbox Android maps SDK 5.x maps.UiSettings: keeps the switches; nothing is drawn.
package com.mapbox.mapboxsdk.maps;

public final class UiSettings {
    private boolean compass = true, logo = true, attribution = true, rotateGestures = true, tiltGestures = true;

    UiSettings() {
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logo = enabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attribution = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }
}
