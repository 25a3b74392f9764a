package com.calsalix.lib_track.utils;

import android.util.Log;

import com.calsalix.lib_track.TrackManager;

/**
 * Logs only while TrackManager is in debug mode.
 */
public class TrackLog {

    public static void d(String tag, String msg) {
        // The flag is read on every call, so switching debug mode takes effect at once.
        if (TrackManager.getInstance().isDebugMode()) {
            Log.d(tag, msg);
        }
    }
}
