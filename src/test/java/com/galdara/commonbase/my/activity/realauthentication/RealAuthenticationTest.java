package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.user.activity.FaceCollectGuideActivity;
import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

/**
 * Jobs 59 and 63: real name by name and ID number from the identity hub, a name that doesn't match the ID refused with the
 * server's message; then the real-name record the server holds, its "change" link, and the My tab's 已实名 (no face yet).
 */
public class RealAuthenticationTest extends AppTestCase {

    @Test
    public void showsTheRealNameRecordAndLevel() {
        logIn("13800000063");
        Activity hub = openRoute("/user/identityAuthentication", IdentityAuthenticationActivity.class);
        clickText(hub.getWindow().getDecorView(), "姓名和身份证号认证");
        Activity form = followStartedActivity(RealAuthenticationNoActivity.class);
        type(form, R.id.et_real_authentication_name, "张四");
        type(form, R.id.et_real_authentication_id, "110101199003078515");
        form.findViewById(R.id.bt_real_start_verify).performClick();
        waitUntil("the server's refusal", () -> lastToast().equals("姓名与证件号不一致"));
        assertFalse(form.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(form, R.id.et_real_authentication_name, "张三");
        form.findViewById(R.id.bt_real_start_verify).performClick();
        followStartedActivity(SettingPrivacyPasswordActivity.class).finish();
        assertEquals("身份认证成功", lastToast());

        // the hub's face way, left with Back, leads to the record
        clickText(hub.getWindow().getDecorView(), "人脸识别认证");
        followStartedActivity(FaceCollectGuideActivity.class).onBackPressed();
        RealAuthenticationActivity screen = followStartedActivity(RealAuthenticationActivity.class);
        View root = screen.getWindow().getDecorView();
        waitUntil("the record", () -> visibleTexts(root).containsAll(List.of("张三", "身份证", "110101199003078515")));
        screen.findViewById(R.id.tv_change_account_name).performClick();
        followStartedActivity(AccountChangeActivity.class);

        MainActivity main = startApp();
        clickText(main.getWindow().getDecorView(), "我的");
        waitUntil("the real-name level", () -> visibleTexts(main.getWindow().getDecorView()).contains("已实名"));
    }
}
