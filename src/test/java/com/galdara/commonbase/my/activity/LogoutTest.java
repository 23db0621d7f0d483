package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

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
}
