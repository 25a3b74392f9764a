/*
 * Shows a four-column grid of tool buttons. initView fills the adapter with six entries, and a tap
 * is routed by the entry's dec text to the matching activity. The watermark-camera entry first
 * asks for storage and camera permissions through RxPermissions. Only the permissions the app's
 * manifest actually requests are asked for, and the camera opens only if they are all granted.
 */
package com.hh.cmzq.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.hh.cmzq.R
import com.hh.cmzq.adapter.HomeBtnOperationAdapter
import com.hh.cmzq.base.BaseFragment
import com.hh.cmzq.camera.CameraActivity
import com.hh.cmzq.entity.UniversalEntity
import com.hh.cmzq.ui.activity.AreaOfConversionActivity
import com.hh.cmzq.ui.activity.CalculatorActivity
import com.hh.cmzq.ui.activity.DrawLandActivity
import com.hh.cmzq.ui.activity.DrawLandByLocationActivity
import com.hh.cmzq.ui.activity.VehicleModeActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_tool.*
import java.util.ArrayList

class ToolFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tool
    }

    override fun initObserver() {

    }

    override fun initView() {
        initHomeOperationView()
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun lazyLoad() {
    }

    override fun initListener() {

    }

    /**
     * These are the permissions the camera entry needs. getPermissions narrows this list to those
     * the manifest declares.
     */
    private val needPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * RxPermissions is bound to this fragment. request emits one Boolean, which is true only if
     * every requested permission is granted, and that Boolean is passed to listener.
     */
    fun checkerPermission(listener: Consumer<Boolean>) {
        val rxPermissions = RxPermissions(this)
        rxPermissions.setLogging(true)
        rxPermissions
            .request(*getPermissions())
            .subscribe(listener)
    }

    /**
     * Returns the manifest's requested permissions that also appear in needPermissions, in
     * manifest order. For example, a manifest that declares only CAMERA and READ_EXTERNAL_STORAGE
     * yields those two.
     */
    private fun getPermissions(): Array<String> {
        val permissionList = ArrayList<String>()
        try {
            val packageInfo = requireActivity().packageManager.getPackageInfo(
                requireActivity().packageName,
                PackageManager.GET_PERMISSIONS
            )
            val permissions = packageInfo.requestedPermissions
            for (permission in permissions) {
                for (needPermission in needPermissions) {
                    if (permission == needPermission) {
                        permissionList.add(permission)
                    }
                }
            }
            return permissionList.toTypedArray()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // This is reached only when the package lookup throws. In that case all three permissions
        // are requested.
        return needPermissions.toList().toTypedArray()
    }

    /**
     * Lazy creation delays requireContext() until initHomeOperationView first uses the adapter,
     * after the fragment is attached.
     */
    private val mOperationAdapter: HomeBtnOperationAdapter by lazy {
        HomeBtnOperationAdapter(requireContext())
    }

    private val mList = ArrayList<UniversalEntity>()
    private fun initHomeOperationView() {
        mOperationAdapter.setOnItemClickListener(object : HomeBtnOperationAdapter.OnItemClickListener {
            override fun onClickMore(data: MutableList<UniversalEntity>?) {

            }

            override fun onItemClick(data: UniversalEntity?) {
                // Each dec string here must exactly match a label added to mList. A null item, or
                // a label with no match, does nothing.
                when (data?.dec) {
                    "水印相机" -> {
                        checkerPermission(Consumer {
                            // The camera opens only once the permissions are granted.
                            if (it) CameraActivity.start(context)
                        })
                    }
                    "画地块" -> gotoActivity(DrawLandActivity::class.java)
                    "边走边测" -> gotoActivity(DrawLandByLocationActivity::class.java)
                    "车载测量" -> gotoActivity(VehicleModeActivity::class.java)
                    "面积换算" -> gotoActivity(AreaOfConversionActivity::class.java)
                    "计算器" -> gotoActivity(CalculatorActivity::class.java)
                }
            }

        })
        // With four columns, the six entries are laid out as a row of four and a row of two.
        mRvTool.layoutManager = GridLayoutManager(requireContext(), 4)
        mRvTool.adapter = mOperationAdapter
        // The list is never cleared, so each call to initHomeOperationView adds six more entries
        // to the same list.
        mList.apply {
            mList.add(UniversalEntity(R.mipmap.ic_track_measure, "边走边测"))
            mList.add(UniversalEntity(R.mipmap.ic_home_land, "画地块"))
            mList.add(UniversalEntity(R.mipmap.ic_car_measure, "车载测量"))
            mList.add(UniversalEntity(R.mipmap.ic_area_calculate, "面积换算"))
            mList.add(UniversalEntity(R.mipmap.ic_calculator, "计算器"))
            mList.add(UniversalEntity(R.mipmap.ic_watermark_camera, "水印相机"))
        }
        // The adapter receives the filled list and shows the entries in the order they were added.
        mOperationAdapter.setNewData(mList)
    }


    companion object {
        fun newInstance(): ToolFragment {
            return ToolFragment()
        }
    }
}
