/*
 * Formats doubles with six decimals. Locale.ROOT keeps a point as the decimal separator in every
 * device locale.
 */
package com.hh.cmzq.utils;

import java.util.Locale;

public class DoubleUtil {

    /**
     * 保留六位小数, e.g. 1.5 gives "1.500000".
     */
    public static String pointSix(double d) {
        return String.format(Locale.ROOT, "%.6f", d);
    }
}
