/*
 * Hooks named after the Application callbacks attachBaseContext, onCreate and onTerminate.
 */
package com.hh.cmzq.integration

import android.app.Application
import android.content.Context

interface AppLifeCycles {
    fun attachBaseContext(base: Context)
    fun onCreate(application: Application)
    fun onTerminate(application: Application)
}
