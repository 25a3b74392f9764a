// Stand-in for the Mapbox Android maps SDK 5.x geometry.LatLngBounds: the box around a set of points.
package com.mapbox.mapboxsdk.geometry;

import java.util.List;

public class LatLngBounds {
    private final double north, south, east, west;

    private LatLngBounds(double north, double south, double east, double west) {
        this.north = north;
        this.south = south;
        this.east = east;
        this.west = west;
    }

    public LatLng getCenter() {
        return new LatLng((north + south) / 2, (east + west) / 2);
    }

    public static class Builder {
        private double north = -90, south = 90, east = -180, west = 180;
        private int count;

        public Builder includes(List<LatLng> latLngs) {
            for (LatLng p : latLngs) {
                north = Math.max(north, p.getLatitude());
                south = Math.min(south, p.getLatitude());
                east = Math.max(east, p.getLongitude());
                west = Math.min(west, p.getLongitude());
                count++;
            }
            return this;
        }

        public LatLngBounds build() {
            // A single point is enough to build bounds here, whereas the library's builder throws
            // when given fewer than two points.
            if (count == 0) {
                throw new IllegalStateException("LatLngBounds needs at least one point");
            }
            return new LatLngBounds(north, south, east, west);
        }
    }
}
