/*
 * Binds a checkbox to the stored ad-recommend flag: it starts at the stored value, and each change
 * is written back at once rather than on leaving the screen.
 */
package com.hh.cmzq.ui.activity

import android.widget.CheckBox
import androidx.appcompat.widget.Toolbar
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity
import com.hh.cmzq.map.constant.SpConstant

/**
 * The personalised recommendation switch, kept in SpConstant's ad-recommend setting.
 */
class IndividuationActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_indivduation

    override fun initView() {
        findViewById<Toolbar>(R.id.mToolbar)?.setNavigationOnClickListener { onBackPressed() }
        val mCbRecommend = findViewById<CheckBox>(R.id.mCbRecommend)
        // Set before the listener is attached, so loading the stored value does not write it back.
        mCbRecommend.isChecked = SpConstant.getAdRecommend()
        mCbRecommend.setOnCheckedChangeListener { _, isChecked -> SpConstant.setAdRecommend(isChecked) }
    }

    override fun initData() {
    }
}
