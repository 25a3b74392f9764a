/*
 * Wraps an AMap location client, filters each fix by the chosen AccuracyLevel and hands accepted
 * fixes, optionally converted by a Transform, to one IMapLocationChangedListener. start lazily
 * builds the client from mOption and stamps mStartLocationTime. The listener weighs each callback
 * against that stamp and the counter mLocationTimes to deliver it, force it through, or warn the
 * user. stop zeroes the stamp so later callbacks are ignored, and destroy stops and releases the
 * client. mOption reaches the client only when it is created, so options must be set before the
 * first start.
 */
package com.hh.cmzq.map.location;

import android.content.Context;
import android.os.Vibrator;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.hh.cmzq.map.constant.MapConstant;
import com.hh.cmzq.utils.ToastUtil;

import java.util.Objects;

/**
 * 地图定位封装类
 */
public class MapLocationOperation implements IMapLocationOperation {
    private static final String TAG = "MapLocationOperation";

    private static final int LAST_SATELLITES = 7;
    /**
     * 定位对象
     */
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mOption;

    private Context mContext = null;
    private IMapLocationChangedListener mMapLocationChangedListener = null;
    private boolean mIsFollow = true;
    //是否停止定位操作
    private boolean mIsStop = false;
    private CoordinateConverter mCoordinateConverter;
    private Transform mTransform;
    /**
     * Callbacks since the last delivery or reset; compared against 20 for HEIGHT and 10 for FOLLOW
     * and SUPER.
     */
    private int mLocationTimes = 0;
    /**
     * Time of start or of the last delivery or reset; 0 means stopped.
     */
    private long mStartLocationTime = 0;
    /**
     * Count of qualifying SUPER fixes; only stop resets it, so once above 3 every later qualifying
     * fix is delivered.
     */
    private int mMeetLimitTimes = 0;
    private AccuracyLevel mLevel = AccuracyLevel.HEIGHT;
    AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A zero start time means stop was called or start never was, so callbacks arriving
            // after stop are dropped.
            if (location == null || mStartLocationTime == 0) {
                return;
            }

