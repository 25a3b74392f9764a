package com.hh.cmzq.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

/**
 * An aspect ratio.
 */
public class AspectRatio implements Comparable<AspectRatio>, Parcelable {

    /**
     * Caches flyweight instances keyed by mAspectRatioX, then by mAspectRatioY.
     */
    private static final SparseArrayCompat<SparseArrayCompat<AspectRatio>> S_CACHE =
            new SparseArrayCompat<>(16);

    /**
     * Returns an instance of {@link AspectRatio} specified by {@code x} and {@code y} values.
     * The values {@code x} and {@code y} will be reduced by their greatest common divider.
     *
     * @param x The width
     * @param y The height
     * @return A new or cached instance with dimension reduced by GCD
     */
    public static AspectRatio of(int x, int y) {
        // Reducing first lets 1920x1080 and 16:9 share one cached instance. x = y = 0 gives gcd 0,
        // and the division throws ArithmeticException.
        int gcd = gcd(x, y);
        x /= gcd;
        y /= gcd;
        SparseArrayCompat<AspectRatio> arrayX = S_CACHE.get(x);
        if (arrayX == null) {
            AspectRatio ratio = new AspectRatio(x, y);
            arrayX = new SparseArrayCompat<>();
            arrayX.put(y, ratio);
            S_CACHE.put(x, arrayX);
            return ratio;
        } else {
            AspectRatio ratio = arrayX.get(y);
            if (ratio == null) {
                ratio = new AspectRatio(x, y);
                arrayX.put(y, ratio);
            }
            return ratio;
        }
    }

    /**
     * Parse an {@link AspectRatio} from a {@link String} formatted like
     * "<code><var>width</var>:<var>height</var></code>", e.g., 4:3.
     *
     * @param s The string representation of the ratio
     * @return The aspect ratio parsed from {@code s}
     */
    public static AspectRatio parse(@NonNull String s) {
        // Only the first colon splits, so "4:3:1" fails while parsing "3:1".
        int position = s.indexOf(':');
        if (position == -1) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s);
        }
        try {
            int x = Integer.parseInt(s.substring(0, position));
            int y = Integer.parseInt(s.substring(position + 1));
            return AspectRatio.of(x, y);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Malformed aspect ratio: " + s, e);
        }
    }


    private final int mAspectRatioX;
    private final int mAspectRatioY;

    private AspectRatio(int x, int y) {
        mAspectRatioX = x;
        mAspectRatioY = y;
    }

    public int getX() {
        return mAspectRatioX;
    }

    public int getY() {
        return mAspectRatioY;
    }

    /**
     * Indicates whether the specified width and height values match this ratio.
     *
     * @param size A size
     * @return {@code true} if it matches this ratio
     */
    public boolean matches(@NonNull Size size) {
        // Reduces the size the same way of() does, e.g. 1280x720 -> 16:9. A 0x0 size throws
        // ArithmeticException.
        int gcd = gcd(size.getWidth(), size.getHeight());
        int x = size.getWidth() / gcd;
        int y = size.getHeight() / gcd;
        return mAspectRatioX == x && mAspectRatioY == y;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof AspectRatio) {
            AspectRatio ratio = (AspectRatio) obj;
            return mAspectRatioX == ratio.mAspectRatioX && mAspectRatioY == ratio.mAspectRatioY;
        }
        return false;
    }

    @NonNull
    @Override
    public String toString() {
        return mAspectRatioX + ":" + mAspectRatioY;
    }

    public float toFloat() {
        // Float division, so a ratio with y = 0 (e.g. of(5, 0) -> 1:0) gives Infinity instead of
        // throwing.
        return (float) mAspectRatioX / mAspectRatioY;
    }

    @Override
    public int hashCode() {
        // assuming most sizes are <2^16, doing a rotate will give us perfect hashing
        return mAspectRatioY ^ ((mAspectRatioX << (Integer.SIZE / 2)) | (mAspectRatioX >>> (Integer.SIZE / 2)));
    }

    @Override
    public int compareTo(@NonNull AspectRatio another) {
        // Orders by the float value, e.g. 4:3 (1.33) sorts before 16:9 (1.78).
        if (equals(another)) {
            return 0;
        } else if (toFloat() - another.toFloat() > 0) {
            return 1;
        }
        return -1;
    }

    /**
     * Goes through of(), so the result is cached and reduced too; 16:9 becomes 9:16.
     */
    public AspectRatio inverse() {
        return AspectRatio.of(mAspectRatioY, mAspectRatioX);
    }

    /**
     * Euclid's algorithm: gcd(a, 0) is a and gcd(0, 0) is 0. Callers divide by the result.
     */
    private static int gcd(int a, int b) {
        while (b != 0) {
            int c = a;
            a = b;
            b = c % b;
        }
        return a;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mAspectRatioX);
        dest.writeInt(this.mAspectRatioY);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AspectRatio> CREATOR = new Creator<AspectRatio>() {
        @Override
        public AspectRatio createFromParcel(Parcel source) {
            // Rebuilding through of() keeps unparcelled ratios in the shared cache. x must be read
            // before y to match writeToParcel.
            return AspectRatio.of(
                    /* x */ source.readInt(),
                    /* y */ source.readInt()
            );
        }

        @Override
        public AspectRatio[] newArray(int size) {
            return new AspectRatio[size];
        }
    };
}
