/*
 * Drives MainActivity through its map layer picker, share panel, bottom tabs, saved-plot display
 * and location button. Plots are saved for a signed-in user on the test server, and GPS fixes are
 * simulated through Robolectric's location manager. The helpers check whether a satellite layer is
 * visible, tap a view through its window so overlapping views count, and read the shown nickname.
 */
package com.hh.cmzq;

import static android.location.LocationManager.GPS_PROVIDER;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.CENTRE;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.mapOf;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.property;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.constant.SatelliteTypeEnum;
import com.hh.cmzq.ui.activity.DrawLandByLocationActivityTest;
import com.hh.cmzq.ui.activity.LandDetailsActivityTest;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.Layer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    /**
     * A layer counts as visible only when both the layer and its source are on the map and the
     * layer's text form does not contain visibility=none.
     */
    private static boolean shows(MapboxMap map, SatelliteTypeEnum type) {
        Layer layer = map.getLayer(type.getLayerId());
        return layer != null && map.getSource(type.getSourceId()) != null && !layer.toString().contains("visibility=none");
    }

    /** A finger tap on the middle of this view, given to its window, so the topmost view there takes it. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the view in window coordinates. For example, a view at (0, 1700) sized
        // 1080 by 120 is tapped at (540, 1760).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a click.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idles the main looper so the work posted by the touch runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String nickname() {
        // Reads whichever shown view has this id, so it fails when the Mine page is not showing.
        return ((TextView) shownView(R.id.mTvNikeName)).getText().toString();
    }

    @Test
    public void mapLayerChoiceAndShare() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapboxMap map = mapOf(main);
        // A new map starts on TIANDITU, with the digital layer present.
        assertTrue(shows(map, SatelliteTypeEnum.TIANDITU));
        assertNotNull(map.getLayer("digital_layer"));

        main.findViewById(R.id.mTvHomeLayer).performClick();
        shownView(R.id.mTvGdLayer).performClick();
        assertTrue(shows(map, SatelliteTypeEnum.AMAP));
        assertFalse(shows(map, SatelliteTypeEnum.TIANDITU));
        // Sets TIANDITU only in memory and then reruns onCreate. Getting AMAP back shows that the
        // picker's choice is stored and restored at start.
        MapConstant.setSatelliteTypeEnum(SatelliteTypeEnum.TIANDITU);
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(SatelliteTypeEnum.AMAP, MapConstant.getSatelliteTypeEnum());
        // A new MainActivity also draws the restored layer.
        assertTrue(shows(mapOf(Robolectric.buildActivity(MainActivity.class).setup().get()), SatelliteTypeEnum.AMAP));

        main.findViewById(R.id.mTvHomeShare).performClick();
        shownView(R.id.mImageViewWx).performClick();
        // No WeChat is installed on the test device, so sharing ends in this toast.
        assertEquals("您手机尚未安装微信，请安装后再分享", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeControlsStayOnHomeAndTabsKeepTheirPages() throws Exception {
        // Signs in so the land and mine tabs load this user's data.
        logIn("tabs-code");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.mRbLand).performClick();
        // The home map's share and location controls must be hidden once another tab is selected.
        assertNull(shownView(R.id.mTvHomeShare));
        assertNull(shownView(R.id.ivLocation));
        // The tap goes through the window, so it also shows that nothing covers the delete bar.
        // With nothing checked, the fragment answers with a toast.
        tap(shownView(R.id.mLlBottom));
        assertEquals("请选择要删除的地块", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.mRbTool).performClick();
        // Saved while the land tab is hidden, so the list only grows when reselecting the tab
        // triggers a reload.
        savePlot("北地", "1", LandDetailsActivityTest.square(), "");
        main.findViewById(R.id.mRbLand).performClick();
        RecyclerView list = (RecyclerView) shownView(R.id.mRvLand);
        // The list loads off the main thread, so the test polls until the one plot appears.
        await(() -> list.getAdapter().getItemCount() == 1);

        main.findViewById(R.id.mRbMine).performClick();
        await(() -> nickname().startsWith("微信用户"));
        // Leaving the Mine tab and coming back must keep the loaded nickname rather than blank it.
        main.findViewById(R.id.mRbLand).performClick();
        main.findViewById(R.id.mRbMine).performClick();
        assertTrue(nickname().startsWith("微信用户"));
        // The unit selector's list must show, and the share panel must not.
        tap(shownView(R.id.mLlUnitSelector));
        assertNotNull(shownView(R.id.recyclerView));
        assertNull(shownView(R.id.mImageViewWx));

        main.findViewById(R.id.mRbHome).performClick();
        // Back on Home, the location control shows again.
        assertNotNull(shownView(R.id.ivLocation));
    }

    @Test
    public void showLandsDrawsSavedPlotsAndLocationMovesTheMap() throws Exception {
        // The GPS shadow that records location requests and delivers the simulated fix below.
        ShadowLocationManager gps = DrawLandByLocationActivityTest.gps();
        logIn("show-code");
        savePlot("北地", "1", LandDetailsActivityTest.square(), "");
        // A line plot of type 3 along latitude 30.01, from longitude 119.999 to 120.001, with
        // width 10.
        savePlot("南带", "3", "{\"type\":\"LineString\",\"coordinates\":[[119.999,30.01],[120.001,30.01]]}", "10");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapboxMap map = mapOf(main);
        LatLng strip = new LatLng(30.01, 120);

        main.findViewById(R.id.mTvHomeShow).performClick();
        // Saved plots are drawn asynchronously. The strip's midpoint (30.01, 120) must hit its
        // line feature.
        await(() -> "LineString".equals(property(map, strip, "type")));
        // 0.00006° of latitude, about 6.7 m north of the line, must find no feature there.
        assertNull(property(map, new LatLng(30.01006, 120), "type"));
        assertEquals("南带", property(map, strip, "txt"));
        assertEquals("Polygon", property(map, CENTRE, "type"));
        assertEquals("北地", property(map, CENTRE, "txt"));
        // Each polygon also carries its area as text ending in 亩.
        assertTrue(property(map, CENTRE, "area").endsWith("亩"));
        // After the plots are shown, the camera centres on the strip's latitude.
        assertEquals(strip.getLatitude(), map.getCameraPosition().target.getLatitude(), 1e-6);

        main.findViewById(R.id.ivLocation).performClick();
        // The location button must start GPS requests before the fix is sent.
        await(() -> !gps.getLocationRequests(GPS_PROVIDER).isEmpty());
        LatLng fix = new LatLng(30.02, 120.02);
        gps.simulateLocation(DrawLandByLocationActivityTest.fixAt(fix));
        // The camera must follow the fix to within 1e-4 degrees, about 11 m of latitude.
        await(() -> Math.abs(map.getCameraPosition().target.getLatitude() - fix.getLatitude()) < 1e-4
                && Math.abs(map.getCameraPosition().target.getLongitude() - fix.getLongitude()) < 1e-4);
    }
}
