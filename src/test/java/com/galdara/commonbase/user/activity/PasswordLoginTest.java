/*
 * Logs in with a password: a wrong one first, which must be refused and leave no stored user and
 * no loading dialog showing. Then the right one, after which the stored nickname is checked and
 * the screen must finish. The agreement box is ticked before typing because the login button is
 * used with it checked.
 */
package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.CheckBox;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 32: password login at /password/login; a wrong password is refused, the right one logs in and the screen closes. */
public class PasswordLoginTest extends AppTestCase {

    @Test
    public void theRightPasswordLogsInAndAWrongOneIsRefused() throws Exception {
        String phone = "13800000032";
        createAccount(phone, "abc12345");
        LoginActivity login = openRoute("/password/login", LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        type(login, R.id.et_username, phone);

        type(login, R.id.et_password, "wrong1234");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the refusal", () -> lastToast().equals("账号或密码错误"));
        assertNull(UserInfoDaoHelper.queryUserInfo());
        // A refused login must also close the loading dialog, or the screen would stay covered.
        assertFalse(login.loadingDialog.isShowing());

        type(login, R.id.et_password, "abc12345");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the saved user", () -> UserInfoDaoHelper.queryUserInfo() != null);
        assertEquals("用户0032", UserInfoDaoHelper.queryUserInfo().nickName);
        // The screen finishes on its own after login; it is then destroyed explicitly to end its
        // lifecycle within the test.
        waitUntil("the login screen to close", login::isFinishing);
        destroy(login);
    }
}
