// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): the ad manager. No ad ever fills: every load answers onError on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    public static final int ERROR_NOT_INITIALISED = -1;
    public static final int ERROR_NO_FILL = -2;

    TTAdManager() {
    }

    /** The stand-in needs no permission, so there is nothing to ask for. */
    public void requestPermissionIfNecessary(Context context) {
    }

    public TTAdNative createAdNative(Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        return (slot, listener) -> main.post(() -> {
            if (TTAdSdk.isInitialised()) {
                listener.onError(ERROR_NO_FILL, "no ad to fill slot " + slot.getCodeId());
            } else {
                listener.onError(ERROR_NOT_INITIALISED, "TTAdSdk.init was not called");
            }
        });
    }
}
