/*
 * Wraps one TextureView and tracks two sizes: the view size from the surface listener and the
 * camera buffer size from setBufferSize. configureTransform runs after either one changes and,
 * once both are non-zero, fits the buffer to the view with rotation and a center crop. The
 * listener also runs the Runnable from setCallback when the surface becomes available and when it
 * is resized, so a caller can react to both. isReady and getSurface depend on mSurfaceTexture,
 * which is cleared when the texture is destroyed.
 */
package com.hh.cmzq.camera;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.hh.cmzq.databinding.TextureViewBinding;

/**
 * The preview: a TextureView (layout texture_view) whose buffer is rotated and center-cropped to
 * fill the view.
 */
class PreviewImpl {
    private final TextureView mTextureView;
    private SurfaceTexture mSurfaceTexture;
    /**
     * May be null; size changes then only update the transform.
     */
    private Runnable mCallback;
    /**
     * View size in pixels, zero until the surface first becomes available.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Zero until setBufferSize is first called.
     */
    private int mBufferWidth;
    private int mBufferHeight;

    PreviewImpl(Context context, ViewGroup parent) {
        mTextureView = TextureViewBinding.inflate(LayoutInflater.from(context), parent).textureView;
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurfaceTexture = surface;
                // Reuses the resize path, so the first size also sets the transform and fires the
                // callback.
                onSurfaceTextureSizeChanged(surface, width, height);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                mWidth = width;
                mHeight = height;
                configureTransform();
                if (mCallback != null) {
                    mCallback.run();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                mSurfaceTexture = null;
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    /**
     * Runs whenever the surface becomes available or changes size.
     */
    void setCallback(Runnable callback) {
        mCallback = callback;
    }

    boolean isReady() {
        return mSurfaceTexture != null;
    }

    Surface getSurface() {
        // Creates a new Surface on each call; call it only while isReady is true.
        return new Surface(mSurfaceTexture);
    }

    int getWidth() {
        return mWidth;
    }

    int getHeight() {
        return mHeight;
    }

    /**
     * One of Surface.ROTATION_*.
     */
    int getDisplayRotation() {
        Display display = mTextureView.getDisplay();
        // A view that is not attached has no Display, so rotation 0 is assumed.
        return display == null ? Surface.ROTATION_0 : display.getRotation();
    }

    void setBufferSize(int width, int height) {
        // Needs an available surface texture; the transform is then recomputed for the new buffer
        // size.
        mSurfaceTexture.setDefaultBufferSize(width, height);
        mBufferWidth = width;
        mBufferHeight = height;
        configureTransform();
    }

    private void configureTransform() {
        // If either size is still zero there is nothing to fit yet, and the scale below would
        // divide by zero.
        if (mWidth == 0 || mBufferWidth == 0) {
            return;
        }
        int rotation = getDisplayRotation();
        boolean sideways = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        RectF view = new RectF(0, 0, mWidth, mHeight);
        // The camera buffer is landscape; upright on a portrait display it is mBufferHeight wide.
        RectF buffer = new RectF(0, 0, mBufferHeight, mBufferWidth);
        // Centers the swapped buffer rectangle on the view, so the mapping and the later scale
        // share one center.
        buffer.offset(view.centerX() - buffer.centerX(), view.centerY() - buffer.centerY());
        Matrix matrix = new Matrix();
        // Maps the view rectangle onto the buffer rectangle, which undoes the stretch the
        // TextureView applies when it fills itself with the buffer.
        matrix.setRectToRect(view, buffer, Matrix.ScaleToFit.FILL);
        // Scales up to cover the view. Example: a 1080x2340 view at rotation 0 with a 1920x1080
        // buffer gets max(1080/1080, 2340/1920) = 1.219, so the sides are cropped.
        float scale = sideways
                ? Math.max((float) mHeight / mBufferHeight, (float) mWidth / mBufferWidth)
                : Math.max((float) mWidth / mBufferHeight, (float) mHeight / mBufferWidth);
        matrix.postScale(scale, scale, view.centerX(), view.centerY());
        if (rotation != Surface.ROTATION_0) {
            // ROTATION_90 (1) rotates by -90 degrees, ROTATION_270 (3) by 90, and ROTATION_180 by
            // 180.
            matrix.postRotate(sideways ? 90 * (rotation - 2) : 180, view.centerX(), view.centerY());
        }
        mTextureView.setTransform(matrix);
    }
}
