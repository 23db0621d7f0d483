/*
 * Opens the share sheet through openShare with three platforms and clicks 微信好友 while sharing is
 * set to succeed. It then checks for the success toast and that the sheet has closed.
 */
package com.galdara.commonbase.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.report.ShareDialog;

/** Job 22: the page's share opens the share sheet; the chosen platform shares, or the user cancels there. */
public class ShareTest extends BridgePageTestCase {

    @Test
    public void thePageSharesToTheChosenPlatform() {
        CommonWebActivity web = openBridgePage("share");
        callBridge(web, "openShare", "{\"shareType\":\"shareUrl\",\"url\":\"" + server.baseUrl() + "venus-app-h5/bridge/share\","
                + "\"title\":\"便民服务周\",\"desc\":\"线上办事更方便\",\"shareList\":[\"wxFriend\",\"wxCircle\",\"QQ\"]}");
        // callBridge runs the looper, so the sheet openShare shows is already the latest dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());

        ShareAction.setSharedForTest(true);
        try {
            clickText(sheet.getWindow().getDecorView(), "微信好友");
        } finally {
            // Resetting in finally restores the default share outcome for later tests, even if the
            // click throws.
            ShareAction.setSharedForTest(false);
        }
        assertEquals("分享成功", lastToast());
        assertFalse(sheet.isShowing());
    }
}
