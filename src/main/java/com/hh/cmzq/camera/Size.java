/*
 * Holds immutable pixel dimensions that sort by area, which SizeMap's TreeSets rely on.
 */
package com.hh.cmzq.camera;

import androidx.annotation.NonNull;

/**
 * A width and height in pixels, ordered by area.
 */
public class Size implements Comparable<Size> {
    private final int mWidth;
    private final int mHeight;

    public Size(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    @Override
    public int compareTo(@NonNull Size another) {
        // Widening to long avoids int overflow. Equal areas compare as 0, so 4x3 and 3x4 count as
        // one element in a sorted set.
        return Long.compare((long) mWidth * mHeight, (long) another.mWidth * another.mHeight);
    }
}
