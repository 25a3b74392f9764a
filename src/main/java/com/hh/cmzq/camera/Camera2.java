/*
 * Runs a camera2 device for CameraView. start picks a camera by facing, chooses an aspect ratio
 * that preview and JPEG sizes share, creates the ImageReader and opens the device. Once the device
 * is open and the PreviewImpl is ready, startCaptureSession builds one session that feeds both the
 * preview surface and the reader. updatePreview reapplies focus and flash as a repeating request,
 * takePicture sends one still capture, and the JPEG bytes reach mCallback.onPictureTaken. Device,
 * session and image callbacks arrive on the main-looper handler, and mGeneration drops callbacks
 * from a device or session begun before the latest start or stop.
 */
package com.hh.cmzq.camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.SortedSet;

/**
 * The camera through android.hardware.camera2: a repeating preview request on the PreviewImpl's
 * surface and JPEG pictures through an ImageReader.
 */
class Camera2 extends CameraViewImpl {
    private static final String TAG = "Camera2";
    /**
     * start prefers 4:3 when both preview and picture sizes offer it.
     */
    private static final AspectRatio DEFAULT_ASPECT_RATIO = AspectRatio.of(4, 3);
    /**
     * start drops preview sizes above 1920 by 1080 before any ratio is chosen.
     */
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;

    private final CameraManager mCameraManager;
    /**
     * Device, session and image callbacks are all delivered on the main looper through this
     * handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mCameraId;
    private CameraCharacteristics mCameraCharacteristics;
    CameraDevice mCamera;
    CameraCaptureSession mCaptureSession;
    CaptureRequest.Builder mPreviewRequestBuilder;
    /**
     * The reader doubles as a started flag: start returns early while it is set, setFacing
     * restarts only when it is set, and stop clears it.
     */
    private ImageReader mImageReader;
    private SizeMap mPreviewSizes;
    private AspectRatio mAspectRatio;
    private int mFacing = CameraView.FACING_BACK;
    private int mFlash = CameraView.FLASH_OFF;
    private boolean mAutoFocus = true;
    // Bumped by start() and stop(), so callbacks of a camera opened before are ignored.
    private int mGeneration;

    Camera2(Callback callback, PreviewImpl preview, Context context) {
        super(callback, preview);
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        // A session is tried again each time the preview surface becomes ready.
        // startCaptureSession waits for the device, the reader and the preview, whichever of them
        // comes last.
        preview.setCallback(this::startCaptureSession);
    }

