/*
 * init starts the SDK with a config that carries only the app id, and sInit makes later calls
 * return at once. get reads the manager from the SDK without checking that init ran.
 */
package com.hh.cmzq.config

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the Pangle SDK once and hands out its TTAdManager.
 */
object TTAdManagerHolder {
    private const val APP_ID = "YOUR_PANGLE_APP_ID"
    private var sInit = false

    fun init(application: Application) {
        if (sInit) return
        TTAdSdk.init(application, TTAdConfig.Builder().appId(APP_ID).build())
        sInit = true
    }

    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
