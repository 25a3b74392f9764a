/*
 * Draws a 100 m square on the map screen with map clicks and buttons. It checks the labelled
 * perimeter and area through too few points, reset, add, delete and complete, then reads the saved
 * plot back from the service. Its helpers are shared with the other map tests: the corner
 * geometry, a map that waits for its base layers, and a lookup of rendered feature properties.
 */
package com.hh.cmzq.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;
import com.hh.cmzq.entity.LandListEntityItem;
import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.constant.MeasureUnitEnum;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.services.commons.geojson.Feature;
import com.mapbox.services.commons.geojson.Polygon;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import unnamed.RetrofitManager;

public class DrawLandActivityTest extends AppTest {
    /** Corners of a 100 m square around (30, 120) (50 m in degrees on the WGS84 sphere that Turf's area uses). */
    static final double LAT = 50 / 111319.49, LNG = LAT / Math.cos(Math.toRadians(30));
    public static final LatLng CENTRE = new LatLng(30, 120);

    /**
     * Corners run south-west (0), south-east (1), north-east (2), north-west (3); an index outside
     * 0 to 3 still yields one of these four points.
     */
    public static LatLng corner(int i) {
        return new LatLng(30 + (i < 2 ? -LAT : LAT), 120 + (i == 0 || i == 3 ? -LNG : LNG));
    }

    /** The map of a map screen, once its base layers are on it. */
    public static MapboxMap mapOf(Activity activity) {
        // A one-element array lets the callback lambda hand the map out. Waiting for road_layer
        // means the base style has loaded, not just the map object.
        MapboxMap[] map = new MapboxMap[1];
        ((MapView) activity.findViewById(R.id.id_map_view)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null && map[0].getLayer("road_layer") != null);
        return map[0];
    }

    /** The value of a property of the features drawn at this place, or null. */
    public static String property(MapboxMap map, LatLng at, String key) {
        // The first rendered feature under the point's screen position that has the key wins.
        for (Feature f : map.queryRenderedFeatures(map.getProjection().toScreenLocation(at))) {
            if (f.hasProperty(key)) return f.getStringProperty(key);
        }
        return null;
    }

    /** {perimeter in metres, area} from the land's label. */
    private static double[] label(MapboxMap map) {
        // The label reads "<perimeter>米\n<area>平方米". With no area label, property returns null and
        // this line throws.
        String[] parts = property(map, CENTRE, "area").split("米\n");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1].replace("平方米", ""))};
    }

    @Test
    public void drawUndoResetAndSaveASquare() throws Exception {
        logIn("draw-code");
        // Labels in square metres make the numbers below match the geometry, and the finally block
        // restores mu for later tests.
        MapConstant.setMeasureUnitEnum(MeasureUnitEnum.SQUARE_METER);
        try {
            DrawLandActivity draw = Robolectric.buildActivity(DrawLandActivity.class).setup().get();
            MapboxMap map = mapOf(draw);
            draw.findViewById(R.id.mTvCalculator).performClick();
            assertEquals(CalculatorActivity.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
            draw.moveToPosition(CENTRE);
            map.performMapClick(corner(0));
            map.performMapClick(corner(1));
            draw.findViewById(R.id.mTvComplete).performClick();
            assertEquals("请至少画三个点", ShadowToast.getTextOfLatestToast());
            map.performMapClick(corner(2));
            // Corners 0, 1 and 2 make the right triangle that is kept for comparison after the
            // delete below.
            double[] triangle = label(map);
            draw.findViewById(R.id.mTvLandReset).performClick();
            assertNull(property(map, CENTRE, "area"));

            for (int i = 0; i < 3; i++) map.performMapClick(corner(i));
            // Moving the camera to corner 3 before Add is what gives the square its fourth point.
            draw.moveToPosition(corner(3));
            draw.findViewById(R.id.mTvLandAdd).performClick();
            double[] square = label(map);
            assertEquals(400, square[0], 1);
            assertEquals(10000, square[1], 5);
            draw.findViewById(R.id.mTvLandDelete).performClick();
            // Delete drops the last point, so the label is the triangle's again: 100 + 100 + 141.4
            // m and 5000 m².
            assertEquals(triangle[0], label(map)[0], 1e-6);
            assertEquals(341.4, triangle[0], 1);
            assertEquals(5000, triangle[1], 3);
            map.performMapClick(corner(3));
            draw.findViewById(R.id.mTvComplete).performClick();
            await(draw::isFinishing);

            // The saved area is in mu, the square metres divided by 666.7 (about 15). The type is
            // "1" here, where the walked plot in DrawLandByLocationActivityTest gets "2". The ring
            // has five positions, the last repeating the first.
            List<LandListEntityItem> plots = RetrofitManager.INSTANCE.getService().obtainRecord().blockingFirst().getContent();
            assertEquals(1, plots.size());
            LandListEntityItem plot = plots.get(0);
            assertEquals(square[1] / 666.7, plot.getArea(), 0.01);
            assertEquals(square[0], plot.getPerimeter(), 0.01);
            assertEquals("1", plot.getType());
            assertTrue(plot.getTitle().startsWith("画地块 "));
            List<?> ring = Polygon.fromJson(plot.getCoordinates()).getCoordinates().get(0);
            assertEquals(5, ring.size());
            assertEquals(ring.get(0), ring.get(4));
        } finally {
            MapConstant.setMeasureUnitEnum(MeasureUnitEnum.MU);
        }
    }
}
