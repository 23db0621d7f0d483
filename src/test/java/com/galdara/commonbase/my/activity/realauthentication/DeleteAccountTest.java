package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.my.activity.AccountSecurityActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Job 38: Account security's 注销 row asks first, then deletes the account: a user with a real name confirms
 * its ID number (a wrong number is refused with the server's message), a user without one is deleted at once.
 * Either way the next login meets the pending deletion.
 */
public class DeleteAccountTest extends AppTestCase {

    @Test
    public void theRightIdNumberDeletesTheAccount() throws Exception {
        String phone = "13800000038";
        post("api/app/appUser/verifyRealName?idCard=110101198001010038&name="
                + URLEncoder.encode("钱九", StandardCharsets.UTF_8), token(phone));
        confirmDeletion(phone);

        Activity verify = followStartedActivity(IDCardVerify.class);
        type(verify, R.id.et_id_card, "110101199003078515");
        verify.findViewById(R.id.btn_logout).performClick();
        waitUntil("the refusal", () -> lastToast().equals("证件信息与实名信息不一致"));
        assertEquals("证件信息与实名信息不一致", ((TextView) verify.findViewById(R.id.tv_msg)).getText().toString());

        verify.findViewById(R.id.btn_logout).performClick();
        type(verify, R.id.et_id_card, "110101198001010038");
        verify.findViewById(R.id.btn_logout).performClick();
        waitUntil("the logout", () -> UserInfoDaoHelper.queryUserInfo() == null);
        post("xy-venus/app/sms/sendValidate?phone=" + phone, null);
        assertEquals("USER_IS_LOG_OFF", post("blade-auth/oauth/token?grant_type=verify_code&phone=" + phone
                + "&value=" + server.lastSmsCode(phone), null).get("error").getAsString());
    }

    @Test
    public void withoutARealNameConfirmingDeletesTheAccount() throws Exception {
        String phone = "13800000138";
        confirmDeletion(phone);
        waitUntil("the logout", () -> UserInfoDaoHelper.queryUserInfo() == null);

        Activity code = requestSmsCode(phone);
        type(code, R.id.edit_text_view, server.lastSmsCode(phone));
        shownDialog("the pending-deletion question", dialog -> visibleTexts(dialog.getWindow().getDecorView()).contains("账号已申请注销"));
    }

    /** Logs the phone in, then, once Account security has loaded, taps its 注销账号 and confirms 注销 in the question it asks. */
    private void confirmDeletion(String phone) {
        logIn(phone);
        AccountSecurityActivity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        // The answer to deletion depends on the real-name status the screen loads, behind its loading dialog.
        waitUntil("the account's details", () -> !security.loadingDialog.isShowing());
        clickText(security.getWindow().getDecorView(), "注销账号");
        clickText(shownDialog("the question", dialog -> visibleTexts(dialog.getWindow().getDecorView()).contains("确定注销该账号吗？"))
                .getWindow().getDecorView(), "注销");
    }
}
