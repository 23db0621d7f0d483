/*
 * Publishes a popup ad for service 103 and a floating icon ad for service 106 on the test server,
 * then starts the app and waits for both to appear on the home screen. Tapping the popup image
 * closes it and opens the web screen at service 103's path. Tapping the floating icon afterwards
 * opens service 106's path.
 */
package com.galdara.commonbase.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;

import com.galdara.commonbase.baselib.dialog.AdvertisingDialog;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

/** Job 6: the server's home popup and floating ad; a tap on either opens its service. */
public class HomeAdTest extends AppTestCase {

    @Test
    public void thePopupAndTheFloatingIconOpenTheirServices() {
        // Both ads are published before startApp, so they are already on the server when the home
        // screen appears.
        server.publishAd("popup", 103);
        server.publishAd("suspensionIcon", 106);
        MainActivity main = startApp();
        Dialog popup = shownDialog("the home popup", dialog -> dialog instanceof AdvertisingDialog);
        View floating = main.findViewById(R.id.iv_little_ad);
        waitUntil("the floating icon", () -> floating.getVisibility() == View.VISIBLE);

        popup.findViewById(R.id.iv_adversing).performClick();
        // The popup dismisses itself as it opens the service.
        assertFalse(popup.isShowing());
        CommonWebActivity service = followStartedActivity(CommonWebActivity.class);
        assertEquals(server.baseUrl() + "venus-app-h5/service/103", service.getIntent().getStringExtra("WEBVIEW_URL"));

        floating.performClick();
        service = followStartedActivity(CommonWebActivity.class);
        assertEquals(server.baseUrl() + "venus-app-h5/service/106", service.getIntent().getStringExtra("WEBVIEW_URL"));
    }
}
