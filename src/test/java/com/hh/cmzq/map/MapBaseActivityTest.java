/*
 * Checks that the length labels at the midpoint of each side stay correct while a single point is
 * dragged, and again once the shape is closed and the whole land is dragged. Touches go through
 * the activity's own onTouch at the screen position of a map point. Labels are read back from the
 * rendered features at each side's midpoint.
 */
package com.hh.cmzq.map;

import static com.hh.cmzq.ui.activity.DrawLandActivityTest.CENTRE;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.corner;
import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;
import com.hh.cmzq.ui.activity.DrawLandActivity;
import com.hh.cmzq.ui.activity.DrawLandActivityTest;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MapBaseActivityTest extends AppTest {
    /**
     * A plain mean of the latitudes and of the longitudes, which is where the label of side a-b is
     * looked for.
     */
    private static LatLng middle(LatLng a, LatLng b) {
        return new LatLng((a.getLatitude() + b.getLatitude()) / 2, (a.getLongitude() + b.getLongitude()) / 2);
    }

    /**
     * 0.0001 degrees of latitude, about 11 m, north of the point.
     */
    private static LatLng north(LatLng at) {
        return new LatLng(at.getLatitude() + 0.0001, at.getLongitude());
    }

    /** The length in metres on the side label halfway between two points; -1 if there is none. */
    private static double side(MapboxMap map, LatLng a, LatLng b) {
        String label = DrawLandActivityTest.property(map, middle(a, b), "txt");
        // A label such as "100.0米" parses as 100.0 once the metre sign is removed.
        return label == null ? -1 : Double.parseDouble(label.replace("米", ""));
    }

    private static void touch(DrawLandActivity draw, MapboxMap map, int action, LatLng at) {
        PointF p = map.getProjection().toScreenLocation(at);
        draw.onTouch(draw.findViewById(R.id.id_map_view), MotionEvent.obtain(0, 0, action, p.x, p.y, 0));
    }

    @Test
    public void sideLabelsFollowDraggedPointsAndLands() {
        DrawLandActivity draw = Robolectric.buildActivity(DrawLandActivity.class).setup().get();
        MapboxMap map = DrawLandActivityTest.mapOf(draw);
        draw.moveToPosition(CENTRE);
        for (int i = 3; i > 0; i--) draw.dotByScreenPoint(corner(i), true, false);
        draw.removeEditorDraw();
        for (int i = 0; i < 3; i++) draw.dotByScreenPoint(corner(i), true, true);
        // Side 1-2 is the square's east edge: 2·LAT of latitude, 100 m.
        assertEquals(100, side(map, corner(1), corner(2)), 0.2);

        // Down on vertex 1 and up at corner 3 move that vertex to the north-west corner. Its old
        // sides give way to side 0-3 (west) and side 3-2 (north), and side 1-2 loses its label.
        touch(draw, map, MotionEvent.ACTION_DOWN, corner(1));
        touch(draw, map, MotionEvent.ACTION_MOVE, corner(3));
        touch(draw, map, MotionEvent.ACTION_UP, corner(3));
        assertEquals(100, side(map, corner(0), corner(3)), 0.2);
        assertEquals(100, side(map, corner(3), corner(2)), 0.2);
        assertEquals(-1, side(map, corner(1), corner(2)), 0);

        // Closed, then dragged as a whole 0.0001° north.
        draw.dotByScreenPoint(corner(0), true, true);
        LatLng inside = middle(CENTRE, corner(3));
        touch(draw, map, MotionEvent.ACTION_DOWN, inside);
        touch(draw, map, MotionEvent.ACTION_MOVE, north(inside));
        assertEquals(100, side(map, north(corner(0)), north(corner(3))), 0.2);
        assertEquals(100, side(map, north(corner(3)), north(corner(2))), 0.2);
        // The closing side 2-0 is the diagonal, 100·√2 ≈ 141.42 m.
        assertEquals(141.42, side(map, north(corner(2)), north(corner(0))), 0.2);
    }
}
