/*
 * Lets a module contribute lifecycle callbacks. Each method receives a context and a mutable list,
 * and an implementation adds its app, activity or fragment callbacks to that list.
 */
package com.hh.cmzq.integration

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager

interface ConfigModule {
    
    fun injectAppLifecycle(context: Context, lifeCycles: MutableList<AppLifeCycles>)

    fun injectActivityLifecycle(context: Context, lifeCycles: MutableList<Application.ActivityLifecycleCallbacks>)

    fun injectFragmentLifecycle(context: Context, lifeCycles: MutableList<FragmentManager.FragmentLifecycleCallbacks>)
}
