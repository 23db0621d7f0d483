/*
 * Walks the phone-change flow. From Account security it opens the phone screen and enters the code
 * sent to the old number. It then types the new number and enters the code sent to that number. It
 * expects the phone screen again, showing the new number, along with a 绑定成功 toast. It then logs
 * the new number in, waits for the stored token to change and checks the stored nickname, showing
 * the new number reached the same account.
 */
package com.galdara.commonbase.my.activity.changephone;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.my.activity.AccountSecurityActivity;
import com.galdara.commonbase.user.activity.SmsCodeActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 42: changing the phone with a code to the old number and one to the new number; the new number then logs in to the same account. */
public class ChangePhoneTest extends AppTestCase {

    @Test
    public void theNewNumberReplacesTheOldOne() {
        String oldPhone = "13800000042";
        String newPhone = "13800000142";
        logIn(oldPhone);
        Activity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        waitUntil("the account's phone", () -> visibleTexts(security.getWindow().getDecorView()).contains(oldPhone));
        security.findViewById(R.id.include_mysetting_accountsecurity_phone_number).performClick();
        Activity phone = followStartedActivity(PhoneNumberActivity.class);
        assertEquals(oldPhone, ((TextView) phone.findViewById(R.id.tv_phone_number)).getText().toString());

        phone.findViewById(R.id.btn_change_phone_number).performClick();
        Activity oldCode = followStartedActivity(SmsCodeActivity.class);
        // server.lastSmsCode reads the code the test server issued for that phone. Typing it is
        // enough to start the next screen; no button press follows.
        type(oldCode, R.id.edit_text_view, server.lastSmsCode(oldPhone));
        Activity newNumber = followStartedActivity(BindingNewPhoneActivity.class);
        type(newNumber, R.id.et_input_newphone_number, newPhone);
        newNumber.findViewById(R.id.btn_binding_newphone_nextstep).performClick();
        Activity newCode = followStartedActivity(SmsCodeActivity.class);
        type(newCode, R.id.edit_text_view, server.lastSmsCode(newPhone));

        Activity changed = followStartedActivity(PhoneNumberActivity.class);
        assertEquals("绑定成功", lastToast());
        assertEquals(newPhone, ((TextView) changed.findViewById(R.id.tv_phone_number)).getText().toString());

        // The old token is the baseline for the wait below. Without it, the nickname could be read
        // from the old login's session.
        String before = UserInfoDaoHelper.queryUserInfo().token;
        logIn(newPhone);
        waitUntil("the new login", () -> !before.equals(UserInfoDaoHelper.queryUserInfo().token));
        assertEquals("用户0042", UserInfoDaoHelper.queryUserInfo().nickName);
    }
}
