package com.hh.cmzq.ui.activity

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseMapActivity
import com.hh.cmzq.entity.GeomEntity
import com.hh.cmzq.entity.LandListEntityItem
import com.hh.cmzq.entity.LineGeomEntity
import com.hh.cmzq.map.draw.LandUtils
import com.hh.cmzq.map.module.LandDrawOperations
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.services.commons.geojson.LineString
import com.mapbox.services.commons.geojson.MultiPolygon
import com.mapbox.services.commons.geojson.Polygon
import com.calsalix.lib_track.TrackManager

class LandDetailsActivity : BaseMapActivity() {

    private var mBundle: Bundle? = null
    private var landListEntity: LandListEntityItem? = null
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

        // The activity expects its land item under the "data" extra; when there are no extras the
        // item stays null and showLand is never run.
        mBundle = intent.extras
        if (mBundle != null) {
            landListEntity = mBundle!!.getSerializable("data") as LandListEntityItem
        }

        val mToolbar: Toolbar? = findViewById(R.id.mToolbar)
        mToolbar?.setNavigationOnClickListener() {
            onBackPressed()
        }

        TrackManager.getInstance().setTrackSwitchCallback(object : TrackManager.OnTrackSwitchCallback{
            override fun onFinish(`val`: String?, b: String?) {
                if (`val` == "1"){
                    loadAd()
                }
            }

        })
    }

    override fun mapInitStart() {
    }

    override fun mapInitSuccess(mapboxMap: MapboxMap) {
        super.mapInitSuccess(mapboxMap)
        // The map only draws after it is ready, so the land item read in initView is used here
        // rather than there.
        if (landListEntity != null) {
            showLand()
        }
    }

    override fun mapInitFailed() {
    }

    private fun showLand() {
        findViewById<TextView>(R.id.mTvPerimeter).text = String.format("%s", landListEntity?.perimeter)
        findViewById<TextView>(R.id.mTvArea).text = String.format("%s", landListEntity?.area)
        var polygonList: MutableList<Polygon> = mutableListOf()
        val multiPolygonList: MutableList<MultiPolygon> = mutableListOf()
        val polygonPropertiesList: MutableList<JsonObject> = mutableListOf()
        val multiPolygonPropertiesList: MutableList<JsonObject> = mutableListOf()
        var latLng: LatLng? = null
        // Types "1" and "2" hold polygon coordinates; any other type is a line, drawn as a
        // buffered strip.
        if ("2" == landListEntity?.type || "1" == landListEntity?.type) {
            val geomEntity: GeomEntity = Gson().fromJson(landListEntity?.coordinates, GeomEntity::class.java)
            // The parsed entity is serialised back to JSON so the GeoJSON Polygon parser reads the
            // same shape Gson produced.
            val polygon = Polygon.fromJson(Gson().toJson(geomEntity))
            val parser: JsonParser = JsonParser()
            val o: JsonElement = parser.parse(Gson().toJson(geomEntity))
            // The geometry's own JSON is passed as the feature properties, one entry per drawn
            // polygon.
            polygonPropertiesList.add(o.asJsonObject)
            latLng = LandUtils.getCenter(polygon)
            polygonList.add(polygon)
            drawPolygons(polygonList, polygonPropertiesList, landDrawOperations)
            moveToPosition(polygonList[0])
        } else {
            val lineGeomEntity: LineGeomEntity = Gson().fromJson(landListEntity?.coordinates, LineGeomEntity::class.java)
            val lineString = LineString.fromJson(Gson().toJson(lineGeomEntity))
            // The buffer distance is half the width on each side of the line, so a width of "10"
            // gives 5.0; an empty width falls back to 5.0. A null width or a non-numeric string
            // throws here.
            val buffers = LandUtils.getBuffers(lineString, if (landListEntity!!.wide!!.isNotEmpty()) landListEntity!!.wide!!.toDouble() / 2 else 5.0)
            val polygon = LandUtils.bufferPolygonToMultiPolygon(buffers)
            val lineParser: JsonParser = JsonParser()
            val lineO: JsonElement = lineParser.parse(Gson().toJson(lineGeomEntity))
            multiPolygonPropertiesList.add(lineO.asJsonObject)
            multiPolygonList.add(polygon)
            latLng = LandUtils.getCenter(polygon)
            drawMultiPolygon(multiPolygonList, multiPolygonPropertiesList, landDrawOperations)
            // The camera centres on the strip's centre point, unlike the polygon branch, which
            // moves to the polygon itself.
            moveToPosition(LandUtils.getCenter(multiPolygonList[0]))
        }
        // The title is drawn in white at the computed centre only when a centre was found.
        if (latLng != null) {
            drawMapText(latLng, landListEntity?.title, "#ffffff", 15f)
        }
    }

}
