/*
 * Logs in with an SMS code: a code different from the one sent must be refused with a toast and
 * store no user. The sent code must store the user with the expected nickname and a non-empty
 * token.
 */
package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 31: SMS-code login from /test/login; a wrong code is refused with the server's message, the sent one logs in. */
public class SmsCodeLoginTest extends AppTestCase {

    @Test
    public void theSentCodeLogsInAndAWrongOneIsRefused() {
        String phone = "13800000031";
        Activity code = requestSmsCode(phone);

        String sent = server.lastSmsCode(phone);
        // Picks a wrong code that can never match: "000000", or "111111" when "000000" happens to
        // be the sent one.
        type(code, R.id.edit_text_view, sent.equals("000000") ? "111111" : "000000");
        waitUntil("the refusal", () -> lastToast().equals("验证码错误"));
        assertNull(UserInfoDaoHelper.queryUserInfo());

        type(code, R.id.edit_text_view, sent);
        waitUntil("the saved user", () -> UserInfoDaoHelper.queryUserInfo() != null);
        UserInfoBean user = UserInfoDaoHelper.queryUserInfo();
        assertEquals("用户0031", user.nickName);
        // A non-empty token shows the login response was saved, not just the profile.
        assertFalse(user.token.isEmpty());
    }
}
