/*
 * Lifecycle-owning view that can show loading with a default message and hide it.
 */
package com.hh.cmzq.base

import androidx.lifecycle.LifecycleOwner

interface IView : LifecycleOwner {

    fun showLoading( message: String = "请稍后...")

    fun hideLoading()

}
