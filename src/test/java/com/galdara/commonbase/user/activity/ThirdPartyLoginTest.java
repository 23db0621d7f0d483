package com.galdara.commonbase.user.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;

import com.alipay.sdk.app.AuthTask;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.umeng.socialize.UMShareAPI;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.After;
import org.junit.Test;

import java.util.Map;

/** Job 33: a QQ or Alipay account bound to no phone binds one with an SMS code, then is logged in. */
public class ThirdPartyLoginTest extends AppTestCase {

    @After
    public void restore() {
        UMShareAPI.setAuthResultForTest(null);
        AuthTask.setResultForTest(null);
    }

    @Test
    public void anUnboundQqAccountBindsAPhoneAndLogsIn() {
        UMShareAPI.setAuthResultForTest(Map.of("uid", "qq-uid-33", "openid", "qq-openid-33", "name", "QQ三十三", "iconurl", ""));
        bindPhoneAfterTapping(R.id.iv_qq_login, "13800000033");
        assertEquals("QQ三十三", UserInfoDaoHelper.queryUserInfo().nickName);
    }

    /** The server gives the Alipay account's profile for the auth code the Alipay app answered with. */
    @Test
    public void anUnboundAlipayAccountLogsInWithTheProfileOfItsAuthCode() {
        AuthTask.setResultForTest(Map.of("resultStatus", "9000", "memo", "",
                "result", "success=\"true\"&result_code=\"200\"&auth_code=\"AC1033\"&user_id=\"2088000000001033\""));
        bindPhoneAfterTapping(R.id.rl_ali_login, "13800001033");
        assertEquals("支付宝用户1033", UserInfoDaoHelper.queryUserInfo().nickName);
        assertEquals("2088000000001033", server.bindingsOf("13800001033").get("alipay"));
    }

    /** Taps a third-party login on the login page, then binds the unbound account to the phone with an SMS code. */
    private void bindPhoneAfterTapping(int loginId, String phone) {
        server.setLoginConfig("thirdPartyShow", true);
        Activity login = openRoute("/test/login", RegisterActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_select)).setChecked(true);
        login.findViewById(loginId).performClick();

        Activity bind = followStartedActivity(RegisterActivity.class);
        type(bind, R.id.et_mob_num, phone);
        bind.findViewById(R.id.btn_sms_code).performClick();
        Activity code = followStartedActivity(SmsCodeActivity.class);
        type(code, R.id.edit_text_view, server.lastSmsCode(phone));
        waitUntil("the logged-in user", () -> UserInfoDaoHelper.queryUserInfo() != null);
    }
}
