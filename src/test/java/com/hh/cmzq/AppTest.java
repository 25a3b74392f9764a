package com.hh.cmzq;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Base of the app's tests: the stand-in server runs on loopback and the app's URL settings point at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final StandInServer SERVER;

    static {
        try {
            // Port 0 lets the system pick a free port.
            SERVER = new StandInServer(0).start();
        } catch (Exception e) {
            // A failed start fails every test class that loads this base.
            throw new IllegalStateException(e);
        }
        // Set in the static block, before any test first touches RetrofitManager, whose service
        // reads "api.base.url" only once.
        System.setProperty("track.base.url", SERVER.baseUrl());
        System.setProperty("api.base.url", SERVER.baseUrl());
    }

    /** Signs a new user in at the stand-in with this WeChat code and stores the token as LoginActivity does. */
    protected static void logIn(String code) throws java.io.IOException {
        okhttp3.Request request = new okhttp3.Request.Builder().url(SERVER.baseUrl() + "api/cm/wx/login")
                .post(new com.hh.cmzq.http.RequestParams().put("code", code).getBody()).build();
        // A separate OkHttpClient, so no token header is sent and no code check is applied.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
            com.hh.cmzq.constant.UserInfoConstant.setToken(answer.getAsJsonObject("content").get("authorization").getAsString());
            com.hh.cmzq.constant.UserInfoConstant.setLoginApp(true);
        }
    }

    /** Saves a plot for the signed-in user as the map screens do (area 15 亩, perimeter 400 m). */
    protected static void savePlot(String title, String type, String coordinates, String wide) {
        unnamed.RetrofitManager.INSTANCE.getService().saveRecord(new com.hh.cmzq.http.RequestParams().put("title", title).put("area", 15.0)
                .put("perimeter", 400.0).put("coordinates", coordinates).put("type", type).put("wide", wide).getBody()).blockingFirst();
    }

    /** A shown view with this id in any window, popups included; null if none. */
    protected static View shownView(int id) {
        // Idles first so pending posts and layout have run before views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A breadth-first walk over a list that grows while it is read, hence the index loop
        // rather than an iterator.
        java.util.List<View> views = new java.util.ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // isShown needs the view and all its ancestors visible and attached.
            if (view.getId() == id && view.isShown()) return view;
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int c = 0; c < group.getChildCount(); c++) views.add(group.getChildAt(c));
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds, for work that other threads hand back to it. */
    protected static void await(BooleanSupplier condition) {
        // At most 500 rounds of 20 ms, about 10 s, before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not reached");
    }
}
