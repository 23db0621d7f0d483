/*
 * Resets a password through the retrieval flow. An account is created with an old password, and
 * the login screen's forget link leads to the phone entry. The code the server recorded for that
 * phone is typed, and both new-password fields get the same value. The test then checks the
 * password the server now stores, not only the toast.
 */
package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 35: forgot password from the password login screen: phone, SMS code, new password, which the server then takes. */
public class ForgotPasswordTest extends AppTestCase {

    @Test
    public void aNewPasswordIsSetAfterTheSmsCode() throws Exception {
        String phone = "13800000035";
        createAccount(phone, "old12345");
        Activity login = openRoute("/password/login", LoginActivity.class);
        login.findViewById(R.id.forget_password).performClick();
        Activity retrieve = followStartedActivity(RetrievePasswordActivity.class);
        type(retrieve, R.id.et_username, phone);
        retrieve.findViewById(R.id.btn_login).performClick();
        Activity code = followStartedActivity(SmsCodeActivity.class);
        // Typing the full code is what moves the flow on, so the next activity is followed right
        // after.
        type(code, R.id.edit_text_view, server.lastSmsCode(phone));

        Activity newPassword = followStartedActivity(LoginSetNewPwdActivity.class);
        type(newPassword, R.id.et_new_pwd, "new12345");
        type(newPassword, R.id.et_affirm_new_pwd, "new12345");
        newPassword.findViewById(R.id.btn_true).performClick();
        waitUntil("the confirmation", () -> lastToast().equals("密码设置成功"));
        assertEquals("new12345", server.passwordOf(phone));
    }
}
