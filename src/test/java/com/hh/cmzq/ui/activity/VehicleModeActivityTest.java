/*
 * Drives vehicle mode from start to finish. The work form rejects an empty width and an empty or
 * "." price with toasts, then accepts width 10 and price 30. Three GPS fixes 50 m apart along
 * latitude 30 make a 100 m straight track, and the track's length, area and cost are checked. The
 * saved record is read back from the service and opened in LandDetailsActivity as a strip. GPS
 * fixes are fed through helpers from DrawLandByLocationActivityTest.
 */
package com.hh.cmzq.ui.activity;

import static com.hh.cmzq.ui.activity.DrawLandActivityTest.mapOf;
import static com.hh.cmzq.ui.activity.DrawLandActivityTest.property;
import static com.hh.cmzq.ui.activity.DrawLandByLocationActivityTest.fix;
import static com.hh.cmzq.ui.activity.DrawLandByLocationActivityTest.gps;
import static com.hh.cmzq.ui.activity.DrawLandByLocationActivityTest.number;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;
import com.hh.cmzq.entity.LandListEntityItem;
import com.mapbox.mapboxsdk.geometry.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.RetrofitManager;

public class VehicleModeActivityTest extends AppTest {
    /** 50 m east of (30, 120) in degrees of longitude. */
    private static final double STEP = 50 / 111319.49 / Math.cos(Math.toRadians(30));

    /**
     * Fills the width field (id_et_kf) and the price field (id_et_dj), then taps submit.
     */
    private static void submit(String kf, String dj) {
        ((EditText) shownView(R.id.id_et_kf)).setText(kf);
        ((EditText) shownView(R.id.id_et_dj)).setText(dj);
        shownView(R.id.tv_submit).performClick();
    }

    @Test
    public void driveAStraightTrackAndSaveTheStrip() throws Exception {
        logIn("drive-code");
        ShadowLocationManager gps = gps();
        VehicleModeActivity car = Robolectric.buildActivity(VehicleModeActivity.class).setup().get();
        mapOf(car);
        car.findViewById(R.id.mTvSetWork).performClick();
        submit("", "30");
        assertEquals("请输入当前作业宽幅", ShadowToast.getTextOfLatestToast());
        submit("10", "");
        assertEquals("请输入当前作业单价", ShadowToast.getTextOfLatestToast());
        // A lone "." counts as no price, the same as an empty field.
        submit("10", ".");
        assertEquals("请输入当前作业单价", ShadowToast.getTextOfLatestToast());
        submit("10", "30");
        // After a valid entry the form's submit view is no longer shown, and the entered values
        // appear on the screen.
        assertNull(shownView(R.id.tv_submit));
        assertEquals("10", ((TextView) car.findViewById(R.id.id_tv_kf)).getText().toString());
        assertEquals("30", ((TextView) car.findViewById(R.id.id_tv_dj)).getText().toString());

        TextView length = car.findViewById(R.id.mTvLength);
        car.findViewById(R.id.mLlLocationStart).performClick();
        // The fixes use i - 1 = -1, 0 and 1 steps. STEP is 50 / (111319.49 × cos 30°) ≈ 50 / 96405
        // ≈ 0.000519 degrees, so the two ends lie 100 m apart.
        for (int i = 0; i < 3; i++) fix(gps, length, new LatLng(30, 120 + (i - 1) * STEP));
        car.findViewById(R.id.mLlLocationEnd).performClick();
        assertEquals(100, number(length), 0.5);
        // 100 m of track × 10 m width = 1000 m², and 1000 / 666.7 ≈ 1.5 mu.
        assertEquals(1000 / 666.7, number(car.findViewById(R.id.mTvArea)), 0.01);
        // 1.5 mu × price 30 = 45.
        assertEquals(45, number(car.findViewById(R.id.mTvZj)), 0.1);

        car.findViewById(R.id.mTvLandSave).performClick();
        // Saving is asynchronous, and the screen finishes once the save is done.
        await(car::isFinishing);
        LandListEntityItem plot = RetrofitManager.INSTANCE.getService().obtainRecord().blockingFirst().getContent().get(0);
        assertEquals("3", plot.getType());
        assertEquals("10", plot.getWide());
        // The stored area is the 1.5 mu worked out above, strip type "3", with the width kept as
        // the string "10".
        assertEquals(1.5, plot.getArea(), 0.01);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandDetailsActivity.class).putExtra("data", plot);
        LandDetailsActivity details = Robolectric.buildActivity(LandDetailsActivity.class, intent).setup().get();
        // 30.00004 lies about 4.5 m north of the track, within half of the 10 m width.
        assertEquals("LineString", property(mapOf(details), new LatLng(30.00004, 120), "type"));
        assertEquals(String.valueOf(plot.getArea()), ((TextView) details.findViewById(R.id.mTvArea)).getText().toString());
    }
}
