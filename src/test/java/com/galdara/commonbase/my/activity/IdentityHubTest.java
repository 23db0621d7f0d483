/*
 * Logs in, opens account security by route, and taps the 实名认证 row. It then checks that the
 * identity screen it starts lists three ways to verify: 身份证识别认证, 姓名和身份证号认证 and 人脸识别认证.
 */
package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity;
import com.vallevo.sc.AppTestCase;

import org.junit.Test;

/** Job 68: the real-name row of account security opens the identity hub with its ways to verify. */
public class IdentityHubTest extends AppTestCase {

    @Test
    public void realNameRowOpensTheIdentityHub() {
        logIn("13800000068");
        Activity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        clickText(security.getWindow().getDecorView(), "实名认证");

        Activity hub = followStartedActivity(IdentityAuthenticationActivity.class);
        assertEquals(true, visibleTexts(hub.getWindow().getDecorView()).containsAll(
                java.util.List.of("身份证识别认证", "姓名和身份证号认证", "人脸识别认证")));
    }
}
