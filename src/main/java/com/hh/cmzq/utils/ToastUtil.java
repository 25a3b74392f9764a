package com.hh.cmzq.utils;

import android.widget.Toast;

import com.hh.cmzq.BaseApplication;

/**
 * Short toasts on the application context; call from the main thread.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        // The application context lets the toast outlive the activity that showed it.
        Toast.makeText(BaseApplication.instance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(String msg) {
        showToast(msg);
    }
}
