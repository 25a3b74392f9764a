/*
 * Covers the settings screen. The personalisation entry leads to a recommend checkbox whose value
 * is written to SpConstant and read again by a new screen. The agreement and privacy entries open
 * WebActivity with their titles and the agreement URL. Logout, once confirmed, clears the token
 * and login flag and returns to LoginActivity. click taps a view and hands back the intent it
 * started, and findWebView walks the view tree to reach the WebView under the mWebView id.
 */
package com.hh.cmzq.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.R;
import com.hh.cmzq.constant.UserInfoConstant;
import com.hh.cmzq.map.constant.SpConstant;
import com.hh.cmzq.ui.activity.web.WebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SetActivityTest extends AppTest {

    /**
     * getNextStartedActivity pops the intent, so each call returns only what this click started,
     * or null.
     */
    private Intent click(SetActivity set, int id) {
        set.findViewById(id).performClick();
        return shadowOf(set).getNextStartedActivity();
    }

    @Test
    public void recommendationTogglesAndPersists() {
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        Intent intent = click(set, R.id.mTvIndividuation);
        // Opens IndividuationActivity from the same intent that SetActivity sent.
        CheckBox box = Robolectric.buildActivity(IndividuationActivity.class, intent).setup().get().findViewById(R.id.mCbRecommend);
        // The test expects recommendations to be off before the first tap.
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(SpConstant.getAdRecommend());
        // A second, new instance has to show the box ticked, so the value comes from storage
        // rather than from the first screen's state.
        box = Robolectric.buildActivity(IndividuationActivity.class, intent).setup().get().findViewById(R.id.mCbRecommend);
        assertTrue(box.isChecked());
    }

    @Test
    public void webPagesOpenWithTheirTitles() {
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        Intent intent = click(set, R.id.mTvUserAgreement);
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.mTvTitle)).getText().toString());
        // The WebView's shadow records the last URL passed to loadUrl.
        assertEquals("http://www.docs-host.example/com.hh.cmzq/vivo/yhxy.html",
                shadowOf(findWebView(web.findViewById(R.id.mWebView))).getLastLoadedUrl());
        // Only the title extra of the privacy intent is checked; no screen is launched for it.
        assertEquals("隐私政策", click(set, R.id.mTvPrivacyPolicy).getStringExtra("title"));
    }

    @Test
    public void logoutClearsTheLoginAndShowsLogin() {
        // Login state is set first so that logout has something to clear.
        UserInfoConstant.setToken("t");
        UserInfoConstant.setLoginApp(true);
        SetActivity set = Robolectric.setupActivity(SetActivity.class);
        set.findViewById(R.id.mLlLoginOut).performClick();
        // Confirms the prompt that the logout tap brings up.
        shownView(R.id.mTvConfirm).performClick();
        // Logout leaves the token as an empty string rather than null.
        assertEquals("", UserInfoConstant.getToken());
        assertFalse(UserInfoConstant.isLoginApp());
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(set.isFinishing());
    }

    /**
     * Searches depth first. It returns the view itself if that view is a WebView; otherwise it
     * returns the first match among the children, taken in order, or null when no WebView is
     * found.
     */
    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
