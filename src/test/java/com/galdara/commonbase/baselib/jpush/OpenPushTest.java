package com.galdara.commonbase.baselib.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.galdara.commonbase.baselib.dialog.AuthorizationDialog;
import com.galdara.commonbase.my.activity.SystemMessageActivity;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

/**
 * Job 55: tapping a push while the app runs opens what its detailsType names: the system messages, or a web page;
 * a pushed service (event 100052) opens through the service gates, after the user has allowed it once.
 */
public class OpenPushTest extends LoggedInTestCase {

    @Test
    public void tappedPushesOpenSystemMessagesAndWebPages() {
        startAppLoggedIn("13800000055");

        open("{\"detailsType\":\"16\"}");
        followStartedActivity(SystemMessageActivity.class);

        String page = server.baseUrl() + "venus-app-h5/service/101";
        open("{\"detailsType\":\"12\",\"id\":\"" + page + "\"}");
        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        com.tencent.smtt.sdk.WebView view = web.findViewById(R.id.webview);
        assertEquals(page, shadowOf((WebView) view.getView()).getLastLoadedUrl());
    }

    @Test
    public void aPushedServiceAsksForAuthorisationOnceThenOpensItsPage() {
        startAppLoggedIn("13800000056");
        String page = server.baseUrl() + "venus-app-h5/service/101";
        String push = "{\"serviceId\":\"101\",\"detailsType\":\"7\",\"id\":\"" + page + "\"}";

        open(push);
        Dialog authorisation = shownDialog("the authorisation dialog", dialog -> dialog instanceof AuthorizationDialog);
        assertEquals("社保查询", ((TextView) authorisation.findViewById(R.id.tv_platform_name)).getText().toString());
        authorisation.findViewById(R.id.bt_allow).performClick();
        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        assertEquals(page, web.getIntent().getStringExtra("WEBVIEW_URL"));

        // allowed on the server: the next push of the service opens it at once
        open(push);
        followStartedActivity(CommonWebActivity.class);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof AuthorizationDialog && dialog.isShowing()));
    }

    /** The notification with this extra is tapped, as JPush reports it to the app. */
    private static void open(String extra) {
        Bundle push = new Bundle();
        push.putString("cn.jpush.android.EXTRA", extra);
        JPushInterface.deliverForTest(RuntimeEnvironment.getApplication(), "cn.jpush.android.intent.NOTIFICATION_OPENED", push);
        idle();
    }
}
