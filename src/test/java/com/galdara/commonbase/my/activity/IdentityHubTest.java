package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdara.commonbase.user.activity.IDCardCertificationActivity;
import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Jobs 68 and 56: the real-name row of account security opens the identity hub with its ways to verify; the ID-card way names its other ways. */
public class IdentityHubTest extends AppTestCase {

    @Test
    public void realNameRowOpensTheIdentityHub() {
        logIn("13800000068");
        Activity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        clickText(security.getWindow().getDecorView(), "实名认证");

        Activity hub = followStartedActivity(IdentityAuthenticationActivity.class);
        assertEquals(true, visibleTexts(hub.getWindow().getDecorView()).containsAll(
                java.util.List.of("身份证识别认证", "姓名和身份证号认证", "人脸识别认证")));

        clickText(hub.getWindow().getDecorView(), "身份证识别认证");
        Activity card = followStartedActivity(IDCardCertificationActivity.class);
        assertEquals(true, visibleTexts(card.getWindow().getDecorView()).containsAll(
                java.util.List.of("港澳台居民认证", "外籍人士认证", "申诉")));
    }
}
