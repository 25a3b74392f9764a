/*
 * Builds a loading dialog from the dialog_loading layout with the loading_dialog style, and hands
 * it back unshown so the caller decides when to show and dismiss it.
 */
package com.hh.cmzq.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.hh.cmzq.R

object LoadingDialog {

    fun createLoadingDialog(context: Context?): Dialog? {
        // With a null context nothing is built and execution falls through to return null; the
        // return inside apply exits the whole function.
        context?.apply {
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)

            // Only the dialog_view RelativeLayout, not the whole inflated layout, becomes the
            // dialog content, sized to wrap its content.
            val loadingView = view.findViewById<RelativeLayout>(R.id.dialog_view)

            val loadingDialog = Dialog(context, R.style.loading_dialog)
            loadingDialog.setCancelable(true)
            loadingDialog.setContentView(
                loadingView,
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            )

            return loadingDialog
        }

        return null
    }

}
