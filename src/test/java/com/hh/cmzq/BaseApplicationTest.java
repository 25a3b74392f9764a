/*
 * Runs BaseApplication.onCreate three times against the test server. Without privacy consent it
 * must set no API and send no open request. With consent it sets the API, sends an open request
 * carrying the package name, and takes the server's switch value. A later onCreate picks up a
 * changed switch.
 */
package com.hh.cmzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.calsalix.lib_track.TrackManager;
import com.hh.cmzq.constant.UserInfoConstant;
import com.hh.cmzq.ui.activity.CalculatorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class BaseApplicationTest extends AppTest {

    @Test
    public void sdksStartOnlyAfterConsentAndTheSwitchTurnsAdsOn() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Clears any API set earlier, so the null check below tests only this onCreate.
        BaseApplication.Companion.setApi(null);
        // The server keeps requests across calls, so the test checks the growth from this count,
        // not the total.
        int opens = SERVER.getOpenRequests().size();
        app.onCreate();
        assertNull(BaseApplication.Companion.getApi());
        assertEquals(opens, SERVER.getOpenRequests().size());

        SERVER.setSwitch("1", "0", "0", "");
        UserInfoConstant.setPrivacy(true);
        app.onCreate();
        assertNotNull(BaseApplication.Companion.getApi());
        // The switch value arrives on another thread, so the test polls the main looper until it
        // lands.
        await(() -> "1".equals(TrackManager.getInstance().getSwitchValue()));
        // The first open request sent after the count taken above is the one this onCreate made.
        assertEquals("com.hh.cmzq", SERVER.getOpenRequests().get(opens).header("packageName"));

        ShadowLog.clear();
        Robolectric.buildActivity(CalculatorActivity.class).setup();
        // With the switch on, opening a screen must end in a 'no ad' line under the app's log tag.
        await(() -> ShadowLog.getLogsForTag("cmzq").stream().anyMatch(l -> l.msg.contains("no ad")));

        SERVER.setSwitch("0", "0", "0", "");
        app.onCreate();
        await(() -> "0".equals(TrackManager.getInstance().getSwitchValue()));
    }
}
