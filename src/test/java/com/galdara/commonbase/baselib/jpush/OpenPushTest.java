package com.galdara.commonbase.baselib.jpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import com.galdara.commonbase.my.activity.SystemMessageActivity;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Job 55: tapping a push while the app runs opens what its detailsType names: the system messages, or a web page. */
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

    /** The notification with this extra is tapped, as JPush reports it to the app. */
    private static void open(String extra) {
        Bundle push = new Bundle();
        push.putString("cn.jpush.android.EXTRA", extra);
        JPushInterface.deliverForTest(RuntimeEnvironment.getApplication(), "cn.jpush.android.intent.NOTIFICATION_OPENED", push);
        idle();
    }
}
