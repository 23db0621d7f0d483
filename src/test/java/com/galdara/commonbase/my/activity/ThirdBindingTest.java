package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.umeng.socialize.UMShareAPI;
import com.vallevo.sc.AppTestCase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 44: Account security → third-party accounts: bind WeChat with the platform's answer, then unbind it. */
public class ThirdBindingTest extends AppTestCase {

    @After
    public void forgetAuthResult() {
        UMShareAPI.setAuthResultForTest(null);
    }

    @Test
    public void bindingWeChatShowsItBoundAndUnbindingRemovesIt() {
        String phone = "13800000044";
        logIn(phone);
        AccountSecurityActivity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        waitUntil("the security rows", () -> visibleTexts(security.getWindow().getDecorView()).contains("第三方账号绑定"));
        clickText(security.getWindow().getDecorView(), "第三方账号绑定");
        ThirdBindingActivity screen = followStartedActivity(ThirdBindingActivity.class);
        View root = screen.getWindow().getDecorView();
        waitUntil("the channels", () -> visibleTexts(root).containsAll(java.util.List.of("微信", "QQ", "微博")));

        UMShareAPI.setAuthResultForTest(Map.of("uid", "wx-uid-44", "openid", "wx-open-44"));
        clickText(root, "微信");
        waitUntil("WeChat to show bound", () -> visibleTexts(root).contains("解绑"));
        assertEquals("wx-uid-44", server.bindingsOf(phone).get("login_wx"));

        clickText(root, "解绑");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解绑");
        waitUntil("WeChat to show unbound", () -> !visibleTexts(root).contains("解绑"));
        assertFalse(server.bindingsOf(phone).containsKey("login_wx"));
    }
}
