/*
 * Changes and then resets the privacy password from security settings. First it sets 246810
 * through the two entry screens. From the detail page it types the old password and enters 135799
 * twice. Then it takes the forget path, types the issued SMS code and enters 975311 twice. Each
 * time it waits until the test server holds the new value. enterTwice expects the first entry
 * screen to be the next started activity, so it must follow a step that opens that screen.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import android.app.Activity;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.my.activity.AccountSecurityActivity;
import com.galdara.commonbase.user.activity.SmsCodeActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 66: from the security settings' privacy password row, the password is changed after the old one, then reset after an SMS code. */
public class PrivacyPasswordChangeTest extends AppTestCase {

    @Test
    public void changeAfterTheOldPasswordThenResetAfterAnSmsCode() {
        String phone = "13800000066";
        logIn(phone);
        Activity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        // Matching the stored phone shows the account has loaded before the settings row is
        // tapped.
        waitUntil("the account's phone", () -> phone.equals(UserInfoDaoHelper.queryUserInfo().getPhone()));
        clickText(security.getWindow().getDecorView(), "安全设置");
        Activity settings = followStartedActivity(SecuritySettingActivity.class);
        clickText(settings.getWindow().getDecorView(), "隐私密码");
        enterTwice("246810");
        waitUntil("the saved privacy password", () -> "1".equals(UserInfoDaoHelper.queryUserInfo().getIsPrivacyPassword()));

        clickText(settings.getWindow().getDecorView(), "隐私密码");
        Activity detail = followStartedActivity(PrivacyPasswordDetailActivity.class);
        detail.findViewById(R.id.ll_real_change_passw).performClick();
        // Typing the old password is what opens the first entry screen that enterTwice then
        // follows.
        type(followStartedActivity(ChangePrivacyPasswordActivity.class), R.id.edit_text_view, "246810");
        enterTwice("135799");
        waitUntil("the changed password", () -> "135799".equals(server.privacyPasswordOf(phone)));

        // detail is the detail page opened earlier, still on the stack, so its forget row can be
        // tapped directly.
        detail.findViewById(R.id.ll_real_forget_passw).performClick();
        Activity code = followStartedActivity(SmsCodeActivity.class);
        // On the forget path, the SMS code replaces the old password as the check before new
        // entry.
        type(code, R.id.edit_text_view, server.lastSmsCode(phone));
        enterTwice("975311");
        waitUntil("the reset password", () -> "975311".equals(server.privacyPasswordOf(phone)));
    }

    private void enterTwice(String password) {
        type(followStartedActivity(SettingPrivacyPasswordActivity.class), R.id.edit_text_view, password);
        type(followStartedActivity(SettingPrivacyPasswordAgainActivity.class), R.id.edit_text_view, password);
    }
}
