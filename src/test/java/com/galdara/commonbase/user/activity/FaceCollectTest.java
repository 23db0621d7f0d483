/*
 * Runs face capture from the identity hub for two accounts and reads the result screen's text. One
 * account is given a real name on the server first; the other, on a different phone number, has
 * none. captureFace first taps start without the terms box and expects a refusal toast. It then
 * ticks the box, taps start again, grants permissions, answers the camera capture and follows the
 * result activity.
 */
package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Job 57: face capture from the identity hub is compared with the user's real-name identity and the result shown.
 * The face is taken by the liveness stand-in through the system camera, which the test answers with a picture.
 */
public class FaceCollectTest extends AppTestCase {

    @Test
    public void aCapturedFaceOfARealNamedUserIsRecognised() throws Exception {
        logIn("13800000057");
        // Registers the real name straight on the server with the stored token. The Chinese name
        // is URL-encoded as UTF-8 because it travels in a query string.
        post("api/app/appUser/verifyRealName?idCard=110101199501010070&name=" + URLEncoder.encode("孙七", StandardCharsets.UTF_8), UserInfoDaoHelper.queryUserInfo().getToken());
        Activity result = captureFace();
        assertTrue(visibleTexts(result.getWindow().getDecorView()).contains("人脸识别成功"));
    }

    @Test
    public void withoutARealNameTheFaceIsNotRecognised() throws Exception {
        logIn("13800000157");
        Activity result = captureFace();
        assertTrue(visibleTexts(result.getWindow().getDecorView()).containsAll(List.of("人脸识别失败", "重新认证")));
    }

    private Activity captureFace() throws Exception {
        Activity hub = openRoute("/user/identityAuthentication", IdentityAuthenticationActivity.class);
        clickText(hub.getWindow().getDecorView(), "人脸识别认证");
        Activity guide = followStartedActivity(FaceCollectGuideActivity.class);
        clickText(guide.getWindow().getDecorView(), "开始采集");
        // Starting before agreeing to the terms must only show this toast and open nothing.
        assertEquals("请先同意协议", lastToast());
        guide.findViewById(R.id.cb_terms).performClick();
        clickText(guide.getWindow().getDecorView(), "开始采集");
        allowPermissions(guide);
        captureFaceWithCamera();
        return followStartedActivity(CertificationResultActivity.class);
    }
}
