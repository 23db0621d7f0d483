package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 28: the hotline page asks the app to call; the dialer opens with the page's number. */
public class DeviceHelpersTest extends BridgePageTestCase {

    @Test
    public void callOpensTheDialerWithThePageNumber() {
        CommonWebActivity web = openBridgePage("hotline");
        callBridge(web, "callPhone", "12345");

        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }
}
