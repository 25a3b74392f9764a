/*
 * An OkHttp interceptor that rebuilds each outgoing request, appends the device and app identity
 * headers taken from TrackManager's shared HeadConfig, and passes the result down the chain. The
 * headers are added, not replaced, so a request that already carries one of these names ends up
 * with both values.
 */
package com.calsalix.lib_track;

import android.util.Log;

import com.calsalix.lib_track.bean.HeadConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderIntercept implements Interceptor {

    private static final String TAG = "Track-HeaderIntercept";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder.method(original.method(), original.body());
        // The config is read on every request, so values filled in after the client was built
        // still apply. TrackManager sends its first request only after onOAIDFinish has filled
        // this config.
        HeadConfig headerConfig = TrackManager.getInstance().getHeaderConfig();
        if (headerConfig != null) {
            requestBuilder.addHeader("channel", headerConfig.getChannel());
            requestBuilder.addHeader("deviceId", headerConfig.getDeviceId());
            requestBuilder.addHeader("packageName", headerConfig.getPackageName());
            requestBuilder.addHeader("oaid", headerConfig.getOaid());
            requestBuilder.addHeader("imei", headerConfig.getImei());
            requestBuilder.addHeader("deviceType", headerConfig.getDeviceType());
            requestBuilder.addHeader("osVersion", headerConfig.getOsVersion());
            requestBuilder.addHeader("androidVersionCode", headerConfig.getAndroidVersionCode());
            requestBuilder.addHeader("androidSysVersion", headerConfig.getAndroidSysVersion());
            Log.d(TAG, "intercept: " + headerConfig.getOaid());
        }
        return chain.proceed(requestBuilder.build());
    }
}
