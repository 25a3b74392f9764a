/*
 * Drives the WeChat login path. With WeChat absent, tapping the WeChat button only shows an
 * install prompt. A WeChat auth reply is then built by hand and fed to WXEntryActivity. An empty
 * code ends in an "invalid code" toast, with no navigation and no login. A real code logs the user
 * in, stores a 36-character token, starts MainActivity and finishes the login screen.
 */
package com.hh.cmzq.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.hh.cmzq.AppTest;
import com.hh.cmzq.MainActivity;
import com.hh.cmzq.R;
import com.hh.cmzq.constant.UserInfoConstant;
import com.hh.cmzq.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** The intent WeChat sends back to the app's WXEntryActivity after the user grants the login. */
    static void weChatAnswer(String code) {
        // The reply is written into a Bundle with toBundle, so the SDK reads the code back out of
        // the intent's extras.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // These extras give the WeChat callback its token key, command type, content, SDK version
        // and sender package. The checksum extra is built from the same content, version 1 and
        // package that are put under the other _mmessage_ keys, so those values have to stay in
        // step.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 1)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"));
        // setup runs the activity through create, start and resume, so the reply is handled right
        // away.
        Robolectric.buildActivity(WXEntryActivity.class, intent).setup();
    }

    @Test
    public void weChatCodeLogsInAndOpensMainUnlessTheServerRefusesIt() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        try {
            login.findViewById(R.id.mIvWxLogin).performClick();
            // The test environment has no WeChat installed, so the tap stops at this toast.
            assertEquals("您手机尚未安装微信，请安装后再登录", ShadowToast.getTextOfLatestToast());

            weChatAnswer("");
            // The reply is handled asynchronously, so the test waits for the toast instead of
            // asserting at once.
            await(() -> "微信授权码无效".equals(ShadowToast.getTextOfLatestToast()));
            // getNextStartedActivity removes the intent it returns, so null here means an empty
            // code started no screen at all.
            assertNull(shadowOf(login).getNextStartedActivity());
            assertFalse(login.isFinishing());
            assertFalse(UserInfoConstant.isLoginApp());

            weChatAnswer("code-1");
            // peek leaves the intent in place, so the next line can still read it with
            // getNextStartedActivity.
            await(() -> shadowOf(login).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
            assertTrue(UserInfoConstant.isLoginApp());
            assertEquals(36, UserInfoConstant.getToken().length());
            assertTrue(login.isFinishing());
        } finally {
            // Destroying in finally tears the login screen down even when an assertion above
            // fails.
            controller.destroy();
        }
    }
}
