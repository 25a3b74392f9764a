/*
 * Keeps the user's profile, session token, app flags, map permission codes, last location and
 * vehicle width in one named shared-preferences store, through static getters and setters. Each
 * accessor reads or writes its own keys on the shared sp instance, so values persist across
 * launches and every caller sees the latest write. When a key was never written, getters fall back
 * to defaults: empty text, false, true for the first-start flag, 3 for vehicle width, and null for
 * location.
 */
package com.hh.cmzq.constant;

import android.text.TextUtils;

import com.hh.cmzq.map.utils.SharePreferenceUtils;

public class UserInfoConstant {
    private static String SP_NAME_USER_INFO = "SP_NAME_USER_INFO";
    /**
     * Created once when the class loads and bound to the store named by SP_NAME_USER_INFO; every
     * method below goes through this one instance.
     */
    private static SharePreferenceUtils sp = SharePreferenceUtils.getInstance(SP_NAME_USER_INFO);
    private static String USER_ID = "USER_ID";
    private static String USER_TOKEN = "USER_TOKEN";
    private static String IS_FIRST_START_APP = "IS_FIRST_START_APP";
    private static String IS_LOGIN = "IS_LOGIN";
    private static String USER_NICK_NAME = "USER_NICK_NAME";
    private static String USER_MOBILE = "USER_MOBILE";
    private static String TRIAL_MODULE = "TRIAL_MODULE";
    private static String USER_HEAD_IMAGE = "USER_HEAD_IMAGE"; //头像
    private static String USER_GENDER = "USER_GENDER";
    private static String USER_IS_AGREE_PRIVACY = "USER_IS_AGREE_PRIVACY";
    private static String MAP_OPERATION_CODE = "MAP_OPERATION_CODE";//地图操作权限标识
    private static String USER_LOCATION_HISTORY_LAT = "USER_LOCATION_HISTORY_LAT";
    private static String USER_LOCATION_HISTORY_LON = "USER_LOCATION_HISTORY_LON";


    private static String VEHICLE_WIDE = "VEHICLE_WIDE";                //作业车宽度

    /**
     * Writes six profile fields in one call, each under its own key, and checks none of them, so
     * each argument goes to sp.put exactly as given.
     */
    public static void updateLocalUserInfo(String id, String nick_name,
                                           String token, String mobile,
                                           String gender, String headImage) {
        sp.put(USER_NICK_NAME, nick_name);
        sp.put(USER_ID, id);
        sp.put(USER_TOKEN, token);
        sp.put(USER_MOBILE, mobile);
        sp.put(USER_HEAD_IMAGE, headImage);
        sp.put(USER_GENDER, gender);
    }

    public static boolean isTrialModule() {
        // Trial mode needs both the stored flag and an empty token: with the flag true and token
        // "" the result is true, but after setToken("abc") it turns false even though the flag is
        // still set.
        return getModule() && TextUtils.isEmpty(getToken());
    }

    private static boolean getModule() {
        return sp.getBoolean(TRIAL_MODULE, false);
    }

    public static void setTrialModule(boolean value) {
        sp.put(TRIAL_MODULE, value);
    }
    //昵称

    public static String getNickName() {
        return sp.getString(USER_NICK_NAME, "");
    }

    public static void setNickName(String value) {
        sp.put(USER_NICK_NAME, value);
    }

    //token
    public static String getToken() {
        return sp.getString(USER_TOKEN, "");
    }

    public static void setToken(String value) {
        sp.put(USER_TOKEN, value);
    }

    //mobile
    public static String getMobile() {
        return sp.getString(USER_MOBILE, "");
    }

    public static void setMobile(String value) {
        sp.put(USER_MOBILE, value);
    }


    //获取头像的地址
    public static String getUserHeadImage() {
        return sp.getString(USER_HEAD_IMAGE, "");
    }

    public static void setUserHeadImage(String value) {
        sp.put(USER_HEAD_IMAGE, value);
    }

    public static String getUserGender() {
        return sp.getString(USER_GENDER, "");
    }

    public static void setUserGender(String value) {
        sp.put(USER_GENDER, value);
    }

    //是否同意隐私政策
    public static boolean getPrivacy() {
        return sp.getBoolean(USER_IS_AGREE_PRIVACY, false);
    }

    public static void setPrivacy(boolean agree) {
        sp.put(USER_IS_AGREE_PRIVACY, agree);
    }

    //是否已经登录平台
    public static boolean isLoginApp() {
        return sp.getBoolean(IS_LOGIN, false);
    }

    public static void setLoginApp(boolean value) {
        sp.put(IS_LOGIN, value);
    }

    //是否第一次启动app
    public static boolean isFirstStartApp() {
        // Defaults to true, so a fresh install with no key yet counts as a first start until
        // setFirstStartApp(false) is saved.
        return sp.getBoolean(IS_FIRST_START_APP, true);
    }

    public static void setFirstStartApp(boolean value) {
        sp.put(IS_FIRST_START_APP, value);
    }


    public static String getMapOperationCodes() {
        return sp.getString(MAP_OPERATION_CODE, "");
    }

    public static void setMapOperationCodes(String codes) {
        sp.put(MAP_OPERATION_CODE, codes);
    }

    public static double[] getLocationHistory(){
        // Coordinates are stored as floats and widened back to double here, so only float
        // precision survives.
        double lat=sp.getFloat(USER_LOCATION_HISTORY_LAT,0f);
        double lon=sp.getFloat(USER_LOCATION_HISTORY_LON,0f);
        // Zero in either coordinate means no saved location: lat 30.5 with lon 0 returns null, so
        // callers must handle null.
        if(lat==0f||lon==0f){
            return null;
        }
        return new double[]{lat,lon};
    }

    public static void setVehicleWide(double wide) {
        // Narrowed to float before storing, which matches the getFloat read in getVehicleWide.
        sp.put(VEHICLE_WIDE, (float) wide);
    }

    public static double getVehicleWide() {
        return sp.getFloat(VEHICLE_WIDE, 3f);
    }
    public static void setLocationHistory(double lat, double lng){
        // A float near 116 degrees keeps the value only to within about 0.000004 degrees, under
        // half a metre, so saved positions are slightly rounded.
        sp.put(USER_LOCATION_HISTORY_LAT,(float)lat);
        sp.put(USER_LOCATION_HISTORY_LON,(float)lng);

    }
}
