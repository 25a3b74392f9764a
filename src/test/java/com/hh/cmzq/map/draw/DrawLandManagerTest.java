/*
 * Exercises DrawLandManager directly on the map of a real DrawLandActivity. It closes a
 * point-by-point shape into a land and deletes it. It also makes calls while nothing, or only a
 * fresh line, is active, and these must leave no stale selection or points behind.
 */
package com.hh.cmzq.map.draw;

import static com.hh.cmzq.ui.activity.DrawLandActivityTest.CENTRE;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.corner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.ui.activity.DrawLandActivity;
import com.hh.cmzq.ui.activity.DrawLandActivityTest;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

public class DrawLandManagerTest extends AppTest {
    /**
     * Set fresh before each test on a map centred at CENTRE, so the corners' screen positions fall
     * on the map.
     */
    private MapboxMap map;

    @Before
    public void map() {
        DrawLandActivity draw = Robolectric.buildActivity(DrawLandActivity.class).setup().get();
        map = DrawLandActivityTest.mapOf(draw);
        draw.moveToPosition(CENTRE);
    }

    @Test
    public void deleteRemovesAPointByPointShapeClosedIntoALand() {
        DrawLandManager manager = new DrawLandManager(map);
        manager.startDraw(DrawType.DO_POINT);
        for (int i = 0; i < 3; i++) manager.add(corner(i));
        // Adding corner 0 again closes the triangle 0-1-2 into the one land counted below.
        manager.add(corner(0));
        assertEquals(1, manager.getDrawLands().size());
        manager.delete();
        assertTrue(manager.getDrawLands().isEmpty());
        // With the land gone, no feature at the centre carries an area label.
        assertNull(DrawLandActivityTest.property(map, CENTRE, "area"));
    }

    @Test
    public void clearingOrRemovingWithNothingActiveLeavesNoStaleState() {
        DrawLandManager manager = new DrawLandManager(map);
        // Removing while no draw type has been chosen must not leave one set.
        manager.removeEditorDraw();
        assertNull(manager.getDrawType());

        // A second point is selected (index 1); after a flush the next tap adds a new first point.
        manager.startDraw(DrawType.DRAW_POINT);
        manager.add(corner(0));
        manager.complete();
        manager.startDraw(DrawType.DRAW_POINT);
        manager.add(corner(1));
        manager.flushManager();
        manager.startDraw(DrawType.DRAW_POINT);
        manager.add(corner(2));
        // Corner 0 was completed and corner 1 went with the flush, so the list holds corner 2
        // alone.
        assertEquals(Collections.singletonList(corner(2)), manager.getLandEntities());

        // A lift on a new line, no vertex of it selected, leaves the line as it is.
        manager.startDraw(DrawType.MEASURE_LENGTH);
        // The lift lands on the map centre in screen pixels, where the new line has no vertex.
        PointF lift = map.getProjection().toScreenLocation(CENTRE);
        manager.setOnTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, lift.x, lift.y, 0));
        assertTrue(manager.getEditMeasureLength().getLandEntities().isEmpty());
    }
}
