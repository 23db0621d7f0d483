/*
 * Covers two uses of the face SDK. Its result is preset by livenessSucceeds as a success carrying
 * a Base64 image, and cleared after each test. The first test fills the real-name form and checks
 * that the newest faceCompare record holds the entered name and ID number. The second test sets a
 * real name through the server, taps a home service, and checks that the web page opens for
 * service 104 and that the newest faceResult record reports success.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.Base64;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.web.CommonWebActivity;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.After;
import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** Job 58: the face SDK verifies a live face, signed and reported through the app's server, for real name and before a service. */
public class FaceVerifyTest extends AppTestCase {

    @Test
    public void nameIdNumberAndALiveFaceMakeTheRealName() {
        logIn("13800000058");
        livenessSucceeds();
        // The route carries type TYPE_INPUT, and the form is then picked up with
        // followStartedActivity.
        ARouter.getInstance().build("/user/realNameActivity").withString("type", RealNameActivity.TYPE_INPUT).navigation();
        Activity form = followStartedActivity(RealNameActivity.class);
        type(form, R.id.et_real_authentication_name, "赵六");
        type(form, R.id.et_real_authentication_id, "110101199208080061");
        form.findViewById(R.id.bt_real_start_verify).performClick();

        waitUntil("the face comparison", () -> lastToast().equals("人脸认证成功"));
        // Records accumulate on the server, so size minus one picks the comparison this tap
        // produced.
        Map<String, Object> compared = server.records("faceCompare").get(server.records("faceCompare").size() - 1);
        assertEquals("110101199208080061", compared.get("idCard"));
        assertEquals("赵六", compared.get("name"));
    }

    @Test
    public void aServiceThatNeedsTheFaceOpensAfterTheFaceIsVerified() throws Exception {
        MainActivity main = startApp();
        logIn("13800000158");
        // The real name is set straight on the server with the stored token, so the test reaches
        // the service tap with a real name already on record.
        post("api/app/appUser/verifyRealName?idCard=110101198702020086&name=" + URLEncoder.encode("周八", StandardCharsets.UTF_8),
                UserInfoDaoHelper.queryUserInfo().getToken());
        livenessSucceeds();
        View home = main.getWindow().getDecorView();
        waitUntil("the service icons", () -> visibleTexts(home).contains("不动产登记"));
        clickText(home, "不动产登记");

        Activity service = followStartedActivity(CommonWebActivity.class);
        assertTrue(service.getIntent().getStringExtra("WEBVIEW_URL").endsWith("venus-app-h5/service/104"));
        List<Map<String, Object>> reported = server.records("faceResult");
        // String.valueOf lets the check pass whether the record holds the boolean true or the
        // string "true".
        assertEquals("true", String.valueOf(reported.get(reported.size() - 1).get("isSuccess")));
    }

    private static void livenessSucceeds() {
        WbFaceVerifyResult face = new WbFaceVerifyResult();
        face.setIsSuccess(true);
        // NO_WRAP keeps the Base64 image text free of line breaks.
        face.setUserImageString(Base64.encodeToString(JPEG, Base64.NO_WRAP));
        WbCloudFaceVerifySdk.setResultForTest(face);
    }

    @After
    public void noFace() {
        // Clearing the result stops a preset success from answering a face check in a later test.
        WbCloudFaceVerifySdk.setResultForTest(null);
    }
}
