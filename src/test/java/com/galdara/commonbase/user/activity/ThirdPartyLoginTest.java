package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.umeng.socialize.UMShareAPI;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.After;
import org.junit.Test;

import java.util.Map;

/** Job 33: a QQ account bound to no phone binds one with an SMS code, then is logged in. */
public class ThirdPartyLoginTest extends AppTestCase {

    @After
    public void restore() {
        UMShareAPI.setAuthResultForTest(null);
    }

    @Test
    public void anUnboundQqAccountBindsAPhoneAndLogsIn() {
        String phone = "13800000033";
        server.setLoginConfig("thirdPartyShow", true);
        UMShareAPI.setAuthResultForTest(Map.of("uid", "qq-uid-33", "openid", "qq-openid-33", "name", "QQ三十三", "iconurl", ""));
        Activity login = openRoute("/test/login", RegisterActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        login.findViewById(R.id.iv_qq_login).performClick();

        Activity bind = followStartedActivity(RegisterActivity.class);
        type(bind, R.id.et_mob_num, phone);
        bind.findViewById(R.id.btn_sms_code).performClick();
        Activity code = followStartedActivity(SmsCodeActivity.class);
        type(code, R.id.edit_text_view, server.lastSmsCode(phone));

        waitUntil("the logged-in user", () -> UserInfoDaoHelper.queryUserInfo() != null);
        assertEquals("QQ三十三", UserInfoDaoHelper.queryUserInfo().nickName);
    }
}
