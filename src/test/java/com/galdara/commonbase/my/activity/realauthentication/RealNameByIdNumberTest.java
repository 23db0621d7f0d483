package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.time.Duration;

/** Job 59: real name by name and ID number, from the identity hub; a name that doesn't match the ID is refused with the server's message. */
public class RealNameByIdNumberTest extends AppTestCase {

    @Test
    public void aMismatchIsRefusedThenTheRightNameVerifiesTheUser() {
        logIn("13800000059");
        Activity hub = openRoute("/user/identityAuthentication", IdentityAuthenticationActivity.class);
        clickText(hub.getWindow().getDecorView(), "姓名和身份证号认证");
        Activity form = followStartedActivity(RealAuthenticationNoActivity.class);
        type(form, R.id.et_real_authentication_name, "王六");
        type(form, R.id.et_real_authentication_id, "110101198805150051");
        form.findViewById(R.id.bt_real_start_verify).performClick();
        waitUntil("the server's refusal", () -> lastToast().equals("姓名与证件号不一致"));
        assertFalse(form.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        type(form, R.id.et_real_authentication_name, "王五");
        form.findViewById(R.id.bt_real_start_verify).performClick();
        followStartedActivity(SettingPrivacyPasswordActivity.class);
        assertEquals("身份认证成功", lastToast());
    }
}
