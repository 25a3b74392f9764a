/*
 * Shows a fixed layout whose only behavior is the toolbar navigation button, which runs the back
 * action, so initData has nothing to load.
 */
package com.hh.cmzq.ui.activity

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity

class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initData() {

    }

    override fun initView() {
        val mToolbar = findViewById<Toolbar>(R.id.mToolbar)
        mToolbar?.setNavigationOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }
}
