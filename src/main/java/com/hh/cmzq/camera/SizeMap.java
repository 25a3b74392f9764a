/*
 * add works out the size's AspectRatio, creates that ratio's TreeSet the first time it is seen,
 * then inserts the size; ratios and sizes read the groups back.
 */
package com.hh.cmzq.camera;

import androidx.collection.ArrayMap;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Sizes grouped by their aspect ratio, each group sorted from small to large.
 */
class SizeMap {
    private final ArrayMap<AspectRatio, SortedSet<Size>> mRatios = new ArrayMap<>();

    boolean add(Size size) {
        AspectRatio ratio = AspectRatio.of(size.getWidth(), size.getHeight());
        SortedSet<Size> sizes = mRatios.get(ratio);
        if (sizes == null) {
            sizes = new TreeSet<>();
            mRatios.put(ratio, sizes);
        }
        // Returns false when the group already holds a size of equal area, because TreeSet uses
        // Size.compareTo.
        return sizes.add(size);
    }

    boolean isEmpty() {
        return mRatios.isEmpty();
    }

    Set<AspectRatio> ratios() {
        return mRatios.keySet();
    }

    SortedSet<Size> sizes(AspectRatio ratio) {
        // Null for a ratio that was never added.
        return mRatios.get(ratio);
    }
}
