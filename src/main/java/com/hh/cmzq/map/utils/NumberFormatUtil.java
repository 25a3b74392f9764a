package com.hh.cmzq.map.utils;

import java.util.Locale;

public class NumberFormatUtil {

    /**
     * 保留两位小数, e.g. 3.14159 gives "3.14".
     */
    public static String pointTwo(double d) {
        // Locale.ROOT keeps '.' as the separator on any device, which doubleRemoveEndZero relies
        // on.
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself if nothing is left:
     * "12.50" gives "12.5", "3.0" gives "3"; text in E notation is returned as it is.
     */
    public static String doubleRemoveEndZero(String s) {
        // Without a point, as in "100", the zeros must stay.
        if (s == null || s.indexOf('.') < 0 || s.indexOf('E') >= 0) return s;
        return s.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
