package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;
import com.vallevo.sc.ServerCalls;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 36: logging out from Settings, confirmed, clears the saved user and closes Settings. */
public class LogoutTest extends AppTestCase {

    @Test
    public void confirmedLogoutClearsTheUser() {
        logIn("13800000036");
        Activity settings = launch(SettingActivity.class, null);
        settings.findViewById(R.id.btn_exit_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();

        waitUntil("Settings to close", settings::isFinishing);
        assertNull(UserInfoDaoHelper.queryUserInfo());
    }

    /** The closed Settings screen stays the logout's callback, which a later forced logout calls. */
    @Test
    public void aForcedLogoutAfterLoggingBackInAsksToLogInAgain() throws Exception {
        String phone = "13800000136";
        logIn(phone);
        Activity settings = launch(SettingActivity.class, null);
        settings.findViewById(R.id.btn_exit_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil("Settings to close", settings::isFinishing);
        destroy(settings);

        logIn(phone);
        // the session ends on the server, as when the token expires
        ServerCalls.post(server, "blade-auth/oauth/logout", UserInfoDaoHelper.queryUserInfo().token);
        openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        waitUntil("the re-login question", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已过期，请重新登录"));
        assertNull(UserInfoDaoHelper.queryUserInfo());
    }
}
