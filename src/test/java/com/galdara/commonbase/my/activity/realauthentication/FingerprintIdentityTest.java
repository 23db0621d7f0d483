/*
 * Runs fingerprint identity through a full cycle on one account. It sets the privacy password by
 * entering it twice, makes the fingerprint manager report hardware and one enrolled finger, and
 * installs DeviceKeyStore. It then turns identity on from security settings and uses a finger to
 * pass the check before changing the phone. Finally it turns identity off on its details page and
 * on again. turnOn and fingerSucceeds use the fingerprints field, so they work only after the test
 * has assigned it.
 */
package com.galdara.commonbase.my.activity.realauthentication;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.galdara.commonbase.baselib.dialog.FingerprintVerifyDialog;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.my.activity.AccountSecurityActivity;
import com.galdara.commonbase.my.activity.changephone.BindingNewPhoneActivity;
import com.galdara.commonbase.my.activity.changephone.PhoneNumberActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.DeviceKeyStore;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Job 67: fingerprint identity is turned on after the privacy password and a matching finger, and off from its details
 * page, and on again; while on, a sensitive action (job 65) takes the finger instead of the password.
 */
public class FingerprintIdentityTest extends AppTestCase {
    /**
     * The field is assigned inside the test rather than in a setup method, so it is null until
     * that line runs.
     */
    private ShadowFingerprintManager fingerprints;

    @Test
    public void fingerprintIdentityOnUsedOffAndOnAgain() {
        logIn("13800000067");
        Activity first = openRoute("/privacy/privacyPassword", SettingPrivacyPasswordActivity.class);
        type(first, R.id.edit_text_view, "246810");
        type(followStartedActivity(SettingPrivacyPasswordAgainActivity.class), R.id.edit_text_view, "246810");
        waitUntil("the saved privacy password", () -> "1".equals(UserInfoDaoHelper.queryUserInfo().getIsPrivacyPassword()));
        // Shadow.extract returns the Robolectric shadow of the system FingerprintManager, whose
        // setters decide what the app sees as hardware and enrolled fingers.
        fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        DeviceKeyStore.install();

        Activity security = openRoute("/my/accountSecurity", AccountSecurityActivity.class);
        // Reading "0" shows the account details have loaded, with identity still off, before the
        // row is tapped.
        waitUntil("the security detail", () -> "0".equals(UserInfoDaoHelper.queryUserInfo().getIsFingerprint()));
        clickText(security.getWindow().getDecorView(), "安全设置");
        Activity settings = followStartedActivity(SecuritySettingActivity.class);
        turnOn(settings);
        assertEquals("指纹识别 开启成功", lastToast());

        Activity phoneNumber = openRoute("/my/phoneNumber", PhoneNumberActivity.class);
        phoneNumber.findViewById(R.id.btn_change_phone_number).performClick();
        // Here the privacy password screen opens, yet a passed finger alone reaches the new-number
        // step without any password being typed.
        followStartedActivity(ChangePrivacyPasswordActivity.class);
        fingerSucceeds();
        followStartedActivity(BindingNewPhoneActivity.class);

        // settings is still the earlier SecuritySettingActivity, reused both for this tap and for
        // reading the status label.
        clickText(settings.getWindow().getDecorView(), "指纹认证");
        clickText(followStartedActivity(FingerprintIdentityDetailsActivity.class).getWindow().getDecorView(), "关闭指纹认证");
        waitUntil("fingerprint identity off", () -> "未开启".equals(fingerprintStatus(settings)));
        turnOn(settings);
    }

    /**
     * Turning identity on takes the privacy password 246810, then a matching finger. The wait then
     * reads 已开启 from the row's status text.
     */
    private void turnOn(Activity settings) {
        clickText(settings.getWindow().getDecorView(), "指纹认证");
        type(followStartedActivity(ChangePrivacyPasswordActivity.class), R.id.edit_text_view, "246810");
        fingerSucceeds();
        waitUntil("fingerprint identity on", () -> "已开启".equals(fingerprintStatus(settings)));
    }

    private void fingerSucceeds() {
        // Success is signalled only once the fingerprint dialog is the latest dialog and showing,
        // so a prompt is waiting for it.
        waitUntil("the fingerprint prompt", () -> ShadowDialog.getLatestDialog() instanceof FingerprintVerifyDialog && ShadowDialog.getLatestDialog().isShowing());
        fingerprints.authenticationSucceeds();
    }

    private static String fingerprintStatus(Activity settings) {
        // The status text is the tv_my_item_list_set view inside the
        // include_fingerprint_certification row.
        return ((TextView) settings.findViewById(R.id.include_fingerprint_certification).findViewById(R.id.tv_my_item_list_set)).getText().toString();
    }
}
