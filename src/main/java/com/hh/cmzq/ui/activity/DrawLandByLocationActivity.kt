/*
 * Records a walked track from location fixes and measures it as a closed shape. The location
 * listener is built on first use; it appends each fix to points, redraws the line and refreshes
 * the area and perimeter labels. The start, pause and end buttons set the recording and paused
 * flags and start or stop locating. ring() closes the track by repeating its first fix, and both
 * the labels and save() measure that ring. Subclasses reuse points, areaText and the open
 * showMeasure and save.
 */
package com.hh.cmzq.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseMapActivity
import com.hh.cmzq.map.constant.MapConstant
import com.hh.cmzq.map.draw.LandUtils
import com.hh.cmzq.map.location.MapLocationOperation
import com.hh.cmzq.map.location.TransformGcj02ToWgs84
import com.hh.cmzq.map.module.LandDrawOperations
import com.hh.cmzq.map.utils.NumberFormatUtil
import com.hh.cmzq.utils.ToastUtil
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * 边走边测: 开始 records the fixes of MapLocationOperation, 暂停 stops and restarts locating, 结束 ends
 * the track. The track is drawn as recorded and measured closed; 保存 saves it as a plot of type "2", its area in
 * 亩 as the land list and details label it. VehicleModeActivity records the same way.
 */
open class DrawLandByLocationActivity : BaseMapActivity() {
    /**
     * Fixes in arrival order. Only a new start clears them, so after a pause or an end the track
     * stays until the next start.
     */
    protected val points = ArrayList<LatLng>()
    private var recording = false
    private var paused = false
    private val landDrawOperations: LandDrawOperations = LandDrawOperations()
        .setLineColor("#EC6E2A")
        .setLineWidth(2f)

    /** Created on first use: its client only comes with start(), after the privacy calls of BaseApplication. */
    private val locationOperation: MapLocationOperation by lazy {
        MapLocationOperation(this).apply {
            setTransform(TransformGcj02ToWgs84())
            // Fixes arrive only while the client runs, because pause and end stop it. Each fix has
            // already passed through the transform set above.
            setMapLocationChangedListener { location, _ ->
                points.add(LatLng(location.latitude, location.longitude))
                drawLocus(points, landDrawOperations)
                showMeasure()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_draw_land_by_location

    override fun initArguments() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<Toolbar>(R.id.mToolbar).setNavigationOnClickListener { onBackPressed() }
        findViewById<View>(R.id.mLlLocationStart).setOnClickListener {
            // A start tap is ignored while recording. Only after 结束 does a start tap drop the old
            // track and its drawing.
            if (!recording) {
                points.clear()
                clearLocus()
                recording = true
                paused = false
                locationOperation.start()
            }
        }
        findViewById<View>(R.id.mLlLocationSuspended).setOnClickListener {
            if (recording) {
                // Alternates on each tap: the first stops locating and the next restarts it.
                // Nothing happens before recording starts.
                paused = !paused
                if (paused) locationOperation.stop() else locationOperation.start()
            }
        }
        findViewById<View>(R.id.mLlLocationEnd).setOnClickListener {
            // Ending keeps points, so the finished track can still be measured and saved.
            recording = false
            locationOperation.stop()
        }
        findViewById<View>(R.id.mTvLocation).setOnClickListener { location() }
        findViewById<View>(R.id.mTvCalculator).setOnClickListener { startActivity(Intent(this, CalculatorActivity::class.java)) }
        findViewById<View>(R.id.mTvLandSave).setOnClickListener { save() }
    }

    override fun mapInitStart() {
    }

    override fun mapInitFailed() {
    }

    override fun onDestroy() {
        locationOperation.destroy()
        super.onDestroy()
    }

    /**
     * Closes the track for measuring: fixes A, B, C give the ring A, B, C, A. With no points,
     * take(1) adds nothing.
     */
    private fun ring() = LandUtils.getCommonsPolygon(points + points.take(1))

    /**
     * Converts an area in 亩 to the chosen measure unit and formats it with two decimals, followed
     * by that unit's label.
     */
    protected fun areaText(mu: Double): String = MapConstant.getMeasureUnitEnum().let {
        NumberFormatUtil.pointTwo(it.getNumber(mu)) + it.unitStr
    }

    protected open fun showMeasure() {
        findViewById<TextView>(R.id.mTvArea).text = areaText(LandUtils.getArea(ring()))
        findViewById<TextView>(R.id.mTvPerimeter).text = NumberFormatUtil.pointTwo(LandUtils.getLength(ring()))
    }

    protected open fun save() {
        // Fewer than three fixes cannot enclose an area, so the save is refused with a toast.
        if (points.size < 3) {
            ToastUtil.showToast("请至少记录三个点")
            return
        }
        // One closed ring supplies the area, the perimeter and the saved GeoJSON.
        val polygon = ring()
        saveLand("2", LandUtils.getArea(polygon), LandUtils.getLength(polygon), polygon.toJson(), "")
    }
}
