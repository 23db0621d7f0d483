package com.galdara.commonbase.element.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.user.activity.RegisterActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Job 37: a logout push while the app runs (after an SMS-code login) logs the app out and asks to log in again (an expired session: LogoutTest). */
public class ForcedLogoutTest extends AppTestCase {

    @Test
    public void aLogoutPushLogsOutAndOffersTheLoginPage() throws Exception {
        String phone = "13800000037";
        startApp();
        logIn(phone);
        // the server pushes to its app user id, which its login answers name
        String appUserId = post("blade-auth/oauth/token?grant_type=verify_code&phone=" + phone
                + "&value=" + server.lastSmsCode(phone), null).getAsJsonObject("detail").get("app_user_id").getAsString();

        Bundle push = new Bundle();
        push.putString("cn.jpush.android.ALERT", "您的账号已在其他设备登录");
        push.putString("cn.jpush.android.EXTRA", "{\"logout\":\"1\",\"userId\":\"" + appUserId + "\"}");
        // the app is in the foreground, where the notice opens at once
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningAppProcessInfo foreground = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        foreground.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(foreground));
        JPushInterface.deliverForTest(app, "cn.jpush.android.intent.NOTIFICATION_RECEIVED", push);

        waitUntil("the user to be logged out", () -> UserInfoDaoHelper.queryUserInfo() == null);
        Activity notice = followStartedActivity(JpushDialogActivity.class);
        assertEquals("您的账号已在其他设备登录", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        clickText(notice.getWindow().getDecorView(), "确定");
        followStartedActivity(RegisterActivity.class);
    }
}
