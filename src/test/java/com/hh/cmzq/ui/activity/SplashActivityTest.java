/*
 * Tests the splash screen's consent flow. On first launch a consent view appears, and its privacy
 * link opens WebActivity. Agreeing records consent, creates BaseApplication's API object, opens
 * LoginActivity, finishes the splash and, asynchronously, brings a new opening request to the test
 * server and a tracking switch value of "0". Back leaves the consent in place, and disagree
 * finishes the app without saving consent. When consent and login are already stored, the splash
 * skips the consent and goes straight to MainActivity.
 */
package com.hh.cmzq.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.calsalix.lib_track.TrackManager;
import com.hh.cmzq.AppTest;
import com.hh.cmzq.BaseApplication;
import com.hh.cmzq.MainActivity;
import com.hh.cmzq.R;
import com.hh.cmzq.constant.UserInfoConstant;
import com.hh.cmzq.ui.activity.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstLaunchAsksForConsentAndAgreeStartsTheSdksThenLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shownView(R.id.mTvPrivacyPolicy).performClick();
        Intent web = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("隐私政策", web.getStringExtra("title"));

        // The API is cleared so that the non-null check below proves the agree tap created it.
        BaseApplication.Companion.setApi(null);
        // The count is taken before agreeing, so the wait below looks only for requests sent after
        // the tap.
        int opens = SERVER.getOpenRequests().size();
        shownView(R.id.id_btn_agree).performClick();
        assertTrue(UserInfoConstant.getPrivacy());
        assertNotNull(BaseApplication.Companion.getApi());
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Both effects arrive later, so the test waits for them together instead of asserting.
        await(() -> SERVER.getOpenRequests().size() > opens && "0".equals(TrackManager.getInstance().getSwitchValue()));
    }

    @Test
    public void backKeepsTheConsentAndDisagreeClosesTheApp() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        View consent = shownView(R.id.id_btn_agree).getRootView();
        // Back is sent as a down and up pair to the consent's root view, the way a real key press
        // arrives.
        consent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        consent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The consent view is still shown and the splash is still open, so back did not dismiss
        // the consent.
        assertNotNull(shownView(R.id.id_btn_agree));
        assertFalse(splash.isFinishing());
        shownView(R.id.id_btn_not_agree).performClick();
        assertTrue(splash.isFinishing());
        // Disagreeing finishes the splash without starting any other screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(false, UserInfoConstant.getPrivacy());
    }

    @Test
    public void laterLaunchOfALoggedInUserGoesStraightToMain() {
        UserInfoConstant.setPrivacy(true);
        UserInfoConstant.setLoginApp(true);
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // With consent already stored, no consent view is ever shown.
        assertNull(shownView(R.id.id_btn_agree));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
