/*
 * Shows one land parcel passed in through the launching intent. initView reads the serialized item
 * stored under the "data" extra. Once the map reports success, the parcel's perimeter and area
 * fill two text views and its outline is drawn in the orange style held by landDrawOperations.
 * Drawing happens only from mapInitSuccess, so the parcel must already be set by then.
 */
package com.hh.cmzq.ui.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.hh.cmzq.R
import com.hh.cmzq.base.BaseMapActivity
import com.hh.cmzq.entity.LandListEntityItem
import com.hh.cmzq.map.module.LandDrawOperations
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.calsalix.lib_track.TrackManager

class LandDetailsActivity : BaseMapActivity() {

    private var mBundle: Bundle? = null
    private var landListEntity: LandListEntityItem? = null
    /**
     * Drawing style for the parcel: an orange border two units wide, an orange fill at 0.2 alpha,
     * and a polygon label text size of 0.
     */
    private val landDrawOperations: LandDrawOperations = LandDrawOperations()
        .setLineColor("#EC6E2A")
        .setPolygonAlpha(0.2f)
        .setPolygonColor("#EC6E2A")
        .setLineWidth(2f)
        .setPolygonTextSize(0f)


    override fun getLayoutId(): Int = R.layout.activity_land_details

    override fun initArguments() {

    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mBundle = intent.extras
        // When the intent has no extras, landListEntity stays null and mapInitSuccess skips
        // drawing.
        if (mBundle != null) {
            landListEntity = mBundle!!.getSerializable("data") as LandListEntityItem
        }

        val mToolbar: Toolbar? = findViewById(R.id.mToolbar)
        mToolbar?.setNavigationOnClickListener() {
            onBackPressed()
        }

        TrackManager.getInstance().setTrackSwitchCallback(object : TrackManager.OnTrackSwitchCallback{
            override fun onFinish(switchValue: String?, splashStatus: String?) {
                if (switchValue == "1"){
                    loadAd()
                }
            }

        })
    }

    override fun mapInitStart() {
    }

    override fun mapInitSuccess(mapboxMap: MapboxMap) {
        super.mapInitSuccess(mapboxMap)
        if (landListEntity != null) {
            showLand()
        }
    }

    override fun mapInitFailed() {
    }

    private fun showLand() {
        findViewById<TextView>(R.id.mTvPerimeter).text = String.format("%s", landListEntity?.perimeter)
        findViewById<TextView>(R.id.mTvArea).text = String.format("%s", landListEntity?.area)
        // drawLands takes a list, so the single parcel is wrapped in one. The !! depends on the
        // null check made in mapInitSuccess before showLand is called.
        drawLands(listOf(landListEntity!!), landDrawOperations)
    }

}
