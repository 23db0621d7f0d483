/*
 * Binds third-party accounts on the binding screen, with each platform SDK's auth result preset
 * through its test hook. openThirdBinding logs in, goes from Account security to the binding
 * screen and waits for the four channels. Each test sets a result before tapping a channel, waits
 * for 解绑 and then checks the binding the test server stored for that phone. The @After hook clears
 * both hooks, so a result set in one test cannot answer a tap in another.
 */
package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMShareAPI;
import com.vallevo.sc.AppTestCase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 44: Account security → third-party accounts: bind WeChat with the platform's answer, then unbind it; bind Alipay. */
public class ThirdBindingTest extends AppTestCase {

    @After
    public void forgetAuthResult() {
        // Both hooks are reset whichever test ran, since each test sets only one of them.
        UMShareAPI.setAuthResultForTest(null);
        AuthTask.setResultForTest(null);
    }

    @Test
    public void bindingWeChatShowsItBoundAndUnbindingRemovesIt() {
        String phone = "13800000044";
        View root = openThirdBinding(phone);

        // The result is set before the tap because the tap starts the auth that reads it. The uid,
        // not the openid, is expected under login_wx.
        UMShareAPI.setAuthResultForTest(Map.of("uid", "wx-uid-44", "openid", "wx-open-44"));
        clickText(root, "微信");
        waitUntil("WeChat to show bound", () -> visibleTexts(root).contains("解绑"));
        assertEquals("wx-uid-44", server.bindingsOf(phone).get("login_wx"));

        clickText(root, "解绑");
        // The first 解绑 opens a confirmation dialog, and this tap inside that dialog's window
        // confirms it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解绑");
        // Waiting for the label to vanish shows that the screen refreshed before the server
        // binding is checked.
        waitUntil("WeChat to show unbound", () -> !visibleTexts(root).contains("解绑"));
        assertFalse(server.bindingsOf(phone).containsKey("login_wx"));
    }

    @Test
    public void bindingAlipayShowsItBound() {
        String phone = "13800000144";
        View root = openThirdBinding(phone);

        // The result string carries user_id, and that same value, 2088000000000044, is expected
        // under binding key "3".
        AuthTask.setResultForTest(Map.of("resultStatus", "9000", "memo", "",
                "result", "success=\"true\"&result_code=\"200\"&auth_code=\"A44\"&user_id=\"2088000000000044\""));
        clickText(root, "支付宝");
        waitUntil("Alipay to show bound", () -> visibleTexts(root).contains("解绑"));
        assertEquals("2088000000000044", server.bindingsOf(phone).get("3"));
    }

    /** Logs in and opens Account security → third-party accounts; its window, once the channels show. */
    private View openThirdBinding(String phone) {
        logIn(phone);
        AccountSecurityActivity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        waitUntil("the security rows", () -> visibleTexts(security.getWindow().getDecorView()).contains("第三方账号绑定"));
        clickText(security.getWindow().getDecorView(), "第三方账号绑定");
        View root = followStartedActivity(ThirdBindingActivity.class).getWindow().getDecorView();
        // Waiting for all four labels ensures the rows exist before a test taps 微信 or 支付宝.
        waitUntil("the channels", () -> visibleTexts(root).containsAll(java.util.List.of("微信", "QQ", "微博", "支付宝")));
        return root;
    }
}