            mLocationTimes++;
            long differTime = System.currentTimeMillis() - mStartLocationTime;
            // An accuracy of 0 is treated as 1000 m so that it fails every accuracy threshold
            // below.
            float accuracy = location.getAccuracy() == 0.0 ? 1000 : location.getAccuracy();
            Log.d(TAG, "\n times " + mLocationTimes + "\n differTime " + differTime + "\n accuracy" + location.getAccuracy()
                    + "\n satellites" + location.getSatellites() + "\n exception" + location.getErrorInfo() + "\n location" +
                    location.getLongitude() + "," + location.getLatitude());
            // Fixes that outOfChina flags are dropped, though they have already raised
            // mLocationTimes.
            if (!CoordinateTransformUtil.outOfChina(location.getLatitude(), location.getLongitude())) {
                // LOW delivers every fix inside China with no quality test.
                if (mLevel.equals(AccuracyLevel.LOW)) {
                    // 低精度
                    locationChange(location);
                } else if (mLevel.equals(AccuracyLevel.HEIGHT)) {
                    // 高精度
                    if (accuracy < 50 || location.getSatellites() >= 3) {// 精度小于50米 或 信号大于等于3颗
                        // HEIGHT needs accuracy under 50 m or at least 3 satellites;
                        // locationChange already resets both counters, so the two resets that
                        // follow repeat that.
                        locationChange(location);
                        mLocationTimes = 0;
                        mStartLocationTime = System.currentTimeMillis();
                    } else if (mLocationTimes > 20 || differTime > 15000) {
                        // A fix failing both tests is still delivered after more than 20 callbacks
                        // or 15 s; at the default 2500 ms interval the time limit comes first,
                        // after about six callbacks.
                        locationChange(location);
                    }
                } else if (mLevel.equals(AccuracyLevel.FOLLOW)) {
                    // 跟随精度
                    if (accuracy < 20 && location.getSatellites() > LAST_SATELLITES) {//精度小于20米 和 信号大于7颗
                        // FOLLOW needs both accuracy under 20 m and more than LAST_SATELLITES (7)
                        // satellites.
                        locationChange(location);
                        mLocationTimes = 0;
                        mStartLocationTime = System.currentTimeMillis();
                    } else if (mLocationTimes > 10 || differTime > 15000) {
                        // Failing fixes are not delivered here; after more than 10 callbacks or 15
                        // s the window restarts and the user gets a toast and a vibration.
                        mLocationTimes = 0;
                        mStartLocationTime = System.currentTimeMillis();
                        // 信号差，提示并震动
                        showErrorMessage(location.getSatellites());
                    }
                } else if (mLevel.equals(AccuracyLevel.SUPER)) {
                    // 超级精度
                    if (accuracy < 35 && location.getSatellites() > LAST_SATELLITES) {// 精度小于35米 和 信号大于7颗
                        // SUPER delivers only from the fourth qualifying fix on: qualifying fixes
                        // 1 to 3 only raise mMeetLimitTimes, and fix 4 makes it 4 and is
                        // delivered.
                        mMeetLimitTimes++;
                        if (mMeetLimitTimes > 3) {
                            locationChange(location);
                            mLocationTimes = 0;
                            mStartLocationTime = System.currentTimeMillis();
                            return;
                        }
                    }
                    // Reached by failing fixes and by qualifying ones before the fourth; uses the
                    // same warning window as FOLLOW.
                    if (mLocationTimes > 10 || differTime > 15000) {
                        mLocationTimes = 0;
                        mStartLocationTime = System.currentTimeMillis();
                        // 信号差，提示并震动
                        showErrorMessage(location.getSatellites());
                    }
                }
            }
        }
    };

    /**
     * 定义定位精度级别，跟随精度，低精度，高精度
     */
    public enum AccuracyLevel {
        LOW, HEIGHT, FOLLOW, SUPER, USUALLY
    }

    public MapLocationOperation(Context context) {
        Objects.requireNonNull(context, "parameter is null");
        // requireNonNull throws NullPointerException for a null context; keeping the application
        // context means no Activity is held.
        this.mContext = context.getApplicationContext();
        this.mOption = new AMapLocationClientOption();
        setDefaultOption();
    }

    private void initLocation() {
        try {
            mLocationClient = new AMapLocationClient(mContext);
            mLocationClient.setLocationOption(mOption);
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setAccuracyLevel(AccuracyLevel accuracyLevel) {
        this.mLevel = accuracyLevel;
    }

    private AMapLocationClientOption setDefaultOption() {
        //设置定位模式为高精度
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否GPS优先
        mOption.setGpsFirst(false);
        //设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //设置定位间隔,单位毫秒
        mOption.setInterval(2500);
        //设置定位目的
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Transport);
        //设置是否返回地址信息
        mOption.setNeedAddress(true);
        //设置是否只定位一次
        mOption.setOnceLocation(false);

        return mOption;
    }

    /**
     * Changes only mOption, which initLocation gives to the client, so call it before the first
     * start.
     */
    public void setInterval(long interval) {
        mOption.setInterval(interval);
    }

    private void showErrorMessage(int satellites) {
        // Shows a short toast and vibrates for 200 ms; called from the FOLLOW and SUPER warning
        // branches.
        ToastUtil.showShort("GPS信号较弱...");
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    private void locationChange(AMapLocation location) {
        // Restarts the count and time window so that the next decision starts afresh.
        mLocationTimes = 0;
        mStartLocationTime = System.currentTimeMillis();

        // DPoint takes latitude first; the converted values are written back into the
        // AMapLocation, which the wrapper then reads.
        DPoint point = new DPoint(location.getLatitude(), location.getLongitude());
        if (mTransform != null && MapConstant.getSatelliteTypeEnum().isWgs84()) {// 转换坐标系
            point = mTransform.transform(point);
        }
        if (point != null) {
            location.setLongitude(point.getLongitude());
            location.setLatitude(point.getLatitude());
        }
        ABaseLocation baseLocation = new ABaseLocation(location);
        // mIsStop additionally blocks delivery once stop has been called.
        if (mMapLocationChangedListener != null && !mIsStop) {
            mMapLocationChangedListener.onMapLocationChangedListener(baseLocation, location.getAdCode());
        }
    }

    @Override
    public void start() {
        mIsStop = false;
        mLocationTimes = 0;
        // Stamping the current time opens a fresh window and lets the listener act on callbacks
        // again after a stop.
        mStartLocationTime = System.currentTimeMillis();
        if (mLocationClient == null) {
            initLocation();
        }
        // initLocation only prints a failure, so a client that could not be made is not started.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void stop() {
        mIsStop = true;
        mLocationTimes = 0;
        // This zero is what makes the listener ignore any callback arriving after stopping.
        mStartLocationTime = 0;
        // mMeetLimitTimes is reset only here, so SUPER needs four fresh qualifying fixes after
        // each restart.
        mMeetLimitTimes = 0;

        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stopLocation();
        }
    }

    @Override
    public void destroy() {
        if (mLocationClient != null) {
            stop();
            mLocationClient.onDestroy();
            // Clearing the client lets a later start build a new one.
            mLocationClient = null;
        }
    }


    @Override
    public void follow(boolean isFollow) {
        // Only stored here; isFollow reads it back.
        mIsFollow = isFollow;
    }

    @Override
    public boolean isStart() {
        if (mLocationClient != null) {
            return mLocationClient.isStarted();
        }
        return false;
    }

    @Override
    public boolean isFollow() {
        return mIsFollow;
    }


    /**
     * 设置坐标系转换
     */
    public void setTransform(Transform transform) {
        this.mTransform = transform;
    }

    @Override
    public void setMapLocationChangedListener(IMapLocationChangedListener mapLocationChangedListener) {
        this.mMapLocationChangedListener = mapLocationChangedListener;
    }
}
