package com.hh.cmzq.ui.activity

import android.content.Intent
import android.os.Bundle
import com.hh.cmzq.BaseApplication
import com.hh.cmzq.Constants
import com.hh.cmzq.MainActivity
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity
import com.hh.cmzq.constant.UserInfoConstant
import com.hh.cmzq.ui.activity.web.WebActivity
import com.hh.cmzq.ui.dialog.PrivacyPolicyDialog

/**
 * The launcher: asks for privacy consent until it is given, then opens the main screen for a
 * logged-in user and the login screen for any other.
 */
class SplashActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
    }

    override fun initData() {
        // With consent already stored there is no dialog. BaseApplication starts the SDKs itself
        // at creation then, as BaseApplicationTest checks.
        if (UserInfoConstant.getPrivacy()) {
            goOn()
            return
        }
        val dialog = PrivacyPolicyDialog(this)
        // Neither Back nor a tap outside closes the consent: only 同意 or 不同意 goes on.
        dialog.setBackPressEnable(false)
        dialog.setOutSideDismiss(false)
        dialog.setOnItemClickListener(object : PrivacyPolicyDialog.ItemClickListener {
            override fun onItemClick() {
                dialog.dismiss()
                // Consent is stored before the SDKs start, so a failure in initSDK still skips the
                // dialog on the next launch.
                UserInfoConstant.setPrivacy(true)
                (application as BaseApplication).initSDK()
                goOn()
            }

            override fun onLeftItemClick() {
                // Refusing stores nothing, so the dialog shows again on the next launch.
                finish()
            }

            override fun onUserAgreementItemClick() {
                // The page opens over the launcher, and the dialog is still waiting for a choice
                // on return.
                openWeb("http://www.docs-host.example/com.hh.cmzq/vivo/yhxy.html", "用户协议")
            }

            override fun onPrivacyPolicyItemClick() {
                openWeb("http://www.docs-host.example/com.hh.cmzq/vivo/ysxy.html", "隐私政策")
            }
        })
        dialog.showPopupWindow()
    }

    private fun openWeb(url: String, title: String) {
        val bundle = Bundle()
        bundle.putString(Constants.WEB_URL, url)
        bundle.putString(Constants.WEB_TITLE, title)
        gotoActivity(WebActivity::class.java, bundle)
    }

    private fun goOn() {
        startActivity(Intent(this, if (UserInfoConstant.isLoginApp()) MainActivity::class.java else LoginActivity::class.java))
        // Finished so that Back from the next screen leaves the app instead of coming back here.
        finish()
    }
}
