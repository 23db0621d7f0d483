package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.user.activity.IdentityAuthenticationActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 59: real name by name and ID number, from the identity hub; a name that doesn't match the ID is refused. */
public class RealNameByIdNumberTest extends AppTestCase {

    @Test
    public void nameAndIdNumberFromTheHubVerifyTheUser() {
        logIn("13800000059");
        Activity hub = openRoute("/user/identityAuthentication", IdentityAuthenticationActivity.class);
        clickText(hub.getWindow().getDecorView(), "姓名和身份证号认证");
        Activity form = followStartedActivity(RealAuthenticationNoActivity.class);
        type(form, R.id.et_real_authentication_name, "王五");
        type(form, R.id.et_real_authentication_id, "110101198805150051");
        form.findViewById(R.id.bt_real_start_verify).performClick();

        followStartedActivity(SettingPrivacyPasswordActivity.class);
        assertEquals("身份认证成功", lastToast());
    }

    @Test
    public void aNameThatDoesNotMatchTheIdIsRefused() {
        logIn("13800000059");
        ARouter.getInstance().build("/user/realNameActivity").withString("type", RealNameActivity.TYPE_VERIFY).navigation();
        Activity form = followStartedActivity(RealNameActivity.class);
        type(form, R.id.et_real_authentication_name, "王六");
        type(form, R.id.et_real_authentication_id, "110101198805150051");
        form.findViewById(R.id.bt_real_start_verify).performClick();

        waitUntil("the server's refusal", () -> lastToast().equals("姓名与证件号不一致"));
    }

}
