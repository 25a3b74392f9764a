package com.hh.cmzq.camera;

/**
 * The camera behind a CameraView; it draws the preview into the PreviewImpl and hands pictures to
 * the Callback.
 */
abstract class CameraViewImpl {
    final Callback mCallback;
    final PreviewImpl mPreview;

    CameraViewImpl(Callback callback, PreviewImpl preview) {
        mCallback = callback;
        mPreview = preview;
    }

    abstract boolean start();

    abstract void stop();

    abstract void takePicture();

    abstract void setAutoFocus(boolean autoFocus);

    abstract int getFacing();

    abstract void setFacing(int facing);

    abstract void setFlash(int flash);

    /**
     * Focuses on a point given as fractions (0..1) of the view's width and height.
     */
    abstract void focusAt(float x, float y);

    /**
     * CameraView passes one that hands the JPEG bytes to each of its own callbacks, in the order
     * they were added.
     */
    interface Callback {
        void onPictureTaken(byte[] data);
    }
}
