// Stand-in for the SNADS SDK (com.sntech.ads.SNADS): keeps the config and logs the ad events it is
// given; it reports them nowhere.
package com.sntech.ads;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.sntech.event.SNEvent;

public final class SNADS {
    private static final String TAG = "SNADS";
    private static SNAdConfig config;

    private SNADS() {
    }

    public static synchronized void initSDK(Context context, SNAdConfig adConfig) {
        config = adConfig;
        Log.d(TAG, "initSDK appId=" + adConfig.appId + " channel=" + adConfig.channel);
    }

    public static void showAd(View adView, SNEvent.AdPlatform platform, String adId, double revenue) {
        Log.d(TAG, "showAd " + platform + " " + adId + " " + revenue + (config == null ? " (not initialised)" : ""));
    }

    public static void clickAd(SNEvent.AdPlatform platform, String adId) {
        Log.d(TAG, "clickAd " + platform + " " + adId + (config == null ? " (not initialised)" : ""));
    }
}
