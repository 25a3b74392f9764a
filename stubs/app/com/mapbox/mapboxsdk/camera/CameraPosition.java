// Stand-in for the Mapbox Android maps SDK 5.x camera.CameraPosition: target and zoom of the camera.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
    public final LatLng target;
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition [target=" + target + ", zoom=" + zoom + "]";
    }

    public static class Builder {
        private LatLng target;
        private double zoom = -1;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        /** Unset values (null target, negative zoom) keep the map's current ones when applied. */
        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
