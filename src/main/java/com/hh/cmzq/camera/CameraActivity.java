/*
 * Camera screen that takes a photo, stamps it with a text watermark and the launcher icon, and
 * saves it locally. A location client started in onCreate asks for a fix every second, converted
 * from GCJ-02 to WGS-84. It keeps the latitude, longitude and address fields current and rewrites
 * the on-screen watermark. Each orientation change sets a new layout, then re-finds views,
 * re-wires listeners and starts the camera again. A shutter press shows a loading dialog, and
 * onPictureTaken then compresses, stamps and saves the bitmap off the main thread, hides the
 * dialog and restarts the preview.
 */
package com.hh.cmzq.camera;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.gyf.immersionbar.ImmersionBar;
import com.hh.cmzq.R;
import com.hh.cmzq.camera.rubberstamp.RubberStamp;
import com.hh.cmzq.camera.rubberstamp.RubberStampConfig;
import com.hh.cmzq.camera.rubberstamp.RubberStampPosition;
import com.hh.cmzq.camera.utils.PicUtil;
import com.hh.cmzq.map.location.MapLocationOperation;
import com.hh.cmzq.map.location.TransformGcj02ToWgs84;
import com.hh.cmzq.utils.DoubleUtil;
import com.hh.cmzq.utils.ToastUtil;
import com.zxy.tiny.Tiny;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CameraActivity extends AppCompatActivity {

    /**
     * Quality value put into the compression options for every photo taken here.
     */
    public static final int PIC_COMPRESS_SCALE = 85;
    /**
     * Torch state toggled by the light button; resume, pause and back each reset it to off.
     */
    private boolean mIsLight = false;
    private ImageView mIvLight;
    private ImageView mIvPhotoBack;
    private ImageView mIvTouch;
    private ImageView mIvTakePhoto;
    private CameraView mCameraView;

    /**
     * Last location fix; they stay 0.0 and an empty address until the first update arrives, so an
     * early watermark shows those values.
     */
    private double mLong = 0.0;
    private double mLat = 0.0;
    private String mAddress = "";
    private StrokeTextView mTvWatermark;
    private String mUserName;
    private String TAG = "CameraActivity";
    private String[] array = {""};
    private MapLocationOperation mOperation;

    /**
     * 打开Activity
     *
     * @param context
     */
    public static void start(Context context) {
        // Plain start with no extras, as this screen reads nothing from its intent.
        Intent it = new Intent(context, CameraActivity.class);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        initData();
        // Setting the layout also finds mTvWatermark and starts the camera, so this runs before
        // initLocation, whose listener writes to that view.
        config(getResources().getConfiguration());
        initLocation();
        // The dialog is created last, and showLoadingDialog checks for null before using it.
        loadingDialog = new LoadingDialogV2(this);
    }

    private void initLocation() {
        mOperation = new MapLocationOperation(getApplicationContext()
                .getApplicationContext());
        // Fixes are converted before reaching the listener, so the watermark shows WGS-84
        // coordinates.
        mOperation.setTransform(new TransformGcj02ToWgs84());
        mOperation.setInterval(1000L);
        mOperation.setAccuracyLevel(MapLocationOperation.AccuracyLevel.HEIGHT);
        // Each fix overwrites the fields and the on-screen text at once. A photo's stamp reads
        // these fields when it is built, so it carries the latest fix at that moment.
        mOperation.setMapLocationChangedListener((location, errorCode) -> {
            mLat = location.getLatitude();
            mLong = location.getLongitude();
            mAddress = location.getAddress();
            mTvWatermark.setText(getWaterMarkText());
        });
        mOperation.start();
    }

    private void initData() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rebuilds the whole layout so the portrait or landscape view set matches the new
        // orientation.
        super.onConfigurationChanged(newConfig);
        config(newConfig);
    }

    private void config(Configuration newConfig) {
        // Orientations other than portrait or landscape leave the current layout and views
        // untouched.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setContentView(R.layout.activity_local_row_camera_portrait);
            changeOrientation();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.activity_local_row_camera_landscape);
            changeOrientation();
        }
    }

    /**
     * Order matters: views are found before listeners are attached to them, and the camera is
     * started last on the newly inflated CameraView.
     */
    private void changeOrientation() {
        initView();
        initEvent();
        resumeCamera();
    }

    private void initView() {
        // The CameraView sits inside CameraTouchView, which handles touch focus; the activity only
        // keeps the reference.
        CameraTouchView mCameraTouchView = findViewById(R.id.cameraTouchView);
        mCameraView = mCameraTouchView.getCameraView();
        mIvPhotoBack = findViewById(R.id.iv_photo_back);
        mIvTakePhoto = findViewById(R.id.iv_take_photo);
        mIvTouch = findViewById(R.id.iv_touch);
        mIvLight = findViewById(R.id.iv_light);
        mTvWatermark = findViewById(R.id.tv_watermark);
        // Shows the watermark text straight away with whatever location is known so far.
        mTvWatermark.setText(getWaterMarkText());
    }

    private void initEvent() {
        mIvPhotoBack.setOnClickListener(v -> finish());
        mCameraView.addCallback(mCallback);
        // A tap on the preview asks for auto-focus, and the listener class filters rapid repeated
        // taps.
        mCameraView.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mCameraView.setAutoFocus(true);
            }
        });
        // The dialog is shown before capture and is hidden in the compress callback, whether
        // saving worked or not.
        mIvTakePhoto.setOnClickListener(v -> {
            showLoadingDialog();
            mCameraView.takePicture();
        });
        mIvTouch.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Toggles facing; any value other than front switches to front.
                if (mCameraView.getFacing() == CameraView.FACING_FRONT) {
                    mCameraView.setFacing(CameraView.FACING_BACK);
                } else {
                    mCameraView.setFacing(CameraView.FACING_FRONT);
                }
            }
        });
        mIvLight.setOnClickListener(v -> {
            mIsLight = !mIsLight;
            switchLight(mIsLight);
        });
    }

    protected LoadingDialogV2 loadingDialog;

    protected void showLoadingDialog() {
        // Skips showing while the activity is finishing or before the dialog has been created.
        if (!this.isFinishing() && null != loadingDialog) {
            loadingDialog.show();
        }
    }

    protected void hideLoadingDialog() {
        if (null != loadingDialog) {
            loadingDialog.hide();
        }
    }

    /**
     * Added to every new CameraView in initEvent, and only the picture callback is overridden.
     */
    CameraView.Callback mCallback = new CameraView.Callback() {
        @Override
        public void onPictureTaken(CameraView cameraView, final byte[] data) {
            // The preview is stopped while the photo is processed; restartPreview() restarts it
            // afterwards.
            mCameraView.stop();
            //1.压缩
            //2.生成水印
            //3.保存图片

            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                // The work runs in an Observable that the transformer subscribes on the io
                // scheduler, with results observed on the main thread.
                Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
                compressOptions.quality = PIC_COMPRESS_SCALE;
                Tiny.getInstance().source(data).asBitmap().withOptions(compressOptions).compress((isSuccess, outBitmap, t) -> {

                    // The text stamp is applied first, then the icon stamp on top of it, before
                    // saving.
                    // A failed compression gives no bitmap, so nothing is stamped or saved.
                    Bitmap compressBitmap = isSuccess ? generateWatermark(CameraActivity.this, outBitmap) : null;
                    // Saving is tried only when a stamped bitmap exists, and the toast reports
                    // only whether the save returned true.
                    boolean isSave = compressBitmap != null && PicUtil.saveToLocal(CameraActivity.this, compressBitmap);
                    if (isSave) {
                        ToastUtil.showToast("图片已保存到相册,请到相册查看");
                    } else {
                        ToastUtil.showToast("图片保存失败,请确认文件存储权限是否打开!");
                    }
                    hideLoadingDialog();
                    // 继续拍照, unless the screen was left meanwhile: onResume restarts the camera then.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        // Restarts the camera that was stopped at the top of onPictureTaken, so
                        // another photo can be taken.
                        restartPreview();
                    }
                });
            }).compose(observableTransformer()).subscribe(new Observer<String>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(String s) {

                }

                @Override
                public void onError(Throwable e) {
                    // An exception thrown inside the emitter block arrives here. The screen is
                    // left through goBack, which turns the torch off, then a camera error toast is
                    // shown.
                    onBackPressed();
                    ToastUtil.showToast("相机异常,请重试");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    };

    /**
     * Generic so it fits an Observable of any item type: upstream work on io, downstream delivery
     * on the Android main thread.
     */
    private <T> ObservableTransformer<T, T> observableTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Each stamp makes its bitmap from the previous result, so the icon pass takes the text pass
     * output as its base and the returned bitmap carries both.
     */
    private Bitmap generateWatermark(Context context, Bitmap bitmap) {
        //两个水印
        //1.文字水印
        RubberStampConfig textConfig = new RubberStampConfig.RubberStampConfigBuilder()
                .base(bitmap)
                .rubberStamp(getWaterMarkText())
                .textColor(Color.WHITE)
                .textSize(30)
                .rubberStampPosition(RubberStampPosition.BOTTOM_LEFT)
                .margin(30, -30)//左下方所以纵向要是负数
                .build();

        // Watermark text is rebuilt here, so the stamp shows the location and time at stamping,
        // not at shutter press.
        Bitmap textBitmap = new RubberStamp(context).addStamp(textConfig);

        //2.icon水印
        RubberStampConfig iconConfig = new RubberStampConfig.RubberStampConfigBuilder()
                .base(textBitmap) //给那个Bitmap加水印
                .rubberStamp(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)) //Bitmap图片的水印
                .rubberStampPosition(RubberStampPosition.TOP_RIGHT)//基于Bitmap右上角
                .margin(-30, 30)//向里偏移
                .build();

        return new RubberStamp(context).addStamp(iconConfig);
    }

    /**
     * Joins the app name, the latitude and longitude formatted by DoubleUtil.pointSix, the current
     * time and the last address into newline-separated lines. For example, before any fix the two
     * coordinate lines hold pointSix(0.0) and the address line ends after its label.
     */
    private String getWaterMarkText() {
        StringBuilder sb = new StringBuilder();
        String appName = getString(R.string.app_name);
        String lat = DoubleUtil.pointSix(mLat);
        String lon = DoubleUtil.pointSix(mLong);
        long now = System.currentTimeMillis();
        // A new formatter is made on each call, so callers on different threads never share one
        // instance.
        String nowDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).
                format(new Date(now));
        sb.append(appName).append("\n").
                append("纬度").append("\n").append(lat).append("\n").
                append("经度").append("\n").append(lon).append("\n").
                append("拍摄日期: " + nowDate).append("\n").append("详细位置: " + mAddress);

        return sb.toString();
    }


    /**
     * Sets torch or off on the camera and swaps the button icon to match; callers keep mIsLight in
     * step before calling.
     */
    private void switchLight(boolean isLight) {
        if (isLight) {
            mCameraView.setFlash(CameraView.FLASH_TORCH);
            mIvLight.setImageResource(R.mipmap.ic_touch_light);
        } else {
            mCameraView.setFlash(CameraView.FLASH_OFF);
            mIvLight.setImageResource(R.mipmap.ic_touch_off);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Starts the camera on every resume, including right after onCreate has already started it
        // through config.
        resumeCamera();
    }

    private void resumeCamera() {
        // Every start also turns the torch off, so the flash state never carries over a pause or
        // rotation.
        mCameraView.start();
        mIsLight = false;
        switchLight(mIsLight);
    }


    @Override
    protected void onPause() {
        // Torch and icon are reset before the camera stops, so they match when it comes back.
        super.onPause();
        mIsLight = false;
        switchLight(mIsLight);
        mCameraView.stop();
    }


    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Turns the torch off first, so leaving never keeps the flash lit.
     */
    private void goBack() {
        mIsLight = false;
        switchLight(mIsLight);
        super.onBackPressed();
    }

    /**
     * Only starts the camera, unlike resumeCamera, so mIsLight and the torch icon stay as they
     * were between shots.
     */
    private void restartPreview() {
        mCameraView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates and drops the client, and the null check makes a second call do
        // nothing.
        if (null != mOperation) {
            mOperation.destroy();
            mOperation = null;
        }
    }
}
