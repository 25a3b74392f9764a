/*
 * Pairs a list of map coordinates with an int selection index.
 */
package com.hh.cmzq.map.draw;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class LandEntity {
    private List<LatLng> latLngs;

    private int selectPosition;

    public LandEntity(List<LatLng> latLngs, int selectPosition) {
        // Copies the list, so later changes to the caller's list leave this entity unchanged; the
        // getter returns this copy.
        this.latLngs = new ArrayList<>(latLngs);
        this.selectPosition = selectPosition;
    }

    public List<LatLng> getLatLngs() {
        return latLngs;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
