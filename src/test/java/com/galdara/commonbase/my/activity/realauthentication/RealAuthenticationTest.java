package com.galdara.commonbase.my.activity.realauthentication;

import android.view.View;

import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;
import com.vallevo.sc.ServerCalls;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Job 63: the real-name record the server holds, and its "change" link to the account-change help. */
public class RealAuthenticationTest extends AppTestCase {

    @Test
    public void showsTheServersRealNameRecord() throws Exception {
        String phone = "13800000063";
        logIn(phone);
        ServerCalls.post(server, "api/app/appUser/verifyRealName?name=" + URLEncoder.encode("吴十", StandardCharsets.UTF_8) + "&idCard=110101199104040063", ServerCalls.token(server, phone));
        RealAuthenticationActivity screen = openRoute("/my/realAuthentication", RealAuthenticationActivity.class);
        View root = screen.getWindow().getDecorView();
        waitUntil("the record", () -> visibleTexts(root).containsAll(List.of("吴十", "身份证", "110101199104040063")));

        screen.findViewById(R.id.tv_change_account_name).performClick();
        followStartedActivity(AccountChangeActivity.class);
    }
}
