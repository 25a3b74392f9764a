/*
 * Returns the device brand and model as android.os.Build reports them.
 */
package com.calsalix.lib_track.utils;

import android.os.Build;

public class DeviceUtils {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
