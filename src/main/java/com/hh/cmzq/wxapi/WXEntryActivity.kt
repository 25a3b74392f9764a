package com.hh.cmzq.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hh.cmzq.BaseApplication
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's callback screen: the SDK reads WeChat's answer from the intent, and the code of a granted
 * login goes to LoginActivity on the event bus.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.api?.handleIntent(intent, this)
        // No UI of its own: the answer is passed on and the screen closes at once.
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent first, so a later getIntent returns this answer and not the one the screen was
        // started with.
        setIntent(intent)
        BaseApplication.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only granted logins are posted. Cancelled or denied logins and other answers post
        // nothing.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(resp.code)
        }
    }
}
