// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): SDK entry point. init keeps the config; the manager serves no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    private TTAdSdk() {
    }

    public static synchronized void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    static synchronized boolean isInitialised() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
