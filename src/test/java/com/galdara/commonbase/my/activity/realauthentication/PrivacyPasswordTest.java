/*
 * Sets the privacy password through its two entry screens. A second entry of 135791 against a
 * first of 135790 must produce the inconformity string as a toast. Retyping 135790 on the same
 * screen must then set the stored privacy password flag to "1".
 */
package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 64: the privacy password is set after the same six digits are entered twice; a different second entry is refused. */
public class PrivacyPasswordTest extends AppTestCase {

    @Test
    public void twoEqualEntriesSetThePrivacyPassword() {
        logIn("13800000064");
        Activity first = openRoute("/privacy/privacyPassword", SettingPrivacyPasswordActivity.class);
        type(first, R.id.edit_text_view, "135790");
        Activity again = followStartedActivity(SettingPrivacyPasswordAgainActivity.class);

        type(again, R.id.edit_text_view, "135791");
        // The expected text comes from the app's own string resource, so the check follows any
        // change to that message.
        assertEquals(again.getString(R.string.set_privacy_passw_inconformity), lastToast());

        // again stays open after the mismatch, so the matching entry is typed on the same screen.
        type(again, R.id.edit_text_view, "135790");
        waitUntil("the saved privacy password", () -> "1".equals(UserInfoDaoHelper.queryUserInfo().getIsPrivacyPassword()));
    }
}
