/*
 * Sets up the app process. attachBaseContext installs MultiDex and builds an AppDelegate, and
 * onCreate and onTerminate later forward to it. onCreate stores the static instance and starts
 * third-party SDKs only when the stored privacy flag is set. It then restores the saved satellite
 * layer and measure unit into MapConstant and the coordinate system into a field. initSDK reads
 * instance(), so it relies on onCreate having stored it first.
 */
package com.hh.cmzq

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.multidex.MultiDex
import com.amap.api.location.AMapLocationClient
import com.hh.cmzq.config.TTAdManagerHolder
import com.hh.cmzq.constant.UserInfoConstant
import com.hh.cmzq.http.interceptor.LogUtil
import com.hh.cmzq.integration.AppDelegate
import com.hh.cmzq.map.constant.CoordinateEnum
import com.hh.cmzq.map.constant.MapConstant
import com.hh.cmzq.map.constant.MeasureUnitEnum
import com.hh.cmzq.map.constant.SatelliteTypeEnum
import com.hh.cmzq.map.constant.SpConstant
import com.mapbox.mapboxsdk.Mapbox
import com.calsalix.lib_track.AdChannel
import com.calsalix.lib_track.TrackManager
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import java.util.HashMap

class BaseApplication : Application() {
    /**
     * Created in attachBaseContext, which runs before onCreate; the safe-call forwards below do
     * nothing if it is still null.
     */
    private var mAppDelegate: AppDelegate? = null
    /**
     * Starts as WGS84 from init and is replaced in onCreate by the enum for the saved coordinate
     * index.
     */
    private var coordinateEnum : CoordinateEnum
    //微信
    var APP_ID = "YOUR_WECHAT_APP_ID"

    companion object {

        /**
         * Set in onCreate; instance() throws a NullPointerException through !! if it is called
         * before that.
         */
        private var instance: Application? = null
        /**
         * WeChat API handle, left null until regToWx runs inside initSDK.
         */
        var api: IWXAPI? = null

        @JvmStatic
        fun instance(): Context {
            return instance!!
        }
    }

    init {
        //原始
        coordinateEnum = CoordinateEnum.WGS84
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        // The guard keeps one delegate if the base context is attached more than once.
        if (mAppDelegate == null)
            mAppDelegate = AppDelegate(base)
        mAppDelegate?.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)
        instance = this
        mAppDelegate?.onCreate(this)

        // When the privacy flag is false, none of the SDKs in initSDK are started here.
        if(UserInfoConstant.getPrivacy()){
            initSDK()
        }

        //卫星图源
        val layerName: String = SpConstant.getCheckSatelliteId()
        //默认全局天地图
        MapConstant.setSatelliteTypeEnum(SatelliteTypeEnum.TIANDITU)
        MapConstant.getSatelliteTypeEnum()
        // TIANDITU stays the layer unless the saved id is non-empty and equals some type's
        // layerId; an unknown id falls through the loop with no change.
        if (!TextUtils.isEmpty(layerName)) {
            for (satelliteType in SatelliteTypeEnum.getAllTypes()) {
                if (TextUtils.equals(satelliteType.layerId, layerName)) {
                    MapConstant.setSatelliteTypeEnum(satelliteType)
                    break
                }
            }
        }
        //测量单位
        val measureIndex: Int = SpConstant.getCheckUnitIndex()
        // If no unit has the saved index, MapConstant keeps whatever measure unit it already held.
        for (mue in MeasureUnitEnum.getAllUnits()) {
            if (mue.unitEnumIndex == measureIndex) {
                MapConstant.setMeasureUnitEnum(mue)
                break
            }
        }

        //坐标系
        coordinateEnum = CoordinateEnum.getEnumById(SpConstant.getCheckCoordIndex())
    }

    fun initSDK(){
        //init amap
        val mPrivacyShowValue = true
        val mPrivacyAgreeValue = true
        // Passes fixed true values for privacy shown and agreed, using instance(), so onCreate
        // must already have run.
        AMapLocationClient.updatePrivacyShow(instance(), mPrivacyShowValue, true) //高德地图
        AMapLocationClient.updatePrivacyAgree(instance(), mPrivacyAgreeValue)

        Mapbox.getInstance(this, getString(R.string.mapbox_access_token));

        MapConstant.setTdtToken("YOUR_TIANDITU_TOKEN")

        // init ad
        TTAdManagerHolder.init(this)

        //wx
        regToWx()

        //x5 webview init
        initX5WebView()

        //默认是xiaomi其他具体见 AdChannel类
        TrackManager.getInstance().setDebugMode(true)
        // Debug mode is switched on before init, with the channel fixed to XIAOMI.
        TrackManager.getInstance().init(this,AdChannel.XIAOMI)
    }

    /**
     * 初始化 x5 内核
     */
    private fun initX5WebView() {
        // The callback only logs whether the X5 core was used for views; the core-finished hook
        // does nothing.
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onViewInitFinished(isX5Core: Boolean) {
                LogUtil.debug("onViewInitFinished is $isX5Core")
                // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
            }

            override fun onCoreInitFinished() {}
        }
        //x5内核初始化接口
        QbSdk.initX5Environment(this, cb)

        //x5 设置
        val map: MutableMap<String, Any> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    //wx
    private fun regToWx(){
        // Stored in the companion object, so after initSDK other code can reach it as
        // BaseApplication.api.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true)
        api?.registerApp(APP_ID)
    }

    override fun onTerminate() {
        super.onTerminate()
        // Forwards termination to the delegate after the framework call.
        mAppDelegate?.onTerminate(this)
    }
}
