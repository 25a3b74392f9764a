/*
 * Checks that LandUtils buffers a closed ring the same way whether it arrives as a polygon or as a
 * line that ends where it starts. It compares the northmost latitude of each buffer with the
 * square's north edge plus the buffer distance.
 */
package com.hh.cmzq.map.draw;

import static org.junit.Assert.assertEquals;

import com.hh.cmzq.ui.activity.DrawLandActivityTest;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.commons.geojson.LineString;
import com.mapbox.services.commons.geojson.Polygon;
import com.mapbox.services.commons.models.Position;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LandUtilsTest {
    /** DrawLandActivityTest's 100 m square, its last point repeating the first. */
    private static List<Position> closedSquare() {
        List<Position> ring = new ArrayList<>();
        // i % 4 walks corners 0, 1, 2, 3 and back to 0: five positions, in GeoJSON's
        // longitude-then-latitude order.
        for (int i = 0; i <= 4; i++) {
            LatLng corner = DrawLandActivityTest.corner(i % 4);
            ring.add(Position.fromCoordinates(corner.getLongitude(), corner.getLatitude()));
        }
        return ring;
    }

    /** The northmost latitude of a buffer, which lies the buffer distance (in LandUtils' degrees) north of the square. */
    private static double north(Polygon buffer) {
        // Starts at the lowest valid latitude, so the first position read can only raise it.
        double north = -90;
        for (Position p : buffer.getCoordinates().get(0)) north = Math.max(north, p.getLatitude());
        return north;
    }

    @Test
    public void closedRingsAndLinesBackToTheirStartAreBuffered() {
        // 10 m at 1.1113 m per 0.00001 degree is about 0.00008998 degrees north of corner 2's
        // latitude.
        double expected = DrawLandActivityTest.corner(2).getLatitude() + 10 / 1.1113 * 0.00001;
        Polygon ring = Polygon.fromCoordinates(Collections.singletonList(closedSquare()));
        assertEquals(expected, north(LandUtils.getBuffers(ring, 10)), 1e-7);
        assertEquals(expected, north(LandUtils.getBuffers(LineString.fromCoordinates(closedSquare()), 10)), 1e-7);
    }
}
