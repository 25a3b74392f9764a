package com.calsalix.lib_track.utils;

import android.os.Build;

public class TrackRomUtils {

    /**
     * The ROM's maker as the system reports it, e.g. "Xiaomi".
     */
    public static String getName() {
        // The case of the name varies by maker, so compare it case-insensitively.
        return Build.MANUFACTURER;
    }
}
