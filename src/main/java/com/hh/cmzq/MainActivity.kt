package com.hh.cmzq

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.hh.cmzq.base.BaseMapActivity
import com.hh.cmzq.http.scheduler.SchedulerUtils
import com.hh.cmzq.map.constant.MapConstant
import com.hh.cmzq.map.constant.SatelliteTypeEnum
import com.hh.cmzq.map.constant.SpConstant
import com.hh.cmzq.map.module.LandDrawOperations
import com.hh.cmzq.ui.dialog.LayerDialog
import com.hh.cmzq.ui.dialog.ShareDialog
import com.hh.cmzq.ui.fragment.HomeFragment
import com.hh.cmzq.ui.fragment.LandFragment
import com.hh.cmzq.ui.fragment.MineFragment
import com.hh.cmzq.ui.fragment.ToolFragment
import com.hh.cmzq.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import unnamed.RetrofitManager

/**
 * Main screen: the map (its base layers come with the map's registration in MapBaseActivity), the
 * bottom tabs switching pages over it and, on 首页, the base-layer choice, sharing the app to WeChat,
 * the saved plots and the user's location.
 */
class MainActivity : BaseMapActivity() {
    private val homeFragment = HomeFragment()
    private val landFragment = LandFragment()
    private val toolFragment = ToolFragment()
    private val mineFragment = MineFragment()
    /**
     * The page now visible. It is null only before the first showFragment.
     */
    private var shownFragment: Fragment? = null
    /**
     * One style for every drawn plot: orange outline 2 wide, orange fill at 20% opacity, and white
     * labels of size 12.
     */
    private val landDrawOperations: LandDrawOperations = LandDrawOperations()
        .setLineColor("#EC6E2A")
        .setPolygonAlpha(0.2f)
        .setPolygonColor("#EC6E2A")
        .setLineWidth(2f)
        .setPolygonTextColor("#ffffff")
        .setPolygonTextSize(12f)

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initArguments() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // super runs initArguments and the map setup before the first page is added over the map.
        super.initView(savedInstanceState)
        // The first page is shown directly. The listener is attached after this, so it reacts only
        // to later tab changes.
        showFragment(homeFragment)
        findViewById<RadioGroup>(R.id.mRgBottom).setOnCheckedChangeListener { _, checkedId ->
            // The top-right buttons and the bottom sheet belong to 首页.
            val homeVisibility = if (checkedId == R.id.mRbHome) View.VISIBLE else View.GONE
            findViewById<View>(R.id.id_ll_btn_list).visibility = homeVisibility
            findViewById<View>(R.id.nsvBottomFun).visibility = homeVisibility
            // An id that matches no tab, such as -1 after clearCheck, leaves the current page in
            // place while the 首页 controls are hidden.
            when (checkedId) {
                R.id.mRbHome -> showFragment(homeFragment)
                R.id.mRbLand -> showFragment(landFragment)
                R.id.mRbTool -> showFragment(toolFragment)
                R.id.mRbMine -> showFragment(mineFragment)
            }
        }
        findViewById<View>(R.id.mTvHomeLayer).setOnClickListener {
            val dialog = LayerDialog(this)
            dialog.setOnItemClickListener(object : LayerDialog.ItemClickListener {
                override fun onTdtItemClick() = checkSatellite(SatelliteTypeEnum.TIANDITU)
                override fun onGdItemClick() = checkSatellite(SatelliteTypeEnum.AMAP)
            })
            dialog.showPopupWindow()
        }
        findViewById<View>(R.id.mTvHomeShare).setOnClickListener {
            val dialog = ShareDialog(this)
            dialog.setOnShareClickListener { shareToWx(it) }
            dialog.showPopupWindow()
        }
        findViewById<View>(R.id.mTvHomeShow).setOnClickListener { showLands() }
        findViewById<View>(R.id.ivLocation).setOnClickListener { location() }
    }

    /**
     * Each page is added once and then shown or hidden, so BaseFragment's lazy load keeps its data.
     */
    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding the old page and showing the new one in one transaction keeps exactly one page
        // visible. Tapping the current tab hides and shows the same page, so it stays visible.
        shownFragment?.let { transaction.hide(it) }
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.mHomeFrame, fragment)
        // commit runs asynchronously and throws IllegalStateException once the activity state has
        // been saved.
        transaction.commit()
        shownFragment = fragment
    }

    /**
     * 显示地块: the user's saved plots on the map, with their area labels.
     */
    private fun showLands() {
        RetrofitManager.service.obtainRecord().compose(SchedulerUtils.ioToMain()).subscribe({
            // Old labels are cleared first so that repeated taps don't stack titles, since
            // drawLands adds one label per plot.
            removeAllMapText()
            drawLands(it.content, landDrawOperations)
        }) {
            ToastUtil.showToast(it.message)
        }
    }

    /**
     * The layer id is stored, as BaseApplication matches it against SatelliteTypeEnum at start.
     */
    private fun checkSatellite(type: SatelliteTypeEnum) {
        // The in-memory choice and the stored id are both set before the reload, so the redrawn
        // layer and the next start agree.
        MapConstant.setSatelliteTypeEnum(type)
        SpConstant.setCheckSatelliteId(type.layerId)
        reloadBaseLayer()
    }

    /**
     * 分享应用: 0 微信好友, 1 朋友圈. sendReq answers false when WeChat is missing.
     */
    private fun shareToWx(type: Int) {
        val message = WXMediaMessage(WXWebpageObject("http://www.docs-host.example/com.hh.cmzq/"))
        message.title = getString(R.string.app_name)
        val req = SendMessageToWX.Req()
        // The current time in milliseconds makes each share request's transaction unique.
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        // Any type other than 0 goes to 朋友圈.
        req.scene = if (type == 0) SendMessageToWX.Req.WXSceneSession else SendMessageToWX.Req.WXSceneTimeline
        // A null api also fails this check and gives the same toast.
        if (BaseApplication.api?.sendReq(req) != true) {
            ToastUtil.showToast("您手机尚未安装微信，请安装后再分享")
        }
    }

    override fun mapInitStart() {
    }

    override fun mapInitFailed() {
    }
}
