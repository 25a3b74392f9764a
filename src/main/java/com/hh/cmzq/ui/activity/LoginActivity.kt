/*
 * Signs the user in through WeChat. Tapping the button sends an authorization request through the
 * shared BaseApplication.api. The code that comes back arrives as an EventBus String event on the
 * main thread, and weChatLogin exchanges it with the server for a token. On success the token and
 * the logged-in flag are stored, MainActivity starts and this screen finishes; on failure the
 * error message is shown as a toast.
 */
package com.hh.cmzq.ui.activity

import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.widget.ImageView

import com.hh.cmzq.BaseApplication
import com.hh.cmzq.MainActivity
import com.hh.cmzq.R
import com.hh.cmzq.base.BaseActivity
import com.hh.cmzq.constant.UserInfoConstant
import com.hh.cmzq.http.RequestParams
import com.hh.cmzq.http.scheduler.SchedulerUtils
import com.hh.cmzq.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.RetrofitManager

class LoginActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initData() {

    }

    override fun initView() {
        // Registering here lets wxHandleIntent receive the code event that is posted after
        // authorization.
        registerEventBus()
        findViewById<ImageView>(R.id.mIvWxLogin).setOnClickListener {
            // The API object is created lazily and kept on BaseApplication, so later taps reuse
            // it.
            if (null == BaseApplication.api)
                BaseApplication.api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
            if (BaseApplication.api!!.isWXAppInstalled) {
                BaseApplication.api!!.registerApp("YOUR_WX_APP_ID")
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "wechat_sdk_xb_live_state"
                BaseApplication.api!!.sendReq(req)
            } else {
                ToastUtil.showToast("您手机尚未安装微信，请安装后再登录")
            }
        }
    }

    /**
     * 收到 code 后调用微信登录接口
     * @param code 授权返回的 code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxHandleIntent(code: String) {
        weChatLogin(code)
    }

    private fun weChatLogin(code: String) {
        showLoadingDialog()
        val params = RequestParams().put("code",code)
        // ioToMain runs the request off the main thread and delivers the result on it. Both the
        // success and error branches hide the loading dialog shown above.
        RetrofitManager.service.wxLogin(params.body).compose(SchedulerUtils.ioToMain()).subscribe({
            hideLoadingDialog()
            UserInfoConstant.setToken(it.content.authorization)
            UserInfoConstant.setLoginApp(true)
            startActivity(Intent(this,MainActivity::class.java))
            finish()
        }, {
            hideLoadingDialog()
            ToastUtil.showToast(it.message)
        })
    }

    private fun getIMEI(context: Context): String? {
        val tm: TelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm.deviceId
    }
}
