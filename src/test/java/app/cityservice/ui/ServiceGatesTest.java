/*
 * Drives the app from the home tab or the search page into services guarded by login, real-name,
 * agreement and privacy-password checks. The tests assert which screen or dialog appears and
 * whether the web page opens. Each test logs in through the AppTestCase helpers and follows
 * started activities in order. webPageStarted drains the queue of started intents to tell whether
 * a web page was launched.
 */
package app.cityservice.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galdara.commonbase.baselib.dialog.AgreementDialog;
import com.galdara.commonbase.baselib.dialog.CertificationDialog;
import com.galdara.commonbase.baselib.dialog.PrivatePasswordDialog;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.function.activity.HomeSearchActivity;
import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.my.activity.realauthentication.ChangePrivacyPasswordActivity;
import com.galdara.commonbase.my.activity.realauthentication.SecuritySettingActivity;
import com.galdara.commonbase.my.activity.realauthentication.SettingPrivacyPasswordActivity;
import com.galdara.commonbase.my.activity.realauthentication.SettingPrivacyPasswordAgainActivity;
import com.galdara.commonbase.user.activity.RegisterActivity;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;


/** Job 12: a service behind an unmet access gate shows the gate, with its words, not the service; one behind the privacy password opens after it, each time. */
public class ServiceGatesTest extends AppTestCase {
    /**
     * Shared by the first two tests. The privacy-password test logs in with its own number
     * instead.
     */
    private static final String PHONE = "13800000012";

    @Test
    public void loginThenRealNameAreAskedBeforeARealNameService() {
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        // Waits for the icon text, as it need not be shown yet when startApp returns.
        waitUntil("the service icons", () -> visibleTexts(home).contains("不动产登记"));

        clickText(home, "不动产登记");
        // With no user logged in, the first gate sends the tap to RegisterActivity rather than the
        // service.
        followStartedActivity(RegisterActivity.class);

        logIn(PHONE);
        // The same tap after logging in meets the next gate, real-name certification, which shows
        // as a dialog instead of an activity.
        clickText(home, "不动产登记");
        Dialog certification = shownDialog("the certification dialog", dialog -> dialog instanceof CertificationDialog);
        assertTrue(visibleTexts(certification.getWindow().getDecorView()).containsAll(List.of("使用该功能需要实名认证", "去认证", "取消")));
        // Checked after the dialog appears, so the tap must not also have launched the web page
        // behind it.
        assertFalse(webPageStarted());
    }

    @Test
    public void aServiceAgreementIsSignedOnceBeforeTheServiceOpens() {
        logIn(PHONE);
        HomeSearchActivity search = openRoute("/home/search", HomeSearchActivity.class);
        enterSearch(search, "提取");
        View results = search.findViewById(R.id.rv_service);
        waitUntil("the service found", () -> visibleTexts(results).contains("公积金提取"));

        clickText(results, "公积金提取");
        Dialog agreement = shownDialog("the service agreement", dialog -> dialog instanceof AgreementDialog);
        assertTrue(String.join("", visibleTexts(agreement.getWindow().getDecorView())).contains("公积金提取服务协议"));
        agreement.findViewById(R.id.btn_agree).performClick();
        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        // The agreement for service 107 has been accepted, so its page opens with this URL.
        assertEquals(server.baseUrl() + "venus-app-h5/service/107", web.getIntent().getStringExtra("WEBVIEW_URL"));

        // signed on the server: the next open needs no agreement
        clickText(results, "公积金提取");
        followStartedActivity(CommonWebActivity.class);
        // The dialog from the first opening stays closed while the second opening goes straight to
        // the web activity.
        assertFalse(agreement.isShowing());
    }

    @Test
    public void aServiceBehindThePrivacyPasswordAsksForItAtEachOpening() {
        MainActivity main = startApp();
        View home = main.getWindow().getDecorView();
        logIn("13800000112");
        // Waits until the login has filled the stored user's privacy-password flag, which is null
        // before then.
        waitUntil("the user's details the login loads", () -> UserInfoDaoHelper.queryUserInfo().getIsPrivacyPassword() != null);
        waitUntil("the service icons", () -> visibleTexts(home).contains("公积金"));
        clickText(home, "公积金");
        View dialog = shownDialog("the privacy password dialog", shown -> shown instanceof PrivatePasswordDialog).getWindow().getDecorView();
        // Compares the whole list, so the dialog must show exactly these three texts in this
        // order.
        assertEquals(List.of("使用该功能需要设置隐私密码", "去设置", "取消"), visibleTexts(dialog));
        assertFalse(webPageStarted());
        clickText(dialog, "去设置");
        // The setup path runs from the security settings to the privacy-password entry, then the
        // same six digits typed twice.
        clickText(followStartedActivity(SecuritySettingActivity.class).getWindow().getDecorView(), "隐私密码");
        type(followStartedActivity(SettingPrivacyPasswordActivity.class), R.id.edit_text_view, "246810");
        type(followStartedActivity(SettingPrivacyPasswordAgainActivity.class), R.id.edit_text_view, "246810");
        // "1" is the flag's value once the password is saved.
        waitUntil("the saved privacy password", () -> "1".equals(UserInfoDaoHelper.queryUserInfo().getIsPrivacyPassword()));

        // Two rounds show that the password is asked at each opening, not only the first.
        for (int opening = 0; opening < 2; opening++) {
            clickText(home, "公积金");
            type(followStartedActivity(ChangePrivacyPasswordActivity.class), R.id.edit_text_view, "246810");
            CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
            assertEquals(server.baseUrl() + "venus-app-h5/service/102", web.getIntent().getStringExtra("WEBVIEW_URL"));
        }
    }

    /**
     * Runs pending work first, then takes started intents off the application's queue one by one.
     * Intents it reads are consumed, so a later followStartedActivity won't see them. Intents with
     * no component are skipped, and it stops at the first CommonWebActivity.
     */
    private static boolean webPageStarted() {
        idle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && CommonWebActivity.class.getName().equals(next.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
