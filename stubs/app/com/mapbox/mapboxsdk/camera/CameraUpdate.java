// Stand-in for the Mapbox Android maps SDK 5.x camera.CameraUpdate: a camera move to apply to a map.
package com.mapbox.mapboxsdk.camera;

public interface CameraUpdate {
    /** The camera after the move, given the camera before it. */
    CameraPosition apply(CameraPosition current);
}
