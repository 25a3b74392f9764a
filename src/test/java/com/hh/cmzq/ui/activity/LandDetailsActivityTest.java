/*
 * Checks that the land details screen shows a saved plot. The area and perimeter fields echo the
 * plot's numbers, a map feature at CENTRE carries the title under "txt", the camera is centred on
 * CENTRE, and the geometry appears as a feature of the expected type. show builds a plot, opens
 * the screen with it as the "data" extra and runs these shared checks before handing back the map.
 * square turns DrawLandActivityTest's corners into a GeoJSON polygon string.
 */
package com.hh.cmzq.ui.activity;

import static com.hh.cmzq.ui.activity.DrawLandActivityTest.CENTRE;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.corner;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.mapOf;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;
import com.hh.cmzq.entity.LandListEntityItem;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LandDetailsActivityTest extends AppTest {

    private static MapboxMap show(String type, String coordinates, String wide) {
        // Only the type, coordinates and width vary between calls. The fixed 15.0 and 400.0 come
        // back as the area and perimeter text asserted below, and 南地 comes back as the map label.
        LandListEntityItem item = new LandListEntityItem(15.0, coordinates, "2024-01-01 08:00:00", 1, 400.0, "南地", type, 1, wide, false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandDetailsActivity.class).putExtra("data", item);
        LandDetailsActivity details = Robolectric.buildActivity(LandDetailsActivity.class, intent).setup().get();
        MapboxMap map = mapOf(details);
        assertEquals("15.0", ((TextView) details.findViewById(R.id.mTvArea)).getText().toString());
        assertEquals("400.0", ((TextView) details.findViewById(R.id.mTvPerimeter)).getText().toString());
        assertEquals("南地", property(map, CENTRE, "txt"));
        // A tolerance of 1e-6 degrees is about 0.1 m, so the camera has to sit on CENTRE itself.
        assertEquals(CENTRE.getLatitude(), map.getCameraPosition().target.getLatitude(), 1e-6);
        assertEquals(CENTRE.getLongitude(), map.getCameraPosition().target.getLongitude(), 1e-6);
        return map;
    }

    /** DrawLandActivityTest's 100 m square as saved coordinates. */
    public static String square() {
        StringBuilder ring = new StringBuilder();
        // The loop runs five times and i % 4 maps i = 4 back to corner 0, so the ring ends where
        // it starts, as a closed GeoJSON ring must. Each position is written longitude first,
        // which is GeoJSON order.
        for (int i = 0; i <= 4; i++) {
            LatLng c = corner(i % 4);
            ring.append(i == 0 ? "" : ",").append("[").append(c.getLongitude()).append(",").append(c.getLatitude()).append("]");
        }
        return "{\"type\":\"Polygon\",\"coordinates\":[[" + ring + "]]}";
    }

    @Test
    public void showsASavedPolygonAndASavedStrip() {
        MapboxMap map = show("1", square(), "");
        // Type "1" with an empty width is drawn as a polygon.
        assertEquals("Polygon", property(map, CENTRE, "type"));

        // A line from 119.999 to 120.001 along latitude 30, saved with width "10". A point 0.00004
        // degrees north (about 4.5 m) is expected to fall inside the drawn strip. A point 0.00006
        // degrees north (about 6.7 m) is expected to fall outside it, which fits half of the 10 m
        // width on each side of the line.
        map = show("3", "{\"type\":\"LineString\",\"coordinates\":[[119.999,30.0],[120.001,30.0]]}", "10");
        assertEquals("LineString", property(map, CENTRE, "type"));
        assertEquals("LineString", property(map, new LatLng(30.00004, 120), "type"));
        assertNull(property(map, new LatLng(30.00006, 120), "type"));
    }
}
