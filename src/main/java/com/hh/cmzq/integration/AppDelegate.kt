package com.hh.cmzq.integration

import android.app.Application
import android.content.Context

/**
 * The Application's lifecycle calls, forwarded to every AppLifeCycles that a ConfigModule adds.
 * No ConfigModule is registered, so the list is empty.
 */
class AppDelegate(context: Context) : AppLifeCycles {
    /**
     * Calls reach the lifecycles in the order they were added. While the list stays empty, each
     * forwarding call does nothing.
     */
    private val mAppLifeCycles: MutableList<AppLifeCycles> = ArrayList()

    override fun attachBaseContext(base: Context) {
        mAppLifeCycles.forEach { it.attachBaseContext(base) }
    }

    override fun onCreate(application: Application) {
        mAppLifeCycles.forEach { it.onCreate(application) }
    }

    override fun onTerminate(application: Application) {
        mAppLifeCycles.forEach { it.onTerminate(application) }
    }
}
