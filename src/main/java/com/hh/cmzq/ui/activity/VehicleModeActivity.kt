package com.hh.cmzq.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.hh.cmzq.R
import com.hh.cmzq.map.constant.MeasureUnitEnum
import com.hh.cmzq.map.utils.NumberFormatUtil
import com.hh.cmzq.map.utils.UnitTransUtils
import com.hh.cmzq.ui.dialog.SetHomeworkDialog
import com.hh.cmzq.utils.ToastUtil
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement

/**
 * 车载测量: records a driven track as DrawLandByLocationActivity does and shows its length, the worked
 * area (length times the working width kf) and the price (亩 times the unit price dj, per 亩 as the
 * dialog asks). 保存 saves the track as a line plot of type "3" with kf in wide.
 */
class VehicleModeActivity : DrawLandByLocationActivity() {
    /**
     * kf and dj stay 0 until the dialog confirms. With kf 0 the area and price show 0 and save
     * refuses.
     */
    private var kf = 0.0
    private var dj = 0.0

    override fun getLayoutId(): Int = R.layout.activity_vehicle_mode

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<View>(R.id.mTvSetWork).setOnClickListener {
            val dialog = SetHomeworkDialog(this)
            dialog.setOnConfirmListener { kf, dj ->
                this.kf = kf
                this.dj = dj
                findViewById<TextView>(R.id.id_tv_kf).text = NumberFormatUtil.doubleRemoveEndZero(kf.toString())
                findViewById<TextView>(R.id.id_tv_dj).text = NumberFormatUtil.doubleRemoveEndZero(dj.toString())
                // Remeasures with the new values only once a track exists.
                if (points.isNotEmpty()) showMeasure()
            }
            dialog.showPopupWindow()
        }
    }

    /**
     * An open line, not closed into a ring as the parent's measure is.
     */
    private fun line() = LineString.fromLngLats(points.map { Point.fromLngLat(it.longitude, it.latitude) })

    private fun length() = TurfMeasurement.length(line(), TurfConstants.UNIT_METRES)

    /**
     * Length times kf gives square metres, e.g. 200 m with kf 5 gives 1000 m², which is handed
     * over as square metres.
     */
    private fun mu() = UnitTransUtils.getMu(length() * kf, MeasureUnitEnum.SQUARE_METER.unitEnumIndex)

    override fun showMeasure() {
        findViewById<TextView>(R.id.mTvLength).text = NumberFormatUtil.pointTwo(length())
        findViewById<TextView>(R.id.mTvArea).text = areaText(mu())
        // The price is the 亩 times dj, e.g. 1.5 亩 at dj 80 gives "120.00".
        findViewById<TextView>(R.id.mTvZj).text = NumberFormatUtil.pointTwo(mu() * dj)
    }

    override fun save() {
        // kf is checked before the point count, so an unset job always reports first.
        if (kf <= 0) {
            ToastUtil.showToast("请先进行作业设置")
        } else if (points.size < 2) {
            ToastUtil.showToast("请至少记录两个点")
        } else {
            // The area is saved in 亩 and the perimeter field holds the track length.
            saveLand("3", mu(), length(), line().toJson(), NumberFormatUtil.doubleRemoveEndZero(kf.toString()))
        }
    }
}
