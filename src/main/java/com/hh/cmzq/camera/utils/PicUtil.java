/*
 * saveToLocal names each picture by the current time and writes it at JPEG quality 100 along one
 * of two paths chosen by API level. On the newer path a pending row is inserted, filled through
 * its output stream, then published; a failed write deletes the row. On the older path a file is
 * written under the public Pictures directory and its path is given to the media scanner. A null
 * bitmap, a failed step or a thrown IO or runtime exception each ends in false.
 */
package com.hh.cmzq.camera.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures to the device's Pictures collection.
 */
public class PicUtil {
    private static final String TAG = "PicUtil";

    /**
     * Saves the bitmap as a JPEG under Pictures: through MediaStore on Android 10+, else as a file
     * that the media scanner is told about. Returns whether it was saved.
     */
    public static boolean saveToLocal(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // Uses a millisecond timestamp, so two saves in the same millisecond get the same name.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // While pending, the item stays hidden from other apps until it is complete.
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                        // Removes the empty row so that a failed save leaves no broken entry.
                        resolver.delete(uri, null, null);
                        return false;
                    }
                }
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                // Clearing the flag makes the finished image visible in the collection.
                resolver.update(uri, values, null, null);
                return true;
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // An existing directory is used as it is; if mkdirs fails there is nowhere to write.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return false;
                }
            }
            // The scan runs asynchronously with no callback, so true only means the file was
            // written.
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                    new String[]{"image/jpeg"}, null);
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Failed to save the picture", e);
            return false;
        }
    }
}
