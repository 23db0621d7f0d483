package com.galdara.commonbase.user.activity;

import android.view.View;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.AppTestCase;

import org.junit.Test;

/**
 * Job 30: the server's config allows one-key and password login; the My page's login entry tries
 * one-key login, which is unavailable here, so the app falls back to the password login page.
 */
public class OneKeyLoginTest extends AppTestCase {

    @Test
    public void unavailableOneKeyLoginFallsBackToPasswordLogin() {
        server.setLoginConfig("oneKeyShow", true);
        server.setLoginConfig("verifyCodeShow", false);
        MainActivity main = startApp();
        View screen = main.getWindow().getDecorView();
        clickText(screen, "我的");
        waitUntil("the login entry", () -> visibleTexts(screen).contains("一键登录"));
        clickText(screen, "一键登录");
        followStartedActivity(LoginActivity.class);
    }
}
