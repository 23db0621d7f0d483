/*
 * Tests the scanner screen by feeding results through RemoteView.scanForTest and checking what the
 * scanner starts afterwards. A link result opens the web screen with that URL loaded and finishes
 * the scanner. A result from an unlisted host shows a refusal dialog and starts nothing. A scan
 * requested by a web page through the bridge returns the code to that page, with the page's
 * parameters appended. A @Before step puts an already created beep player into BeepHelper so that
 * a result can play it.
 */
package com.galdara.commonbase.function.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.webkit.WebView;

import com.galdara.commonbase.baselib.utils.BeepHelper;
import com.galdara.commonbase.web.BridgePageTestCase;
import com.galdara.commonbase.web.CommonWebActivity;
import com.huawei.hms.hmsscankit.RemoteView;
import com.vallevo.sc.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** Job 19: a scanned link opens its web page; content from elsewhere is refused; a page's scan gets the code back. */
public class ScanCodeTest extends BridgePageTestCase {

    /**
     * The scanner beeps on a result. Loading the beep closes a file descriptor by reflection into java.io, which
     * this JVM does not open to the app; so the beep is handed to the app's BeepHelper as already loaded.
     */
    @Before
    public void loadedBeep() throws Exception {
        // Gives every media source a 200 ms duration and no preparation delay, so
        // MediaPlayer.create succeeds with Robolectric's shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // mediaPlayer is static, hence the null receiver in set. It is filled before any scan runs
        // in these tests.
        Field player = BeepHelper.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        player.set(null, MediaPlayer.create(RuntimeEnvironment.getApplication(), R.raw.beep));
    }

    @Test
    public void aScannedLinkOpensItsWebPage() {
        ScanCodeActivity scanner = openRoute("/cityService/scaner", ScanCodeActivity.class);
        RemoteView.scanForTest("https://portal.example/bus?line=5");

        CommonWebActivity web = followStartedActivity(CommonWebActivity.class);
        // This WebView wraps a platform WebView, returned by getView, and that view's shadow
        // records the last URL loaded.
        com.tencent.smtt.sdk.WebView page = web.findViewById(R.id.webview);
        assertEquals("https://portal.example/bus?line=5", shadowOf((WebView) page.getView()).getLastLoadedUrl());
        // The scanner finishes itself once it has handed the link on.
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void contentFromAnUnlistedHostIsRefused() {
        ScanCodeActivity scanner = openRoute("/cityService/scaner", ScanCodeActivity.class);
        RemoteView.scanForTest("http://unknown.example/pay");

        // The refusal shows up as the most recent dialog. Finding no started activity proves the
        // scanner did not navigate.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("暂不支持打开该二维码内容"));
        assertFalse(scanner.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aPagesScanIsAnsweredWithTheCode() {
        CommonWebActivity web = openBridgePage("scan");
        // The JSON carries the parameters to append and a hint text. callBridge returns a handle
        // that is used later to read the page's answer.
        String call = callBridge(web, "handleScan", "{\"webParameters\":{\"parameters\":\"from=h5\",\"safeDNSList\":[\"127.0.0.1\"]},"
                + "\"scanHintContent\":\"请扫描办件二维码\"}");
        ScanCodeActivity scanner = followStartedActivity(ScanCodeActivity.class);
        RemoteView.scanForTest("CASE-2024-001");

        assertTrue(scanner.isFinishing());
        // Robolectric does not pass results between activities by itself. The scanner's result
        // code and intent are therefore handed to the web activity here, before the answer is
        // read.
        shadowOf(web).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The answer is the code CASE-2024-001, then '?', then the page's parameters from=h5.
        assertEquals("CASE-2024-001?from=h5", answer(web, call).get("data").getAsString());
    }
}
