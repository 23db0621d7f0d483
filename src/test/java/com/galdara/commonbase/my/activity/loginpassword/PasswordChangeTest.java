/*
 * Changes the login password through the screen and checks the server's copy. createAccount gives
 * the phone a known old password, and Account security is used once its password row reads 已设置.
 * The three fields get the old password and then the new one twice. After the 修改密码成功 toast, the
 * test server's stored password must equal the new one.
 */
package com.galdara.commonbase.my.activity.loginpassword;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdara.commonbase.my.activity.AccountSecurityActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 43: changing the login password from Account security, with the old one; the server then holds the new one. */
public class PasswordChangeTest extends AppTestCase {

    @Test
    public void theOldPasswordIsChangedToTheNewOne() throws Exception {
        String phone = "13800000043";
        createAccount(phone, "old12345");
        logIn(phone);
        Activity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        // Waiting for 已设置 ensures the account has loaded before the row is tapped.
        waitUntil("the account's password set", () -> visibleTexts(security.getWindow().getDecorView()).contains("已设置"));
        security.findViewById(R.id.include_mysetting_accountsecurity_password).performClick();
        Activity change = followStartedActivity(PasswordChangeActivity.class);

        type(change, R.id.et_former_password, "old12345");
        type(change, R.id.et_new_password, "new12345");
        type(change, R.id.et_new_password_notarize, "new12345");
        change.findViewById(R.id.btn_password_change_finsh).performClick();
        waitUntil("the confirmation", () -> lastToast().equals("修改密码成功"));
        assertEquals("new12345", server.passwordOf(phone));
    }
}
