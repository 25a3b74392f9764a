/*
 * Logs debug messages under one tag; @JvmStatic allows static calls from Java.
 */
package com.hh.cmzq.http.interceptor

import android.util.Log

object LogUtil {
    private const val TAG = "cmzq"

    @JvmStatic
    fun debug(msg: String) {
        Log.d(TAG, msg)
    }
}
