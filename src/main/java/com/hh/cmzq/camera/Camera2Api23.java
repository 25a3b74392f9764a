/*
 * Collects picture sizes on API 23 and up. It adds the stream configuration's high-resolution JPEG
 * output sizes first. Only when that leaves the map empty does it fall back to the base class's
 * collection.
 */
package com.hh.cmzq.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.M)
class Camera2Api23 extends Camera2 {

    Camera2Api23(CameraViewImpl.Callback callback, PreviewImpl preview, Context context) {
        super(callback, preview, context);
    }

    @Override
    protected void collectPictureSizes(SizeMap sizes, StreamConfigurationMap map) {
        // That query may return null, so it is checked before the loop. With null or an empty
        // result, the fallback below fills the map.
        if (map.getHighResolutionOutputSizes(ImageFormat.JPEG) != null) {
            for (android.util.Size size : map.getHighResolutionOutputSizes(ImageFormat.JPEG)) {
                sizes.add(new Size(size.getWidth(), size.getHeight()));
            }
        }
        if (sizes.isEmpty()) {
            super.collectPictureSizes(sizes, map);
        }
    }

}
