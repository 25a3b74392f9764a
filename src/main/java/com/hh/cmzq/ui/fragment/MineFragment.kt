/*
 * Shows the user's profile page. When the fragment is lazily loaded, it fetches the avatar and
 * nickname through RetrofitManager while a loading dialog is shown. The measurement-unit label
 * comes from the index saved in SpConstant, and UnitSelectDialog writes a new choice back to both
 * MapConstant and SpConstant. The other rows open the settings screen, the phone dialer or the
 * about page.
 */
package com.hh.cmzq.ui.fragment

import android.content.Intent
import android.net.Uri
import com.gyf.immersionbar.ImmersionBar
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseFragment
import com.hh.cmzq.entity.BaseRequestEntity
import com.hh.cmzq.entity.InfoResponseEntity
import com.hh.cmzq.http.scheduler.SchedulerUtils
import com.hh.cmzq.map.constant.MapConstant
import com.hh.cmzq.map.constant.MeasureUnitEnum
import com.hh.cmzq.map.constant.SpConstant
import com.hh.cmzq.ui.activity.AboutUsActivity
import com.hh.cmzq.ui.activity.SetActivity
import com.hh.cmzq.ui.dialog.UnitSelectDialog
import com.hh.cmzq.utils.ToastUtil
import com.hh.cmzq.widget.loadRadius
import kotlinx.android.synthetic.main.fragment_mine.*
import unnamed.RetrofitManager
import java.util.ArrayList

class MineFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_mine
    }

    override fun initObserver() {
    }

    override fun initView() {
        // The saved index is turned into a string and matched, so a stored 3 shows 平方米. Any value
        // outside 1–4 shows 亩. These labels must stay in step with the enum-name mapping in the
        // dialog callback, because the saved index is what this branch reads on the next start.
        when(SpConstant.getCheckUnitIndex().toString()){
             "1" ->{
                 mTvMineUnit.text = "亩"
            }
            "2" ->{
                mTvMineUnit.text = "大亩"
            }
            "3" ->{
                mTvMineUnit.text = "平方米"
            }
            "4" ->{
                mTvMineUnit.text = "公顷"
            }
            else ->{
                mTvMineUnit.text = "亩"
            }
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun lazyLoad() {
        getInfo()
    }

    override fun initListener() {
        mLlUnitSelector.setOnClickListener {
            // Each click builds a new dialog from all units and replaces the reference held in
            // mCustomSelectTypeDialog.
            mCustomSelectTypeDialog = UnitSelectDialog(
                activity,
                MeasureUnitEnum.getAllUnits(),
                "单位选择"
            )
            mCustomSelectTypeDialog?.showPopupWindow()
            mCustomSelectTypeDialog?.setOnItemClickListener(object : UnitSelectDialog.ItemClickListener{
                override fun onItemClick(mue: MeasureUnitEnum?, position: Int) {
                    MapConstant.setMeasureUnitEnum(mue)
                    // The index is saved so that initView can restore the same label later. The !!
                    // expects the dialog to always pass an item.
                    SpConstant.setCheckUnitIndex(mue!!.unitEnumIndex)
                    // This branch has no else, so an enum name not listed here leaves the label
                    // unchanged.
                    when(mue.name){
                        "SQUARE_METER" ->{
                            mTvMineUnit.text = "平方米"
                        }
                        "MU" ->{
                            mTvMineUnit.text = "亩"
                        }
                        "HECTARE" ->{
                            mTvMineUnit.text = "公顷"
                        }
                        "BIG_MU" ->{
                            mTvMineUnit.text = "大亩"
                        }
                    }

                }
            })
        }
        mTvMineSet.setOnClickListener {
            gotoActivity(SetActivity::class.java)
        }
        mTvCallPhone.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in and places no call
            // itself.
            intent.data = Uri.parse("tel:" + 123456)
            startActivity(intent)
        }
        mTvAboutUs.setOnClickListener { gotoActivity(AboutUsActivity::class.java) }
    }

    /**
     * This field holds the most recently created unit dialog. It is null until the selector is
     * first tapped.
     */
    var mCustomSelectTypeDialog : UnitSelectDialog?=null
    private val mListType = ArrayList<MeasureUnitEnum>()
    /**
     * 获取用户信息
     */
    private fun getInfo() {
        // Both the success callback and the error callback hide this dialog, so it closes
        // whichever way the request ends.
        showLoadingDialog()
        // The callbacks below update views, so they rely on SchedulerUtils.ioToMain() to deliver
        // results where views can be touched.
        RetrofitManager.service.getInfo()
            .compose(SchedulerUtils.ioToMain())
            .subscribe({ entity: BaseRequestEntity<InfoResponseEntity> ->
                hideLoadingDialog()
                // The avatar URL comes from entity.content.iconPath and is passed to loadRadius
                // with a radius argument of 100.
                mIvHead.loadRadius(requireContext(), entity.content.iconPath, 100)
                mTvNikeName.text = entity.content.nikeName
            }) { e: Throwable ->
                hideLoadingDialog()
                // Errors are shown to the user only as a toast with the exception message.
                ToastUtil.showToast(e.message)
            }
    }

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }
}
