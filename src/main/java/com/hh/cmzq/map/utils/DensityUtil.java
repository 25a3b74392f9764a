package com.hh.cmzq.map.utils;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to px with the system display density.
     */
    public static int dip2px(float dp) {
        // Adding 0.5f rounds to the nearest pixel: 1.5 dp at density 3 gives 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
