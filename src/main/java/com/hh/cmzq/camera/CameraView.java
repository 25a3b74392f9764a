/*
 * Builds a PreviewImpl inside this layout, picks a CameraViewImpl by API level and passes start,
 * stop, picture, focus, facing and flash calls straight to it. Picture bytes travel from the
 * implementation through one bridge lambda that loops over mCallbacks. Touches become fractions of
 * the view size before they reach focusAt, and detaching from the window stops the camera.
 */
package com.hh.cmzq.camera;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the camera preview and takes JPEG pictures, handed to the added callbacks.
 */
public class CameraView extends FrameLayout {
    public static final int FACING_BACK = 0;
    public static final int FACING_FRONT = 1;
    public static final int FLASH_OFF = 0;
    public static final int FLASH_TORCH = 1;

    final CameraViewImpl mImpl;
    /**
     * Filled by addCallback with no duplicate check, so a callback added twice runs twice for each
     * picture.
     */
    private final List<Callback> mCallbacks = new ArrayList<>();

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The preview is passed to the implementation's constructor, so it has to exist first.
        PreviewImpl preview = new PreviewImpl(context, this);
        // Reads mCallbacks when each picture arrives, so callbacks added after construction still
        // receive data.
        CameraViewImpl.Callback bridge = data -> {
            for (Callback callback : mCallbacks) {
                callback.onPictureTaken(this, data);
            }
        };
        // Below API 23 this builds Camera2, otherwise Camera2Api23; both get the same bridge and
        // preview.
        mImpl = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                ? new Camera2(bridge, preview, context) : new Camera2Api23(bridge, preview, context);
    }

    public void start() {
        mImpl.start();
    }

    public void stop() {
        mImpl.stop();
    }

    public void takePicture() {
        mImpl.takePicture();
    }

    public void setAutoFocus(boolean autoFocus) {
        mImpl.setAutoFocus(autoFocus);
    }

    public int getFacing() {
        return mImpl.getFacing();
    }

    public void setFacing(int facing) {
        mImpl.setFacing(facing);
    }

    public void setFlash(int flash) {
        mImpl.setFlash(flash);
    }

    public void addCallback(Callback callback) {
        mCallbacks.add(callback);
    }

    /**
     * Focuses where a touch ends.
     */
    public void setOnTouch(MotionEvent event) {
        // Example: an ACTION_UP at (540, 960) on a 1080x1920 view focuses at (0.5, 0.5); a view
        // with zero size is skipped, which avoids dividing by zero.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            mImpl.focusAt(event.getX() / getWidth(), event.getY() / getHeight());
        }
    }

    /**
     * A view replaced (e.g. on rotation) frees the camera for the next one.
     */
    @Override
    protected void onDetachedFromWindow() {
        mImpl.stop();
        super.onDetachedFromWindow();
    }

    public abstract static class Callback {
        public abstract void onPictureTaken(CameraView cameraView, byte[] data);
    }
}
