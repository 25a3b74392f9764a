// Stand-in for com.github.gzuliyujiang.oaid.DeviceID (device identifiers). No OAID provider exists
// here, so getOAID answers onOAIDGetError on the main looper.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceID {
    private static final String PROCESS_ID = UUID.randomUUID().toString().replace("-", "");
    private static Context appContext;

    private DeviceID() {
    }

    public static void getOAID(Context context, final IGetter getter) {
        appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() ->
                getter.onOAIDGetError(new UnsupportedOperationException("No OAID provider on this device")));
    }

    public static String getAndroidID(Context context) {
        appContext = context.getApplicationContext();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The kept GUID once a Context has been seen, else an id for this process. */
    public static String getClientId() {
        return appContext != null ? DeviceIdentifier.getGUID(appContext) : PROCESS_ID;
    }
}
