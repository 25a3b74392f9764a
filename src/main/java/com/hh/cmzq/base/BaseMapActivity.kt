/*
 * Adds a full-screen video ad, saving a measured plot to the server, and drawing saved plots back
 * onto the map to the map base class. saveLand and drawLands are protected helpers for subclasses.
 * drawLands turns each record's coordinates JSON into GeoJSON geometry and sorts it into polygons
 * or buffered lines, each with a matching properties list, then draws each list in one call at the
 * end. Both server calls compose SchedulerUtils.ioToMain and show a failure's message as a toast.
 */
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hh.cmzq.entity.GeomEntity
import com.hh.cmzq.entity.LandListEntityItem
import com.hh.cmzq.entity.LineGeomEntity
import com.hh.cmzq.map.draw.LandUtils
import com.hh.cmzq.map.module.LandDrawOperations
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.services.commons.geojson.LineString
import com.mapbox.services.commons.geojson.MultiPolygon
import com.mapbox.services.commons.geojson.Polygon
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

    /**
     * MapBaseActivity takes its content layout from setConView, so subclasses only supply
     * getLayoutId.
     */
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
        // The slot id here is the same literal passed to TrackManager for the click and the show,
        // so all three must change together.
        val adSlot = AdSlot.Builder().setCodeId("102201003").setAdLoadType(TTAdLoadType.LOAD).build()
        TTAdManagerHolder.get().createAdNative(applicationContext).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            // A load error is only logged: no ad is shown, nothing is reported and no retry
            // follows.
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
                // The show is reported right after showFullScreenVideoAd is called, while onAdShow
                // stays empty; moving the report there would change when it is counted.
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
        // The title is the mTvTitle text, a space, and the current time in yyyy-MM-dd HH:mm with
        // Locale.CHINA. The layout of the subclass must contain mTvTitle. Area and perimeter pass
        // through NumberFormatUtil.pointTwo and back to Double.
        val params = RequestParams()
            .put("title", findViewById<TextView>(R.id.mTvTitle).text.toString() + " " + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date()))
            .put("area", NumberFormatUtil.pointTwo(mu).toDouble())
            .put("perimeter", NumberFormatUtil.pointTwo(length).toDouble())
            .put("coordinates", coordinates)
            .put("type", type)
            .put("wide", wide)
        // On success the screen finishes, returning the user to the previous one. On error it
        // stays open and the error message is shown as a toast.
        RetrofitManager.service.saveRecord(params.body).compose(SchedulerUtils.ioToMain()).subscribe({
            ToastUtil.showToast("保存成功")
            finish()
        }, {
            ToastUtil.showToast(it.message)
        })
    }

    /**
     * Draws saved plots: types "1" and "2" hold polygon coordinates; any other type is a line, drawn
     * as a buffered strip. Each is titled at its centre, and the map moves to the first.
     */
    protected fun drawLands(lands: List<LandListEntityItem>, landDrawOperations: LandDrawOperations) {
        // Geometry and properties lists are filled together, one entry per plot, so each
        // properties list stays as long as its geometry list.
        val polygonList: MutableList<Polygon> = mutableListOf()
        val multiPolygonList: MutableList<MultiPolygon> = mutableListOf()
        val polygonPropertiesList: MutableList<JsonObject> = mutableListOf()
        val multiPolygonPropertiesList: MutableList<JsonObject> = mutableListOf()
        for (land in lands) {
            var latLng: LatLng? = null
            // Type is compared as a string. "1" and "2" share the polygon path, and any other
            // value, null included, takes the line path.
            if ("2" == land.type || "1" == land.type) {
                // The coordinates JSON is parsed into GeomEntity and serialized again, so only the
                // fields GeomEntity maps reach Polygon.fromJson and the properties object.
                val geomEntity: GeomEntity = Gson().fromJson(land.coordinates, GeomEntity::class.java)
                val polygon = Polygon.fromJson(Gson().toJson(geomEntity))
                polygonPropertiesList.add(JsonParser().parse(Gson().toJson(geomEntity)).asJsonObject)
                latLng = LandUtils.getCenter(polygon)
                polygonList.add(polygon)
                // Identity with lands[0] singles out the first record, so the camera moves to one
                // plot only. An empty list never reaches lands[0] because the loop body does not
                // run.
                if (land === lands[0]) moveToPosition(polygon)
            } else {
                val lineGeomEntity: LineGeomEntity = Gson().fromJson(land.coordinates, LineGeomEntity::class.java)
                val lineString = LineString.fromJson(Gson().toJson(lineGeomEntity))
                // The buffer distance is half the wide value, e.g. "10" gives 5.0 on each side of
                // the line. An empty wide falls back to 5.0, and a non-numeric one throws
                // NumberFormatException.
                val buffers = LandUtils.getBuffers(lineString, if (land.wide.isNotEmpty()) land.wide.toDouble() / 2 else 5.0)
                val polygon = LandUtils.bufferPolygonToMultiPolygon(buffers)
                multiPolygonPropertiesList.add(JsonParser().parse(Gson().toJson(lineGeomEntity)).asJsonObject)
                multiPolygonList.add(polygon)
                latLng = LandUtils.getCenter(polygon)
                // A line plot moves the map to its centre point, while a polygon plot moves to the
                // polygon itself.
                if (land === lands[0]) moveToPosition(latLng)
            }
            // A null centre skips only the label; the plot's shape is still drawn.
            if (latLng != null) {
                drawMapText(latLng, land.title, "#ffffff", 15f)
            }
        }
        // Shapes are drawn once after the loop, so all plots appear together; their labels were
        // already drawn inside the loop.
        drawPolygons(polygonList, polygonPropertiesList, landDrawOperations)
        drawMultiPolygon(multiPolygonList, multiPolygonPropertiesList, landDrawOperations)
    }
}