    @Override
    boolean start() {
        if (mImageReader != null) {
            return true;
        }
        try {
            if (!chooseCamera()) {
                return false;
            }
            StreamConfigurationMap map = mCameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                // The catch below handles this: it stops and returns false.
                throw new IllegalStateException("No stream configurations for camera " + mCameraId);
            }
            mPreviewSizes = new SizeMap();
            for (android.util.Size size : map.getOutputSizes(SurfaceTexture.class)) {
                if (size.getWidth() <= MAX_PREVIEW_WIDTH && size.getHeight() <= MAX_PREVIEW_HEIGHT) {
                    mPreviewSizes.add(new Size(size.getWidth(), size.getHeight()));
                }
            }
            SizeMap pictureSizes = new SizeMap();
            collectPictureSizes(pictureSizes, map);
            // The ratio starts as the first preview ratio and becomes each later preview ratio
            // that pictures also support, stopping at 4:3. With 16:9 and 4:3 both shared, 4:3
            // wins; with none shared, the first preview ratio stays. An empty preview set throws
            // NoSuchElementException here, which the catch turns into false.
            mAspectRatio = mPreviewSizes.ratios().iterator().next();
            for (AspectRatio ratio : mPreviewSizes.ratios()) {
                if (pictureSizes.sizes(ratio) != null) {
                    mAspectRatio = ratio;
                    if (ratio.equals(DEFAULT_ASPECT_RATIO)) {
                        break;
                    }
                }
            }
            SortedSet<Size> pictures = pictureSizes.sizes(mAspectRatio);
            // If pictures lack the chosen ratio, the first picture ratio is used instead. last()
            // takes the final entry of the sorted set, the same end startCaptureSession falls back
            // to.
            Size picture = (pictures != null ? pictures : pictureSizes.sizes(pictureSizes.ratios().iterator().next())).last();
            // The reader holds at most two unclosed JPEGs; onImageAvailable closes each one, so
            // captures do not fill it.
            mImageReader = ImageReader.newInstance(picture.getWidth(), picture.getHeight(), ImageFormat.JPEG, 2);
            mImageReader.setOnImageAvailableListener(this::onImageAvailable, mHandler);
            // Each open captures its generation, so a device that opens after a later stop or
            // start is closed instead of kept.
            final int generation = ++mGeneration;
            mCameraManager.openCamera(mCameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    if (generation != mGeneration) {
                        camera.close();
                        return;
                    }
                    mCamera = camera;
                    startCaptureSession();
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                    // mCamera is cleared only when it is this device, so a late disconnect of an
                    // older camera does not drop a newer one.
                    if (mCamera == camera) {
                        mCamera = null;
                    }
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    Log.e(TAG, "Camera " + camera.getId() + " error " + error);
                    onDisconnected(camera);
                }
            }, mHandler);
            return true;
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "Failed to open the camera", e);
            stop();
            return false;
        }
    }

    private boolean chooseCamera() throws CameraAccessException {
        String[] ids = mCameraManager.getCameraIdList();
        if (ids.length == 0) {
            return false;
        }
        int lensFacing = mFacing == CameraView.FACING_FRONT
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK;
        // With no camera of the wanted facing, the first id is used, so FACING_FRONT on a
        // back-only device opens the back camera while mFacing still says front.
        mCameraId = ids[0];
        for (String id : ids) {
            Integer facing = mCameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            // A camera whose LENS_FACING is null never matches.
            if (facing != null && facing == lensFacing) {
                mCameraId = id;
                break;
            }
        }
        mCameraCharacteristics = mCameraManager.getCameraCharacteristics(mCameraId);
        return true;
    }

    protected void collectPictureSizes(SizeMap sizes, StreamConfigurationMap map) {
        for (android.util.Size size : map.getOutputSizes(ImageFormat.JPEG)) {
            sizes.add(new Size(size.getWidth(), size.getHeight()));
        }
    }

    private void onImageAvailable(ImageReader reader) {
        byte[] data;
        // try-with-resources allows a null image and then closes nothing, and no callback fires.
        // JPEG data sits in the single plane and is copied out before the Image is closed.
        try (Image image = reader.acquireNextImage()) {
            if (image == null) {
                return;
            }
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            data = new byte[buffer.remaining()];
            buffer.get(data);
        }
        mCallback.onPictureTaken(data);
    }

    private void startCaptureSession() {
        // onOpened and the preview callback both call here, so only the call that arrives once all
        // three are ready gets past this check.
        if (mCamera == null || mImageReader == null || !mPreview.isReady()) {
            return;
        }
        // The smallest preview size of the chosen ratio that covers the view, else the largest.
        SortedSet<Size> candidates = mPreviewSizes.sizes(mAspectRatio);
        Size preview = candidates.last();
        // The view's long side is checked against widths and its short side against heights. A
        // view of 1080x1440 needs 1440x1080, so among 4:3 sizes 640x480, 1280x960 and 1440x1080 it
        // gets 1440x1080; a view of 1200x1600 matches none and takes the last.
        int width = Math.max(mPreview.getWidth(), mPreview.getHeight());
        int height = Math.min(mPreview.getWidth(), mPreview.getHeight());
        for (Size size : candidates) {
            if (size.getWidth() >= width && size.getHeight() >= height) {
                preview = size;
                break;
            }
        }
        mPreview.setBufferSize(preview.getWidth(), preview.getHeight());
        Surface surface = mPreview.getSurface();
        // The generation is taken now, so if stop runs before onConfigured, the new session is
        // closed rather than used.
        final int generation = mGeneration;
        try {
            mPreviewRequestBuilder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            mPreviewRequestBuilder.addTarget(surface);
            // The session carries both surfaces, so takePicture can target the reader without
            // building a new session.
            mCamera.createCaptureSession(Arrays.asList(surface, mImageReader.getSurface()),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession session) {
                            if (generation != mGeneration) {
                                session.close();
                                return;
                            }
                            mCaptureSession = session;
                            updatePreview();
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                            Log.e(TAG, "Failed to configure the capture session");
                        }

                        @Override
                        public void onClosed(@NonNull CameraCaptureSession session) {
                            // Cleared only when the closed session is the current one, so an old
                            // session closing late does not wipe a newer one.
                            if (mCaptureSession == session) {
                                mCaptureSession = null;
                            }
                        }
                    }, mHandler);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "Failed to start the capture session", e);
        }
    }

    private boolean hasAutoFocus() {
        // Only continuous-picture mode counts here. A lens offering only AUTO reports false, which
        // also makes focusAt ignore taps.
        int[] modes = mCameraCharacteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
        if (modes != null) {
            for (int mode : modes) {
                if (mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Applies focus and flash to the preview request and repeats it.
     */
    private void updatePreview() {
        // setAutoFocus and setFlash may call this before a session exists; their values are stored
        // and applied once onConfigured calls it.
        if (mCaptureSession == null) {
            return;
        }
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, mAutoFocus && hasAutoFocus()
                ? CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE : CaptureRequest.CONTROL_AF_MODE_OFF);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        // Any flash value other than FLASH_TORCH turns the flash off in this request.
        mPreviewRequestBuilder.set(CaptureRequest.FLASH_MODE, mFlash == CameraView.FLASH_TORCH
                ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        try {
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, null);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "Failed to update the preview", e);
        }
    }

    /**
     * Degrees the sensor image is turned from the display's upright.
     */
    private int orientation() {
        Integer sensor = mCameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int display = mPreview.getDisplayRotation() * 90;
        int degrees = sensor == null ? 0 : sensor;
        // Back sensor 90 with display rotation 1 gives (90 - 90 + 360) % 360 = 0; front sensor 270
        // with rotation 1 gives (270 + 90) % 360 = 0.
        return (mFacing == CameraView.FACING_FRONT ? degrees + display : degrees - display + 360) % 360;
    }

    @Override
    void stop() {
        // The counter is bumped first, so any open or configure callback still in flight closes
        // its own device or session.
        mGeneration++;
        if (mCaptureSession != null) {
            mCaptureSession.close();
            mCaptureSession = null;
        }
        if (mCamera != null) {
            mCamera.close();
            mCamera = null;
        }
        if (mImageReader != null) {
            mImageReader.close();
            mImageReader = null;
        }
    }

    @Override
    void takePicture() {
        // Without a session the request is dropped, and onPictureTaken is never called.
        if (mCaptureSession == null) {
            return;
        }
        try {
            CaptureRequest.Builder builder = mCamera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(mImageReader.getSurface());
            // The still takes AF and flash from the preview builder, so it matches the preview.
            // JPEG_ORIENTATION is set from orientation() for the current display.
            builder.set(CaptureRequest.CONTROL_AF_MODE, mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE));
            builder.set(CaptureRequest.FLASH_MODE, mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE));
            builder.set(CaptureRequest.JPEG_ORIENTATION, orientation());
            // The JPEG arrives later through onImageAvailable, not from this call.
            mCaptureSession.capture(builder.build(), null, null);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "Failed to take a picture", e);
        }
    }

    @Override
    void setAutoFocus(boolean autoFocus) {
        mAutoFocus = autoFocus;
        updatePreview();
    }

    @Override
    int getFacing() {
        return mFacing;
    }

    @Override
    void setFacing(int facing) {
        // Setting the same facing does nothing. While stopped, a new facing is only stored and
        // used by the next start.
        if (mFacing == facing) {
            return;
        }
        mFacing = facing;
        if (mImageReader != null) {
            stop();
            start();
        }
    }

    @Override
    void setFlash(int flash) {
        mFlash = flash;
        updatePreview();
    }

    @Override
    void focusAt(float x, float y) {
        // With no session, the characteristics are not read and the tap is ignored, since the
        // preview builder is needed below.
        Rect area = mCaptureSession == null ? null
                : mCameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if (area == null || !mAutoFocus || !hasAutoFocus()) {
            return;
        }
        // Turns the view point into sensor coordinates, 90 degrees at a time.
        for (int degrees = orientation(); degrees > 0; degrees -= 90) {
            float t = x;
            x = y;
            y = 1 - t;
        }
        // The region is a square one tenth of the array width wide. Width 4000 gives half 200 and
        // a 400-pixel square, whose corner is clamped so the square stays inside the array.
        int half = area.width() / 20;
        int left = Math.max(area.left, Math.min((int) (area.left + x * area.width()) - half, area.right - 2 * half));
        int top = Math.max(area.top, Math.min((int) (area.top + y * area.height()) - half, area.bottom - 2 * half));
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, new MeteringRectangle[]{
                new MeteringRectangle(left, top, 2 * half, 2 * half, MeteringRectangle.METERING_WEIGHT_MAX)});
        // AUTO with a START trigger runs one focus scan on the region. The repeating request then
        // goes back to IDLE so the scan is not restarted each frame, and focus stays in AUTO until
        // updatePreview sets its mode again.
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        try {
            mCaptureSession.capture(mPreviewRequestBuilder.build(), null, null);
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(), null, null);
        } catch (CameraAccessException | RuntimeException e) {
            Log.e(TAG, "Failed to focus", e);
        }
    }
}
