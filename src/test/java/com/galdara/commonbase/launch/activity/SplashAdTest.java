/*
 * Runs the app once so that the server's splash ad is cached under splashInfo. It then relaunches
 * through the launcher activity and follows the splash screen that starts. The skip label counts
 * down one step for each second of main-looper time, and after three seconds the splash starts
 * MainActivity and finishes. An @After step removes the cached ad so that later tests start
 * without it.
 */
package com.galdara.commonbase.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;
import com.vallevo.sc.activity.LaunchActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 2: the splash ad the server gave at one start is shown at the next, counting down to the home screen. */
public class SplashAdTest extends AppTestCase {

    @Test
    public void theCachedAdCountsDownToTheHomeScreen() {
        server.publishAd("splash", 103);
        startApp();
        waitUntil("the splash ad to be cached", () -> MmkvStore.getInstance().getObject("splashInfo") != null);
        // The cached object is an AdBigBean whose redirect id matches the published ad, 103.
        assertEquals(103, (int) ((AdBigBean) MmkvStore.getInstance().getObject("splashInfo")).getRedirectConfigId());

        // The launcher intent acts like a tap on the app icon, and the ad cached by the first
        // start is what the splash shows.
        launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        SplashActivity splash = followStartedActivity(SplashActivity.class);
        TextView skip = splash.findViewById(R.id.tv_splash_skip);
        assertEquals("跳过 3", skip.getText().toString());
        // Advancing the looper clock by 1 s moves the label from 3 to 2. Another 2 s runs out the
        // countdown and ends the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 2", skip.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Later tests start without a splash ad, even if this test's store outlives it. */
    @After
    public void withdrawAd() {
        MmkvStore.getInstance().remove("splashInfo");
    }
}
