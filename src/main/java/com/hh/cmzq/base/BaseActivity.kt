/*
 * Base class for the app's activities that fixes the startup order in onCreate: it inflates
 * getLayoutId, registers with AppManager, wires an optional toolbar, title and back button, and
 * applies a status-bar style, then calls the subclass's initView and initData. It also offers a
 * reusable loading dialog and EventBus registration that onDestroy undoes. Its Intent-building
 * navigation helpers all end in gotoActivityForResult. loadAd requests a full-screen video ad,
 * shows it as soon as it loads and reports its show and clicks to TrackManager. Subclasses supply
 * the layout id and the two init hooks, and onCreate itself calls neither loadAd nor
 * registerEventBus.
 */
package com.hh.cmzq.base

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.gyf.immersionbar.ImmersionBar
import com.hh.cmzq.R
import com.hh.cmzq.config.TTAdManagerHolder
import com.hh.cmzq.dialog.LoadingDialog
import com.hh.cmzq.http.interceptor.LogUtil
import com.hh.cmzq.utils.AppManager
import com.calsalix.lib_track.AdPlatform
import com.calsalix.lib_track.AdType
import com.calsalix.lib_track.TrackManager
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Loading dialog, created by the first showLoadingDialog and reused afterwards;
     * hideLoadingDialog treats null as nothing to hide.
     */
    private var mDialog: Dialog? = null

    /**
     * 全局的上下文对象,随意使用
     */
    private var mContext: Context? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * 是否开启默认的沉浸式适配
     * @return 默认是 true
     */
    protected open fun isImmersionBarEnabled(): Boolean {
        return true
    }

    /**
     * Tracks the ad's app download: the first onDownloadActive callback sets it true and onIdle
     * clears it again.
     */
    var mHasShowDownloadActive = false

    /**
     * 是否需要广告
     * @return 默认是 false
     */
    protected open fun isLoadAdEnabled(): Boolean {
        return false
    }

    abstract fun initView()
    abstract fun initData()

    /**
     * Fallback status-bar style, used when isImmersionBarEnabled returns false; subclasses can
     * override it.
     */
    open fun setStatusBarTransparent() {
        ImmersionBar.with(this) //将状态栏设置成透明
                .transparentStatusBar()
                .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content must be set before initToolbar, because its findViewById lookups only see
        // views of the inflated layout.
        setContentView(getLayoutId())
        AppManager.getInstance().addActivity(this)
        mContext = this

        initToolbar()
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        } else {
            setStatusBarTransparent()
        }
        //初始化一些自己的内容: 数据/布局/监听
        initView()
        initData()
    }

    /**
     * 全屏视频广告
     */
    private var mTTAdNative: TTAdNative? = null
    var mttFullVideoAd: TTFullScreenVideoAd? = null
    /**
     * Requests one full-screen video ad and shows it as soon as it loads. A load error is only
     * logged, so the caller gets no signal either way. Each call creates a new TTAdNative from the
     * application context, so repeated calls send repeated requests.
     */
    open fun loadAd() {
        val mTTAdManager = TTAdManagerHolder.get()
        TTAdManagerHolder.get().requestPermissionIfNecessary(this)
        //创建TTAdNative对象,用于调用广告请求接口
        mTTAdNative = mTTAdManager.createAdNative(applicationContext)

        val adSlot = AdSlot.Builder()
                .setCodeId("102201003") //广告位id
                .setAdLoadType(TTAdLoadType.LOAD)
                .build()
        mTTAdNative?.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                LogUtil.debug(message)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                mttFullVideoAd = ad
                // Shows the ad at once with the GAME_GIFT_BONUS scene, then reports the show to
                // TrackManager under the same slot id that was requested.
                mttFullVideoAd?.showFullScreenVideoAd(this@BaseActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);/*-------------- 广告上报 --------------*/TrackManager.getInstance().showAd(null, "102201003", AdPlatform.ADCOLONY, AdType.INTERSTITIAL, "开屏")
                mttFullVideoAd = null
                // Only the bar-click callback acts: it reports a click for the same slot id, and
                // the show, close, complete and skip callbacks do nothing.
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {}
                    override fun onAdVideoBarClick() {
                        TrackManager.getInstance().clickAd("102201003", AdPlatform.ADCOLONY, AdType.INTERSTITIAL)
                    }

                    override fun onAdClose() {}
                    override fun onVideoComplete() {}
                    override fun onSkippedVideo() {}
                })
                //下载监听
                ad.setDownloadListener(object : TTAppDownloadListener {
                    override fun onIdle() {
                        mHasShowDownloadActive = false
                    }

                    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true
                        }
                    }

                    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                    }

                    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                    }

                    override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                    }

                    override fun onInstalled(fileName: String, appName: String) {
                    }
                })
            }

            // Neither caching callback does anything, because the ad is displayed from
            // onFullScreenVideoAdLoad.
            override fun onFullScreenVideoCached() {}
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {

            }
        })
    }

    private fun getAdType(type: Int): String {
        return when (type) {
            0 -> "普通全屏视频，type=$type"
            1 -> "Playable全屏视频，type=$type"
            2 -> "纯Playable，type=$type"
            3 -> "直播流，type=$type"
            else -> "未知类型+type=$type"
        }
    }

    /**
     * 初始化Toolbar
     */
    private fun initToolbar() {
        // The toolbar is optional: layouts without R.id.toolbar skip this block, and the title and
        // back lookups below use safe calls, so missing views are tolerated.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        if (toolbar != null) {
            // ImmersionBar fits the toolbar below the status bar. The toolbar then becomes the
            // action bar with its own title hidden, so only public_toolbar_title shows text.
            ImmersionBar.setTitleBar(this, toolbar)
            setSupportActionBar(toolbar.findViewById(R.id.toolbar))
            supportActionBar
                    ?.setDisplayShowTitleEnabled(false)
        }
        /*-------------- 标题 --------------*/
        val public_toolbar_title = findViewById<TextView?>(R.id.public_toolbar_title)
        // Copies the activity title into the custom title view.
        public_toolbar_title?.text = title

        /*-------------- 返回键 --------------*/
        val public_rl_back = findViewById<RelativeLayout?>(R.id.public_rl_back)
        // The back area behaves like the system back button.
        public_rl_back?.setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

    }

    /**
     * 初始化沉浸式
     */
    private fun initImmersionBar() {
        // Fits content to the system windows with a white status-bar background and dark
        // status-bar icons.
        ImmersionBar.with(this).fitsSystemWindows(true, R.color.white).statusBarDarkFont(true).init()
    }

    /**
     * 注册EventBus
     */
    protected fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Removes the activity through AppManager, which onCreate registered it with.
        AppManager.getInstance().finishActivity(this)
    }

    /**
     * 检查动态权限，结果回调给listener
     */
    private fun checkerPermission(listener: Consumer<Boolean>) {
        val rxPermissions: RxPermissions = RxPermissions(this)
        // 调试用，发布时需要注释掉
        rxPermissions.setLogging(true)
        rxPermissions.request(*getPermissions())
                .subscribe(listener)
    }

    /**
     * Returns the entries of needPermissions that the manifest requests, in manifest order; for
     * example, a manifest requesting CAMERA and INTERNET yields only CAMERA. If the package lookup
     * throws NameNotFoundException, it falls back to the whole needPermissions list.
     */
    private fun getPermissions(): Array<String> {
        val list: ArrayList<String> = ArrayList<String>()
        try {
            val pInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
            val requestPermission = pInfo.requestedPermissions
            for (permission in requestPermission) {
                for (needPermission in needPermissions) {
                    if (permission == needPermission) {
                        list.add(permission)
                    }
                }
            }
            // 获取已经配置的权限列表
            return list.toTypedArray()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // 默认申请所有支持权限
        return needPermissions.toList().toTypedArray()
    }

    /**
     * Runtime permissions that getPermissions checks against the manifest.
     */
    private val needPermissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CAMERA,
            Manifest.permission.SEND_SMS,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.RECORD_AUDIO
    )

    open fun showLoadingDialog() {
        // The dialog is created once and reused. The dim amount is applied again on every show,
        // and window!! assumes the dialog has a window.
        if (mDialog == null) mDialog = LoadingDialog.createLoadingDialog(this)
        mDialog!!.window!!.setDimAmount(0.5f)
        mDialog!!.show()
    }

    open fun hideLoadingDialog() {
        if (mDialog == null) return
        // Dismisses only a showing dialog, so calling hide twice, or before show, does nothing.
        if (mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    /**
     * 页面跳转
     * @param cla [Class]
     */
    open fun gotoActivity(cla: Class<*>?) {
        if (cla == null) return
        gotoActivity(cla, null)
    }

    /**
     * 页面跳转
     * @param cla [Class]
     * @param bundle [Bundle]
     */
    open fun gotoActivity(cla: Class<*>?, bundle: Bundle?) {
        if (cla == null) return
        gotoActivityForResult(cla, bundle, 0)
    }

    /**
     * 携带数据的页面跳转
     * @param cla [Class]
     * @param requestCode 0为不带要求的返回值跳转，否则就是带返回值的跳转
     */
    open fun gotoActivityForResult(cla: Class<*>?, requestCode: Int) {
        if (cla == null) return
        gotoActivityForResult(cla, null, requestCode)
    }

    /**
     * 携带数据的页面跳转
     * @param cla [Class]
     * @param bundle [Bundle]
     * @param requestCode 0为不带要求的返回值跳转，否则就是带返回值的跳转
     */
    open fun gotoActivityForResult(cla: Class<*>?, bundle: Bundle?, requestCode: Int) {
        // Every navigation overload ends here, and each level returns without action on a null
        // class.
        if (cla == null) return
        val intent = Intent(mContext, cla)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        //-1, 0 以下都代表不需要返回值
        if (requestCode > 0)
            startActivityForResult(intent, requestCode)
        else
            startActivity(intent)
    }
}
