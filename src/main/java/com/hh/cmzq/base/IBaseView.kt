/*
 * Contract for a view that shows loading, dismisses loading and shows a message.
 */
package com.hh.cmzq.base

/**
 * View
 */
interface IBaseView {

    fun showLoading()

    fun showMessage(message: String)

    fun dismissLoading()


}
