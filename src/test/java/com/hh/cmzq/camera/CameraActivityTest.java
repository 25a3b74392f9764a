/*
 * Drives the camera screen end to end against two fake Robolectric cameras. The preview opens on
 * the back camera and the flash toggles. A fed-in JPEG comes back from the media store with a
 * watermark. A save that fails after pausing is reported. The facing toggle switches cameras, and
 * a rotation hands over to a new camera view. The test supplies the surface texture and calls the
 * picture callback itself. It finds the stamps by comparing pixel rectangles of the saved image
 * with the plain frame.
 */
package com.hh.cmzq.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Size;
import android.view.TextureView;
import android.widget.LinearLayout;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.BaseApplication;
import com.hh.cmzq.R;
import com.hh.cmzq.constant.UserInfoConstant;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** Native graphics, so that the stamps really change pixels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest extends AppTest {

    /**
     * Fake characteristics for one lens facing: the sensor turned 90 degrees and a single 640x480
     * size for both preview and still output, so 640x480 is the only size on offer.
     */
    private static CameraCharacteristics camera(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(640, 480)).addOutputSize(0x21 /* HAL BLOB, JPEG's */, new Size(640, 480)).build());
        return characteristics;
    }

    /** Whether any pixel in the rectangle is clearly different in the two bitmaps. */
    private static boolean differs(Bitmap a, Bitmap b, int left, int top, int right, int bottom) {
        // Bounds are half-open (right and bottom excluded) and alpha is ignored. The three channel
        // differences must sum to more than 60: (40,90,160) against (40,90,100) counts as equal at
        // exactly 60, while (40,90,99) differs at 61. The margin absorbs JPEG noise.
        for (int x = left; x < right; x++) {
            for (int y = top; y < bottom; y++) {
                int p = a.getPixel(x, y), q = b.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                        + Math.abs(Color.blue(p) - Color.blue(q)) > 60) return true;
            }
        }
        return false;
    }

    @Test
    public void pictureIsSavedWithTheWatermarkAndTheTogglesChangeTheCamera() {
        // A launch after consent: the application starts the SDKs (AMap location among them).
        UserInfoConstant.setPrivacy(true);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // onCreate is called again by hand once consent is set, so the start-up it does on consent
        // runs in this test.
        app.onCreate();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowCameraManager cameras = shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE));
        // Id "0" is the back camera and "1" the front; the assertions below tell by these ids
        // which one is open.
        cameras.addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
        cameras.addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
        // A plain host activity calls CameraActivity.start, so the screen is built from the very
        // intent that start sends.
        Activity host = Robolectric.setupActivity(Activity.class);
        CameraActivity.start(host);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        CameraActivity activity = controller.get();
        Camera2 camera = (Camera2) ((CameraView) shownView(R.id.cameraView)).mImpl;
        // Robolectric draws no TextureView: the test hands the preview the surface a display would.
        ((TextureView) shownView(R.id.texture_view)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 480, 640);
        await(() -> camera.mCaptureSession != null);
        assertEquals("0", camera.mCamera.getId());

        // The light button is a toggle: torch on the first click, flash off on the second.
        shownView(R.id.iv_light).performClick();
        assertEquals(CaptureRequest.FLASH_MODE_TORCH, (int) camera.mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE));
        shownView(R.id.iv_light).performClick();
        assertEquals(CaptureRequest.FLASH_MODE_OFF, (int) camera.mPreviewRequestBuilder.get(CaptureRequest.FLASH_MODE));

        // A solid-colour 640x480 frame, JPEG-encoded at full quality, is the picture handed to the
        // callback below; its single colour makes any stamp easy to find.
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.rgb(40, 90, 160));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Whatever the screen writes to the image uri ending in id 1 lands in saved, where it can
        // be decoded.
        shadowOf(activity.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);
        shownView(R.id.iv_take_photo).performClick();
        // Robolectric's ImageReader yields no JPEG: the frame goes where the reader's listener hands it.
        camera.mCallback.onPictureTaken(jpeg.toByteArray());
        // Waiting for the session as well as the bytes makes sure the preview is running again
        // before the next click.
        await(() -> saved.size() > 0 && camera.mCaptureSession != null);
        assertEquals("图片已保存到相册,请到相册查看", ShadowToast.getTextOfLatestToast());
        Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // Width 640 shows the picture kept its size. The bottom-left and top-right rectangles must
        // carry stamps, and the top-left corner must be untouched.
        assertEquals(640, picture.getWidth());
        assertTrue(differs(picture, frame, 0, 200, 320, 480));
        assertTrue(differs(picture, frame, 520, 0, 640, 120));
        assertFalse(differs(picture, frame, 0, 0, 300, 150));

        // A picture that cannot be compressed, finished after the screen was left: nothing is saved
        // and the camera stays closed until the screen comes back.
        shownView(R.id.iv_take_photo).performClick();
        // Pausing releases the camera, as the null mCamera below shows, and resuming must open it
        // again.
        controller.pause();
        camera.mCallback.onPictureTaken(new byte[]{1, 2, 3});
        await(() -> "图片保存失败,请确认文件存储权限是否打开!".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(camera.mCamera);
        controller.resume();
        await(() -> camera.mCaptureSession != null);

        // iv_touch switches facing, so the reopened device must be camera "1".
        shownView(R.id.iv_touch).performClick();
        await(() -> camera.mCaptureSession != null && "1".equals(camera.mCamera.getId()));
        assertEquals(CameraView.FACING_FRONT, camera.getFacing());

        // Turning the device swaps in the landscape layout: its camera view opens, the old one lets go.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // After the change, the camera view found on screen holds a different Camera2, which needs
        // its own surface, now 640 wide by 480 high.
        Camera2 turned = (Camera2) ((CameraView) shownView(R.id.cameraView)).mImpl;
        ((TextureView) shownView(R.id.texture_view)).getSurfaceTextureListener()
                .onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 480);
        await(() -> turned.mCaptureSession != null);
        // The first camera has let go of its device, and the landscape layout stacks ll_prepare
        // vertically.
        assertNull(camera.mCamera);
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) activity.findViewById(R.id.ll_prepare)).getOrientation());
    }
}
