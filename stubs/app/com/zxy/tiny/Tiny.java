// Stand-in for com.zxy.tiny.Tiny (image compression): decodes the bytes, compresses them to JPEG at
// the given quality, decodes the result and delivers it on the main looper.
package com.zxy.tiny;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.BitmapCallback;

import java.io.ByteArrayOutputStream;

public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public Source source(byte[] data) {
        return new Source(data);
    }

    public static class FileCompressOptions {
        public int quality = 90;
    }

    public static final class Source {
        private final byte[] data;

        private Source(byte[] data) {
            this.data = data;
        }

        public BitmapCompress asBitmap() {
            return new BitmapCompress(data);
        }
    }

    public static final class BitmapCompress {
        private final byte[] data;
        private FileCompressOptions options = new FileCompressOptions();

        private BitmapCompress(byte[] data) {
            this.data = data;
        }

        public BitmapCompress withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        /**
         * Decoding and JPEG re-encoding run here on the calling thread and only the callback is
         * posted to the main looper, whereas the library does the compression on its own
         * background executor.
         */
        public void compress(final BitmapCallback callback) {
            Bitmap result = null;
            Throwable error = null;
            try {
                Bitmap source = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (source == null) {
                    throw new IllegalArgumentException("The bytes are not an image");
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                source.compress(Bitmap.CompressFormat.JPEG, options.quality, out);
                byte[] jpeg = out.toByteArray();
                result = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                if (result == null) {
                    throw new IllegalStateException("The compressed JPEG could not be decoded");
                }
            } catch (Throwable t) {
                error = t;
            }
            final Bitmap bitmap = result;
            final Throwable t = error;
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(t == null, bitmap, t));
        }
    }
}
