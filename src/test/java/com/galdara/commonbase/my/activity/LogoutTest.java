package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.user.activity.RegisterActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 36 and 37: logging out from Settings, confirmed, clears the saved user and closes Settings; after logging back in,
 * an expired session logs out and asks to log in again (the closed Settings screen stays the logout's callback).
 */
public class LogoutTest extends AppTestCase {

    @Test
    public void confirmedLogoutClearsTheUserThenAnExpiredSessionAsksToLogInAgain() throws Exception {
        String phone = "13800000036";
        logIn(phone);
        Activity settings = launch(SettingActivity.class, null);
        settings.findViewById(R.id.btn_exit_account).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        waitUntil("Settings to close", settings::isFinishing);
        assertNull(UserInfoDaoHelper.queryUserInfo());
        destroy(settings);

        logIn(phone);
        // the session ends on the server, as when the token expires
        post("blade-auth/oauth/logout", UserInfoDaoHelper.queryUserInfo().token);
        openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        waitUntil("the user to be logged out", () -> UserInfoDaoHelper.queryUserInfo() == null);
        waitUntil("the re-login question", () -> ShadowDialog.getLatestDialog() != null
                && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录已过期，请重新登录"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        followStartedActivity(RegisterActivity.class);
    }
}
