/*
 * A singleton that drives tracking. init looks up a device identifier, fills the shared header
 * config, then asks the backend's open endpoint for switch settings. The open response decides two
 * things: whether show reports are posted to the backend (mReportEnable), and whether the ad SDK
 * is initialized and receives show and click events (mReportAdEnable). It also stores the switch
 * value and splash status for getters and for the switch callback. Until that response arrives
 * both flags are false, so showAd and clickAd do nothing. Every network call is an asynchronous
 * Retrofit enqueue.
 */
package com.calsalix.lib_track;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.sntech.ads.SNADS;
import com.sntech.ads.SNAdConfig;
import com.calsalix.lib_track.bean.BaseTrackResponse;
import com.calsalix.lib_track.bean.HeadConfig;
import com.calsalix.lib_track.bean.SwitchBean;
import com.calsalix.lib_track.utils.AppInfoUtils;
import com.calsalix.lib_track.utils.DeviceUtils;
import com.calsalix.lib_track.utils.TrackLog;
import com.calsalix.lib_track.utils.TrackRomUtils;
import com.calsalix.lib_track.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrackManager {
    private static final String TAG = "Track-Manager::";
    /**
     * A single instance that is filled in place by onOAIDFinish. HeaderIntercept reads this same
     * live object on every request.
     */
    private HeadConfig mHeaderConfig = new HeadConfig();
    private boolean mDebugMode;
    public Context mContext;
    private AdService mAdService;
    /**
     * True only after an open response whose reportStatus is exactly "1". It gates posting show
     * reports to the backend.
     */
    private boolean mReportEnable;
    /**
     * Set by initAd. It is true when the open response carries a non-empty reportIdStatus, which
     * also serves as the ad SDK app id. It gates the SDK show and click calls.
     */
    private boolean mReportAdEnable;
    private AdChannel mChannel;
    /**
     * Empty until a successful open response. setTrackSwitchCallback takes a non-empty value as
     * the sign that the settings have already arrived.
     */
    private String mSwitchValue = "";
    private String mSplashStatus = "";
    private OnTrackSwitchCallback mTrackSwitchCallback;

    private TrackManager() {
        // The service is created together with the singleton, before init, so uploadOpen always
        // has it.
        mAdService = new NetManager().createService(AdService.class);
    }
    /**
     * Holder idiom: the JVM initializes this class, and so creates the singleton, only on the
     * first getInstance call.
     */
    private static class TrackManagerHolder {
        private static final TrackManager sInstance = new TrackManager();
    }
    public static TrackManager getInstance() {
        return TrackManagerHolder.sInstance;
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    /**
     * channel should be non-null, because onOAIDFinish calls mChannel.toString(). Filling the
     * headers and the open request both happen later, from the OAID lookup callback.
     */
    public void init(Application context, AdChannel channel) {
        if (context == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        mContext = context.getApplicationContext();
        mChannel = channel;

        DeviceID.getOAID(context, new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                Log.d(TAG, "onOAIDGetComplete: " + oaid);
                onOAIDFinish(context, oaid);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                // OAID获取失败，依次尝试其他设备标识
                String oaid = "";
                // Each fallback runs only while the id is still empty. The order is Widevine id,
                // then pseudo id, then a GUID from the library.
                if (TextUtils.isEmpty(oaid)) {
                    oaid = DeviceIdentifier.getWidevineID();
                }
                if (TextUtils.isEmpty(oaid)) {
                    oaid = DeviceIdentifier.getPseudoID();
                }
                if (TextUtils.isEmpty(oaid)) {
                    oaid = DeviceIdentifier.getGUID(context);
                }
                Log.d(TAG, "onOAIDGetError: " + oaid);
                onOAIDFinish(context, oaid);
            }
        });
    }

    /**
     * Gathers the package name, version code, Android ID, IMEI, brand, ROM name and model into the
     * header config, then sends the open request, which therefore carries the filled headers. As
     * set here, osVersion holds the device model and deviceType holds the brand.
     */
    private void onOAIDFinish(Context context, String oaid) {
        String packageName = context.getPackageName();
        long versionCode = AppInfoUtils.getAppVersionCode(mContext);
        String androidId = DeviceID.getAndroidID(mContext);
        // Last fallback, used when every earlier route gave an empty id: the library's client id.
        if (TextUtils.isEmpty(oaid)) {
            TrackLog.d(TAG, "init: oaid is empty!");
            oaid = DeviceID.getClientId();
        }
        String imei = DeviceIdentifier.getIMEI(mContext);
        String brand = DeviceUtils.getBrand();
        String romValue = TrackRomUtils.getName();
        String model = DeviceUtils.getModel();
        mHeaderConfig
                .setChannel(mChannel.toString())
                .setAndroidVersionCode(String.valueOf(versionCode))
                .setOsVersion(model)
                .setDeviceId(androidId)
                .setImei(imei)
                .setOaid(oaid)
                .setRomValue(romValue)
                .setPackageName(packageName)
                .setAndroidSysVersion(Build.VERSION.RELEASE)
                .setDeviceType(brand);

        TrackLog.d(TAG, "init: " + mHeaderConfig.toString());

        uploadOpen();
    }

    /**
     * A null or empty reportIdStatus turns SDK reporting off. Otherwise the value becomes the SDK
     * app id, and any Exception or Error from SDK init is caught, leaving mReportAdEnable true.
     */
    private void initAd(Context context, AdChannel channel, String appId) {
        if (TextUtils.isEmpty(appId)) {
            mReportAdEnable = false;
        } else {
            mReportAdEnable = true;
            try {
                SNADS.initSDK(context, SNAdConfig.Builder.newBuilder()
                        .withAppId(appId)
                        .withDebug(false)
                        .withChannel(channel.toString())
                        .build());
            } catch (Exception | Error e) {
            }
        }
        Log.d(TAG, "initAd: channel: " + channel + ", mReportAdEnable: " + mReportAdEnable);
    }

    public void showAd(View adView, String adId, AdPlatform adPlatform, AdType adType, String ecpm) {
        showAd(adView, adId, adPlatform, adType, ecpm, null);
    }

    /**
     * The two paths are independent. The backend report needs mReportEnable and the ad SDK show
     * needs mReportAdEnable. The callback belongs only to the backend path, so it is not called
     * when mReportEnable is false.
     */
    public void showAd(View adView, String adId, AdPlatform adPlatform, AdType adType, String ecpm, OnTrackUploadCallback callback) {
        Log.d(TAG, "showAd: " + mReportEnable + ", mReportAdEnable: " + mReportAdEnable);
        if (mReportEnable) {
            // Example: adId "a1", AdType.REWARD and ecpm "3.5" give a JSON object with adId "a1",
            // adSource set to the platform's toString, adType "reward" and ecpm "3.5". HashMap
            // fixes no key order.
            Map<String, Object> map = new HashMap<>();
            map.put("adId", adId);
            map.put("adSource", adPlatform.toString());
            map.put("adType", adType.toString());
            map.put("ecpm", ecpm);
            String json = new Gson().toJson(map);

            TrackLog.d(TAG, "showAd: map: " + json);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; Accept: application/json"), json);
            mAdService.showAd(body).enqueue(new Callback<BaseTrackResponse<String>>() {
                @Override
                public void onResponse(Call<BaseTrackResponse<String>> call, Response<BaseTrackResponse<String>> response) {
                    TrackLog.d(TAG, "onResponse: " + response.body());
                    BaseTrackResponse<String> body = response.body();
                    // Code 100 is the only success value. A non-100 body reports its own code and
                    // message. A missing body, from a non-2xx response or an empty one, is
                    // reported as 500.
                    if (body != null && body.getCode() == 100) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else if (callback != null) {
                        if (body != null) {
                            callback.onFailure(body.getCode(), body.getMessage());
                        } else {
                            callback.onFailure(500, "请求失败！");
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseTrackResponse<String>> call, Throwable t) {
                    TrackLog.d(TAG, "onFailure: " + Log.getStackTraceString(t));
                    if (callback != null) {
                        // Network and conversion failures become code 500 with the throwable's
                        // message, which may be null.
                        callback.onFailure(500, t.getMessage());
                    }
                }
            });
        }
        if (mReportAdEnable) {
            Utils.showAd(adView, adId, adPlatform, ecpm);
        }
    }

    public void clickAd(String adId, AdPlatform adPlatform, AdType adType) {
        clickAd(adId, adPlatform, adType, null);
    }

    /**
     * Sends the click to the ad SDK only when mReportAdEnable is set. Nothing is posted to the
     * backend here.
     */
    public void clickAd(String adId, AdPlatform adPlatform, AdType adType, OnTrackUploadCallback callback) {
        Log.d(TAG, "clickAd: " + mReportEnable + ", mReportAdEnable: " + mReportAdEnable);
        if (mReportAdEnable) {
            Utils.clickAd(adId, adPlatform);
        }
    }

    private void uploadOpen() {
        uploadOpen(null);
    }

    /**
     * Called from onOAIDFinish. On success, on a non-100 answer and on network failure alike, the
     * switch callback receives exactly one onFinish per open request, carrying the current values
     * (empty strings if nothing has arrived).
     */
    private void uploadOpen(OnTrackUploadCallback callback) {
        mAdService.open().enqueue(new Callback<BaseTrackResponse<SwitchBean>>() {
            @Override
            public void onResponse(Call<BaseTrackResponse<SwitchBean>> call, Response<BaseTrackResponse<SwitchBean>> response) {
                TrackLog.d(TAG, "onResponse: " + response.body());
                BaseTrackResponse<SwitchBean> body = response.body();
                if (body != null && body.getCode() == 100) {
                    mSwitchValue = body.getContent().value;
                    mSplashStatus = body.getContent().splashStatus;
                    Log.d(TAG, "onResponse: " + "switchValue: " + mSwitchValue);
                    // Only the exact string "1" enables backend reporting. Any other value,
                    // including null, disables it.
                    mReportEnable = TextUtils.equals(body.getContent().reportStatus, "1");
                    Log.d(TAG, "onResponse: " + "mReportEnable: " + mReportEnable + ", mReportAdEnable: " + mReportAdEnable);
                    // SDK setup runs after each successful open, with reportIdStatus as the app
                    // id.
                    initAd(mContext, mChannel, body.getContent().reportIdStatus);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (callback != null) {
                    if (body != null) {
                        callback.onFailure(body.getCode(), body.getMessage());
                    } else {
                        callback.onFailure(500, "请求失败！");
                    }
                }
                if (mTrackSwitchCallback != null) {
                    mTrackSwitchCallback.onFinish(mSwitchValue, mSplashStatus);
                }
            }

            @Override
            public void onFailure(Call<BaseTrackResponse<SwitchBean>> call, Throwable t) {
                TrackLog.d(TAG, "onFailure: " + Log.getStackTraceString(t));
                if (callback != null) {
                    callback.onFailure(500, t.getMessage());
                }
                if (mTrackSwitchCallback != null) {
                    mTrackSwitchCallback.onFinish(mSwitchValue, mSplashStatus);
                }
            }
        });
    }

    /**
     * Package-private so that HeaderIntercept can read it. It returns the live object that
     * onOAIDFinish fills.
     */
    HeadConfig getHeaderConfig() {
        return mHeaderConfig;
    }

    public boolean isDebugMode() {
        return mDebugMode;
    }

    public String getSwitchValue() {
        return mSwitchValue;
    }

    public String getSplashStatus() {
        return mSplashStatus;
    }

    /**
     * If the settings have already arrived with a non-empty switch value, the new callback fires
     * at once with them. Otherwise it waits for the open response. If that response delivered an
     * empty value, a callback registered afterwards is not called for it. Returns this for
     * chaining.
     */
    public TrackManager setTrackSwitchCallback(OnTrackSwitchCallback trackSwitchCallback) {
        mTrackSwitchCallback = trackSwitchCallback;
        if (!TextUtils.isEmpty(mSwitchValue) && mTrackSwitchCallback != null) {
            mTrackSwitchCallback.onFinish(mSwitchValue, mSplashStatus);
        }
        return this;
    }

    /**
     * Outcome of a backend request: onSuccess for code 100, otherwise onFailure with the server's
     * code or 500.
     */
    public interface OnTrackUploadCallback {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    public interface OnTrackSwitchCallback {
        void onFinish(String switchValue, String splashStatus);
    }
}
