/*
 * getInstance makes a small wrapper that stores only the file name, and every get and put opens
 * the private SharedPreferences through BaseApplication.instance(). Writes use apply, so memory is
 * updated at once and the data reaches disk in the background.
 */
package com.hh.cmzq.map.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.hh.cmzq.BaseApplication;

/**
 * One named preferences file. The file is looked up on the application at each call, so an
 * instance can be created before any Context is passed around.
 */
public class SharePreferenceUtils {
    private final String name;

    private SharePreferenceUtils(String name) {
        this.name = name;
    }

    public static SharePreferenceUtils getInstance(String name) {
        // No caching: two calls with the same name return separate wrappers over the same file.
        return new SharePreferenceUtils(name);
    }

    private SharedPreferences sp() {
        // BaseApplication.instance() must be set when a method runs, not when the wrapper is made.
        return BaseApplication.instance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // Each put uses its own editor, so several puts are separate writes.
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void put(String key, float value) {
        sp().edit().putFloat(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    /**
     * Returns the default when the key is missing; a key stored with another type throws
     * ClassCastException.
     */
    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public float getFloat(String key, float defValue) {
        return sp().getFloat(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
