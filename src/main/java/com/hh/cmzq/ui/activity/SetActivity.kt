/*
 * Settings screen. Its rows lead to the personalization screen, to two documents opened in
 * WebActivity with a page address and a title, to the system app-details page, and to a logout
 * flow. Logout is confirmed through CustomDialog; it then clears the stored token and login flag,
 * opens LoginActivity and finishes the activities tracked by AppManager. An ad loads when the
 * tracking switch callback reports "1".
 */
package com.hh.cmzq.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity
import com.hh.cmzq.constant.UserInfoConstant
import com.hh.cmzq.ui.activity.web.WebActivity
import com.hh.cmzq.ui.dialog.CustomDialog
import com.hh.cmzq.utils.AppManager
import com.calsalix.lib_track.TrackManager

class SetActivity : BaseActivity() {


    override fun getLayoutId(): Int = R.layout.activity_set

    override fun initData() {
        // The callback reports later; only a switch value of exactly "1" loads an ad, and null or
        // any other value does nothing.
        TrackManager.getInstance()
            .setTrackSwitchCallback(object : TrackManager.OnTrackSwitchCallback {
                override fun onFinish(switchValue: String?, splashStatus: String?) {
                    if (switchValue == "1") {
                        loadAd()
                    }
                }

            })
    }

    override fun initView() {
        val mToolbar: Toolbar? = findViewById(R.id.mToolbar)
        mToolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.mTvIndividuation).setOnClickListener {
            gotoActivity(IndividuationActivity::class.java)
        }
        findViewById<TextView>(R.id.mTvPrivacyPolicy).setOnClickListener {
            // The bundle carries the page address under "loadUrl" and the header under "title";
            // the user agreement row below uses the same keys.
            val bundle = Bundle()
            bundle.putString("loadUrl", "http://www.docs-host.example/com.hh.cmzq/vivo/ysxy.html")
            bundle.putString("title", "隐私政策")
            gotoActivity(WebActivity::class.java, bundle)
        }
        findViewById<TextView>(R.id.mTvUserAgreement).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("loadUrl", "http://www.docs-host.example/com.hh.cmzq/vivo/yhxy.html")
            bundle.putString("title", "用户协议")
            gotoActivity(WebActivity::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.mLlLoginOut).setOnClickListener {

            val dialog: CustomDialog = CustomDialog(this, "确定要退出登录吗？")
            dialog.setOnItemClickListener(object : CustomDialog.ItemClickListener {
                override fun onCancelItemClick() {
                    dialog.dismiss()
                }

                override fun onConfirmItemClick() {
                    dialog.dismiss()
                    // The stored session is cleared before navigating: the token is set to an
                    // empty string and the login flag to false.
                    UserInfoConstant.setToken("");
                    UserInfoConstant.setLoginApp(false);
                    gotoActivity(LoginActivity::class.java)
                    AppManager.getInstance().finishAllActivity()
                    finish()
                }
            })
            dialog.showPopupWindow()
        }
        findViewById<TextView>(R.id.mTvPermissions).setOnClickListener {
            // The settings page opened belongs to the package named in this package: URI,
            // com.hh.cmzq, where the user can change the permissions granted to it.
            val uri = Uri.parse("package:com.hh.cmzq")
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
            startActivity(intent)
        }
    }

}
