/*
 * Drives the Settings screen from a logged-in main screen. It writes a 2048-byte file under the
 * cache directory and checks that Settings reports 2.00KB. It then clears the cache and checks
 * that the file is gone and the size reads 0K. Last, it follows 关于我们 into the common web page and
 * compares the URL its web view last loaded with the test server's about path.
 */
package com.galdara.commonbase.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.LoggedInTestCase;
import com.vallevo.sc.R;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** Job 45: Settings, opened from the My tab, clears the app's cache and opens the About page. */
public class SettingTest extends LoggedInTestCase {

    @Test
    public void clearingTheCacheEmptiesItAndAboutOpensTheServerPage() throws Exception {
        MainActivity main = startAppLoggedIn("13800000045");
        // The file sits in a subdirectory of getCacheDir, so clearing the cache has to remove
        // nested content. mkdirs runs first because Files.write does not create missing parent
        // directories.
        File cached = new File(main.getCacheDir(), "image_cache/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);
        waitUntil("the My tab", () -> visibleTexts(main.getWindow().getDecorView()).contains("设置"));
        clickText(main.getWindow().getDecorView(), "设置");
        SettingActivity settings = followStartedActivity(SettingActivity.class);
        View screen = settings.getWindow().getDecorView();
        // 2048 bytes divided by 1024 gives the 2.00KB label asserted here. The visible texts are
        // the failure message, so a mismatch shows what the screen did display.
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("2.00KB"));

        clickText(screen, "清除缓存");
        waitUntil("the cache to be cleared", () -> lastToast().equals("缓存清理完成"));
        assertFalse(cached.exists());
        assertTrue(visibleTexts(screen).toString(), visibleTexts(screen).contains("0K"));

        clickText(screen, "关于我们");
        CommonWebActivity about = followStartedActivity(CommonWebActivity.class);
        // getView yields the platform WebView behind the SDK's view, and its Robolectric shadow
        // records the last loaded URL.
        com.tencent.smtt.sdk.WebView page = about.findViewById(R.id.webview);
        assertEquals(server.baseUrl() + "venus-app-h5/about", shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }
}
