package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.my.activity.AccountSecurityActivity;
import com.galdara.commonbase.user.activity.SmsCodeActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 66: the privacy password is changed after entering the old one, or reset after an SMS code. */
public class PrivacyPasswordChangeTest extends AppTestCase {

    @Test
    public void changeAfterTheOldPassword() {
        Activity detail = openDetail("13800000066");
        clickText(detail.getWindow().getDecorView(), "修改隐私密码");
        type(followStartedActivity(ChangePrivacyPasswordActivity.class), R.id.edit_text_view, "246810");
        enterTwice("135799");

        waitUntil("the changed password", () -> "135799".equals(server.privacyPasswordOf("13800000066")));
    }

    @Test
    public void resetAfterAnSmsCode() {
        Activity detail = openDetail("13800000166");
        clickText(detail.getWindow().getDecorView(), "忘记隐私密码");
        Activity code = followStartedActivity(SmsCodeActivity.class);
        type(code, R.id.edit_text_view, server.lastSmsCode("13800000166"));
        enterTwice("975311");

        waitUntil("the reset password", () -> "975311".equals(server.privacyPasswordOf("13800000166")));
    }

    /** Logs in, sets the privacy password through its screens, visits account security (which loads the account's phone) and opens the privacy password page. */
    private Activity openDetail(String phone) {
        logIn(phone);
        Activity first = openRoute("/privacy/privacyPassword", SettingPrivacyPasswordActivity.class);
        type(first, R.id.edit_text_view, "246810");
        type(followStartedActivity(SettingPrivacyPasswordAgainActivity.class), R.id.edit_text_view, "246810");
        waitUntil("the saved privacy password", () -> "1".equals(UserInfoDaoHelper.queryUserInfo().getIsPrivacyPassword()));
        assertEquals("246810", server.privacyPasswordOf(phone));
        openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        waitUntil("the account's phone", () -> phone.equals(UserInfoDaoHelper.queryUserInfo().getPhone()));
        return launch(PrivacyPasswordDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), PrivacyPasswordDetailActivity.class));
    }

    private void enterTwice(String password) {
        type(followStartedActivity(SettingPrivacyPasswordActivity.class), R.id.edit_text_view, password);
        type(followStartedActivity(SettingPrivacyPasswordAgainActivity.class), R.id.edit_text_view, password);
    }
}
