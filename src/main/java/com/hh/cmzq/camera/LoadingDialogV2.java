package com.hh.cmzq.camera;

import android.app.Dialog;
import android.content.Context;

import com.hh.cmzq.dialog.LoadingDialog;

/**
 * The loading dialog of dialog/LoadingDialog, shown while a picture is processed.
 */
public class LoadingDialogV2 {
    private final Dialog mDialog;

    public LoadingDialogV2(Context context) {
        mDialog = LoadingDialog.INSTANCE.createLoadingDialog(context);
    }

    public void show() {
        mDialog.show();
    }

    public void hide() {
        // Dismisses rather than hides, so the dialog window is removed and not just made
        // invisible.
        mDialog.dismiss();
    }
}
