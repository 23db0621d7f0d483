package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.my.activity.changephone.BindingNewPhoneActivity;
import com.galdara.commonbase.my.activity.changephone.PhoneNumberActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Job 65: a sensitive action (changing the phone) asks for the privacy password each time; wrong entries count down to the lock. */
public class PrivacyVerifyTest extends AppTestCase {
    private Activity phoneNumber;

    @Test
    public void eachActionAsksForThePrivacyPasswordAndFiveWrongEntriesLockIt() {
        type(startPhoneChange("13800000065"), R.id.edit_text_view, "246810");
        followStartedActivity(BindingNewPhoneActivity.class).finish();

        // a verification is used up by the action it allowed: the next one asks again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phoneNumber.findViewById(R.id.btn_change_phone_number).performClick();
        Activity verify = followStartedActivity(ChangePrivacyPasswordActivity.class);
        for (int left = 4; left > 0; left--) {
            type(verify, R.id.edit_text_view, "111111");
            String warning = "隐私密码错误，还可尝试" + left + "次";
            waitUntil(warning, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(warning));
            ShadowDialog.getLatestDialog().dismiss();
        }
        type(verify, R.id.edit_text_view, "111111");
        waitUntil("the lock", () -> lastToast().equals("隐私密码错误次数过多，已锁定"));
        assertTrue(verify.isFinishing());

        // while locked, the action only shows the server's word and asks for no password
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        phoneNumber.findViewById(R.id.btn_change_phone_number).performClick();
        waitUntil("the lock shown", () -> lastToast().equals("隐私密码已锁定，请稍后再试"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Logs in, sets the privacy password through its screens and taps "change phone", which asks for the password. */
    private Activity startPhoneChange(String phone) {
        logIn(phone);
        Activity first = openRoute("/privacy/privacyPassword", SettingPrivacyPasswordActivity.class);
        type(first, R.id.edit_text_view, "246810");
        type(followStartedActivity(SettingPrivacyPasswordAgainActivity.class), R.id.edit_text_view, "246810");
        waitUntil("the saved privacy password", () -> "1".equals(UserInfoDaoHelper.queryUserInfo().getIsPrivacyPassword()));

        phoneNumber = openRoute("/my/phoneNumber", PhoneNumberActivity.class);
        phoneNumber.findViewById(R.id.btn_change_phone_number).performClick();
        return followStartedActivity(ChangePrivacyPasswordActivity.class);
    }
}
