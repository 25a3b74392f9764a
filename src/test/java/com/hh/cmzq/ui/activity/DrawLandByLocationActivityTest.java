/*
 * Walks the shifted 100 m square with simulated GPS fixes, pausing partway. It checks the traced
 * area, perimeter and last point, then saves the plot and reads it back from the service. Each fix
 * waits until the location client has registered for GPS, and is followed by a wait for the
 * on-screen perimeter to change. This keeps the test in step with the screen's asynchronous
 * location updates.
 */
package com.hh.cmzq.ui.activity;

import static android.location.LocationManager.GPS_PROVIDER;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.mapOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;
import com.hh.cmzq.constant.UserInfoConstant;
import com.hh.cmzq.entity.LandListEntityItem;
import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.map.constant.MeasureUnitEnum;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.commons.geojson.Polygon;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;
import java.util.List;

import unnamed.RetrofitManager;

public class DrawLandByLocationActivityTest extends AppTest {

    /** The device's location service with GPS on and allowed, after the consent that BaseApplication.initSDK needs. */
    public static ShadowLocationManager gps() {
        UserInfoConstant.setPrivacy(true);
        RuntimeEnvironment.getApplication().onCreate();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager gps = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(GPS_PROVIDER, true);
        return gps;
    }

    /** A GPS fix as the receiver gives it, one 2.5 s interval after the last, with satellites in its extras. */
    public static Location fixAt(LatLng at) {
        // Idling the main looper for 2.5 s first moves the clock on, so the time stamps set below
        // differ from the previous fix's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Location fix = new Location(GPS_PROVIDER);
        fix.setLatitude(at.getLatitude());
        fix.setLongitude(at.getLongitude());
        fix.setAccuracy(5);
        fix.setAltitude(20);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        fix.setExtras(extras);
        return fix;
    }

    /** Gives a fix once the AMap client listens for GPS, then waits until the screen shows a new value. */
    static void fix(ShadowLocationManager gps, TextView shown, LatLng at) {
        await(() -> !gps.getLocationRequests(GPS_PROVIDER).isEmpty());
        // The text from before the fix is kept so that the wait ends only once this fix has
        // changed the screen; a fix that leaves the text unchanged keeps the wait going.
        String before = shown.getText().toString();
        gps.simulateLocation(fixAt(at));
        await(() -> !before.equals(shown.getText().toString()));
    }

    /** A corner of DrawLandActivityTest's 100 m square moved north-east into one cell of the SDK's GCJ-02 offset (its offset steps by ~2 m at 30°N). */
    private static LatLng corner(int i) {
        // Adding 0.01 degree to both coordinates moves each corner by the same amount, so the
        // shape keeps its size within the tolerances checked below.
        return new LatLng(DrawLandActivityTest.corner(i).getLatitude() + 0.01, DrawLandActivityTest.corner(i).getLongitude() + 0.01);
    }

    static double number(TextView view) {
        // Each character except digits and dots is removed, so "10000.00平方米" reads 10000.00; a
        // minus sign would be dropped as well.
        return Double.parseDouble(view.getText().toString().replaceAll("[^0-9.]", ""));
    }

    @Test
    public void walkARectangleWithAPauseAndSaveIt() throws Exception {
        logIn("walk-code");
        ShadowLocationManager gps = gps();
        MapConstant.setMeasureUnitEnum(MeasureUnitEnum.SQUARE_METER);
        try {
            DrawLandByLocationActivity walk = Robolectric.buildActivity(DrawLandByLocationActivity.class).setup().get();
            mapOf(walk);
            TextView area = walk.findViewById(R.id.mTvArea), perimeter = walk.findViewById(R.id.mTvPerimeter);
            walk.findViewById(R.id.mLlLocationStart).performClick();
            fix(gps, perimeter, corner(0));
            fix(gps, perimeter, corner(1));
            // Suspend ends the GPS request, which the await confirms. The fix simulated then, at
            // the square's centre, must stay out of the track, or the area below would not be
            // 10000.
            walk.findViewById(R.id.mLlLocationSuspended).performClick();
            await(() -> gps.getLocationRequests(GPS_PROVIDER).isEmpty());
            gps.simulateLocation(fixAt(new LatLng(30.01, 120.01)));
            // A second click on the same button resumes recording.
            walk.findViewById(R.id.mLlLocationSuspended).performClick();
            fix(gps, perimeter, corner(2));
            fix(gps, perimeter, corner(3));
            walk.findViewById(R.id.mLlLocationEnd).performClick();
            // The last recorded point must lie within 1e-4 degrees, about 11 m, of corner 3.
            LatLng last = walk.getLocusPoints().get(walk.getLocusPoints().size() - 1);
            assertEquals(corner(3).getLatitude(), last.getLatitude(), 1e-4);
            assertEquals(corner(3).getLongitude(), last.getLongitude(), 1e-4);
            assertTrue(area.getText().toString().endsWith("平方米"));
            // An area of 10000 ± 5 m² and a perimeter of 400 ± 1 m are the square's.
            assertEquals(10000, number(area), 5);
            assertEquals(400, number(perimeter), 1);

            walk.findViewById(R.id.mTvLandSave).performClick();
            await(walk::isFinishing);
            LandListEntityItem plot = RetrofitManager.INSTANCE.getService().obtainRecord().blockingFirst().getContent().get(0);
            // The saved plot has type "2" and an area of 10000 / 666.7 ≈ 15.0 mu. Its perimeter is
            // the one shown on screen, and its ring is closed.
            assertEquals("2", plot.getType());
            assertEquals(10000 / 666.7, plot.getArea(), 0.01);
            assertEquals(number(perimeter), plot.getPerimeter(), 0.01);
            List<?> ring = Polygon.fromJson(plot.getCoordinates()).getCoordinates().get(0);
            assertEquals(ring.get(0), ring.get(ring.size() - 1));
        } finally {
            MapConstant.setMeasureUnitEnum(MeasureUnitEnum.MU);
        }
    }
}
