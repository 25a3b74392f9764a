package com.hh.cmzq.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.calsalix.lib_track.AdPlatform
import com.calsalix.lib_track.AdType
import com.calsalix.lib_track.TrackManager
import com.hh.cmzq.config.TTAdManagerHolder
import android.widget.TextView
import com.hh.cmzq.R
import com.hh.cmzq.http.RequestParams
import com.hh.cmzq.http.interceptor.LogUtil
import com.hh.cmzq.http.scheduler.SchedulerUtils
import com.hh.cmzq.map.MapBaseActivity
import com.hh.cmzq.map.utils.NumberFormatUtil
import com.hh.cmzq.utils.ToastUtil
import unnamed.RetrofitManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Base of the map screens: MapBaseActivity on the layout that getLayoutId gives (it must hold
 * id_map_view). initArguments runs first in initView, before the map view is set up.
 */
abstract class BaseMapActivity : MapBaseActivity() {

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initArguments()

    override fun setConView(): Int = getLayoutId()

    override fun initView(savedInstanceState: Bundle?) {
        initArguments()
        super.initView(savedInstanceState)
    }

    /**
     * 全屏视频广告, as BaseActivity.loadAd: shown as soon as it loads, show and click reported.
     */
    open fun loadAd() {
        TTAdManagerHolder.get().requestPermissionIfNecessary(this)
        val adSlot = AdSlot.Builder().setCodeId("102201003").setAdLoadType(TTAdLoadType.LOAD).build()
        TTAdManagerHolder.get().createAdNative(applicationContext).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                LogUtil.debug(message)
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                ad.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {}
                    override fun onAdVideoBarClick() {
                        TrackManager.getInstance().clickAd("102201003", AdPlatform.ADCOLONY, AdType.INTERSTITIAL)
                    }

                    override fun onAdClose() {}
                    override fun onVideoComplete() {}
                    override fun onSkippedVideo() {}
                })
                ad.showFullScreenVideoAd(this@BaseMapActivity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
                TrackManager.getInstance().showAd(null, "102201003", AdPlatform.ADCOLONY, AdType.INTERSTITIAL, "开屏")
            }

            override fun onFullScreenVideoCached() {}
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {}
        })
    }

    /**
     * Saves a plot as the land list and details read it back (area in 亩, perimeter in metres), titled
     * with the screen's name and the time, then closes the screen.
     */
    protected fun saveLand(type: String, mu: Double, length: Double, coordinates: String, wide: String) {
        val params = RequestParams()
            .put("title", findViewById<TextView>(R.id.mTvTitle).text.toString() + " " + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()))
            .put("area", NumberFormatUtil.pointTwo(mu).toDouble())
            .put("perimeter", NumberFormatUtil.pointTwo(length).toDouble())
            .put("coordinates", coordinates)
            .put("type", type)
            .put("wide", wide)
        RetrofitManager.service.saveRecord(params.body).compose(SchedulerUtils.ioToMain()).subscribe({
            ToastUtil.showToast("保存成功")
            finish()
        }, {
            ToastUtil.showToast(it.message)
        })
    }
}
