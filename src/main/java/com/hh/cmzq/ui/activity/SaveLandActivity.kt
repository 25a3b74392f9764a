/*
 * Screen built from the save-land layout; its only behavior is a toolbar navigation button that
 * acts as back, and initData does nothing.
 */
package com.hh.cmzq.ui.activity

import androidx.appcompat.widget.Toolbar

import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity

class SaveLandActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_save_land
    }

    override fun initData() {
    }

    override fun initView() {
        val mToolbar: Toolbar? = findViewById(R.id.mToolbar)
        mToolbar?.setNavigationOnClickListener() {
            onBackPressed()
        }
    }


}
