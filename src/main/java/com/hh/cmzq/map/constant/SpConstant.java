/*
 * Persists the user's map choices (satellite source id, measure unit index, coordinate system id)
 * plus an ad recommendation switch in the preferences file named by SP_NAME_ANT. Each value has a
 * getter that supplies a default when nothing has been saved.
 */
package com.hh.cmzq.map.constant;

import com.hh.cmzq.map.utils.SharePreferenceUtils;

public class SpConstant {
    private static String CHECK_SATELLITE_ID = "CHECK_SATELLITE_ID";
    private static String CHECK_UNIT_INDEX = "CHECK_UNIT_INDEX";
    private static String CHECK_COORDINATE_INDEX = "CHECK_COORDINATE_INDEX";
    private static String AD_RECOMMEND_INDEX = "AD_RECOMMEND_INDEX";


    private static String SP_NAME_ANT = "SP_NAME_ANT";
    /**
     * Created when the class first loads, so every getter and setter here uses this one
     * preferences instance.
     */
    private static SharePreferenceUtils sp = SharePreferenceUtils.getInstance(SP_NAME_ANT);


    public static void setCheckSatelliteId(String value) {
        sp.put(CHECK_SATELLITE_ID, value);
    }

    public static String getCheckSatelliteId() {
        // Returns an empty string when no satellite choice has been stored.
        return sp.getString(CHECK_SATELLITE_ID, "");
    }

    public static void setCheckUnitIndex(int value) {
        sp.put(CHECK_UNIT_INDEX, value);
    }

    public static int getCheckUnitIndex() {
        // Defaults to MU's index, 1, which matches MeasureUnitEnum's numbering.
        return sp.getInt(CHECK_UNIT_INDEX, MeasureUnitEnum.MU.getUnitEnumIndex());
    }

    public static void setCheckCoordIndex(String id) {
        sp.put(CHECK_COORDINATE_INDEX, id);
    }

    public static String getCheckCoordIndex() {
        // Defaults to the WGS84 id, the same fallback that CoordinateEnum.getEnumById uses for
        // unknown ids.
        return sp.getString(CHECK_COORDINATE_INDEX, CoordinateEnum.WGS84.getId());
    }

    public static void setAdRecommend(boolean isOpen) {
        sp.put(AD_RECOMMEND_INDEX, isOpen);
    }

    public static boolean getAdRecommend() {
        // Returns false unless true has been saved through setAdRecommend.
        return sp.getBoolean(AD_RECOMMEND_INDEX, false);
    }

}
