package com.galdara.commonbase.element.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;

import com.galdara.commonbase.baselib.jpush.dispatch.JPushHandler;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.user.activity.LoginActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PushDebugTest extends AppTestCase {
    @Test
    public void debug() throws Exception {
        String phone = "13800000237";
        createAccount(phone, "pwd37abc");
        Activity login = openRoute("/password/login", LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        type(login, R.id.et_username, phone);
        type(login, R.id.et_password, "pwd37abc");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("the logged-in user", () -> UserInfoDaoHelper.queryUserInfo() != null);
        System.out.println("DEBUG appUserId=" + UserInfoDaoHelper.queryUserInfo().getAppUserId());
        Bundle push = new Bundle();
        push.putString("cn.jpush.android.ALERT", "x");
        push.putString("cn.jpush.android.EXTRA", "{\"logout\":\"1\",\"userId\":\"" + UserInfoDaoHelper.queryUserInfo().getAppUserId() + "\"}");
        JPushHandler.getInstance(RuntimeEnvironment.getApplication()).handleLogoutPush(push);
        System.out.println("DEBUG after=" + UserInfoDaoHelper.queryUserInfo());
    }
}
