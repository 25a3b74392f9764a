package com.hh.cmzq.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseMapActivity
import com.hh.cmzq.map.constant.MapConstant
import com.hh.cmzq.map.draw.LandUtils
import com.hh.cmzq.map.module.LandDrawOperations
import com.hh.cmzq.utils.ToastUtil
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.services.commons.geojson.Polygon

/**
 * 画地块: each map tap (or 加点 at the map centre) adds a vertex; DrawLand labels the polygon with
 * its perimeter and area in the chosen unit. 完成 saves it as a plot of type "1", its area in 亩 as the
 * land list and details label it.
 */
class DrawLandActivity : BaseMapActivity() {
    private val landDrawOperations: LandDrawOperations = LandDrawOperations()
        .setLineColor("#EC6E2A")
        .setPolygonColor("#EC6E2A")
        .setPolygonAlpha(0.2f)
        .setPolygonTextColor("#ffffff")
        .setPolygonTextSize(15f)
        .setLineWidth(2f)

    override fun getLayoutId(): Int = R.layout.activity_draw_land

    override fun initArguments() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<Toolbar>(R.id.mToolbar).setNavigationOnClickListener { onBackPressed() }
        // map is null until the map loads, so 加点 does nothing before then. Otherwise the new
        // vertex is the camera's target, the map centre.
        findViewById<View>(R.id.mTvLandAdd).setOnClickListener { map?.let { onMapClick(it.cameraPosition.target) } }
        findViewById<View>(R.id.mTvLandDelete).setOnClickListener { undoLastDraw() }
        findViewById<View>(R.id.mTvLandReset).setOnClickListener { clearAllDraw() }
        findViewById<View>(R.id.mTvLocation).setOnClickListener { location() }
        findViewById<View>(R.id.mTvCalculator).setOnClickListener { startActivity(Intent(this, CalculatorActivity::class.java)) }
        findViewById<View>(R.id.mTvComplete).setOnClickListener { complete() }
    }

    override fun mapInitStart() {
    }

    override fun mapInitSuccess(mapboxMap: MapboxMap) {
        super.mapInitSuccess(mapboxMap)
        setMapDrawOperations(landDrawOperations)
        openDrawPattern(DrawOperation.LAND)
    }

    override fun mapInitFailed() {
    }

    /**
     * Saves the land being drawn (three vertices at least), its ring closed as GeoJSON wants.
     */
    private fun complete() {
        val land = getEditorLand()
        if (land == null) {
            ToastUtil.showToast("请至少画三个点")
            return
        }
        // A copy, so the editor's vertex list keeps its open ring. GeoJSON rings repeat the first
        // point last, e.g. A,B,C,A.
        val ring = ArrayList(land.coordinates[0]).apply { add(get(0)) }
        val polygon = Polygon.fromCoordinates(listOf(ring))
        // Arguments: type "1", the area in 亩, the length of the closed polygon, its GeoJSON, and
        // an empty last field.
        saveLand("1", MapConstant.getMeasureUnitEnum().getMuNumber(getCurrentAreaOrLength()), LandUtils.getLength(polygon), polygon.toJson(), "")
    }
}
