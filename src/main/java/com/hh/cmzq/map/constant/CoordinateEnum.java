/*
 * Names the two coordinate systems a map can use and maps a stored id string back to one of them,
 * falling back to WGS84.
 */
package com.hh.cmzq.map.constant;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public enum CoordinateEnum {
    WGS84("WGS84"),
    GCJ02("GCJ02");

    private String id;

    CoordinateEnum(String idStr) {
        id = idStr;
    }

    public String getId() {
        return id;
    }


    /**
     * Compares each id with TextUtils.equals, which is case-sensitive, so "GCJ02" gives GCJ02
     * while "gcj02" or null gives WGS84.
     */
    public static CoordinateEnum getEnumById(String typeStr) {
        List<CoordinateEnum> types = getTypes();
        for (CoordinateEnum type : types) {
            if (TextUtils.equals(type.getId(), typeStr)) {
                return type;
            }
        }
        return WGS84;
    }

    public static List<CoordinateEnum> getTypes() {
        List<CoordinateEnum> types = new ArrayList<>();
        types.add(WGS84);
        types.add(GCJ02);
        return types;
    }
}
