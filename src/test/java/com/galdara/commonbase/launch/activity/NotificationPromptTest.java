/*
 * Turns notifications off in the shadow NotificationManager before each test, then starts the home
 * screen. In the first test the permission prompt appears and records its time under
 * open_notification_permission. Its allow button then opens this app's details page in system
 * settings. In the second test a prompt time six days old is stored first, and closing the home
 * popup must not bring up a new dialog.
 */
package com.galdara.commonbase.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.galdara.commonbase.baselib.dialog.AdvertisingDialog;
import com.galdara.commonbase.baselib.dialog.AuthorizationDialog;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: with notifications off, the home screen asks to turn them on, at most once in 7 days. */
public class NotificationPromptTest extends AppTestCase {

    @Before
    public void notificationsOff() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // This is set before startApp so that the home screen sees notifications as disabled.
        shadowOf(manager).setNotificationsEnabled(false);
    }

    @Test
    public void allowingOpensTheAppsSystemSettings() {
        startApp();
        Dialog prompt = shownDialog("the notification prompt", dialog -> dialog instanceof AuthorizationDialog);
        // The stored time must fall within the last 60,000 ms, so it was written by this start and
        // not left over.
        assertTrue(MmkvStore.getInstance().getLong("open_notification_permission", 0L) > System.currentTimeMillis() - 60_000);

        clickText(prompt.getWindow().getDecorView(), "允许");
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings data names this app's package with the package: scheme.
        assertEquals("package:com.vallevo.sc", settings.getDataString());
    }

    @Test
    public void aPromptWithinSevenDaysIsNotRepeated() {
        // 6 × 24 × 3600 × 1000 = 518,400,000 ms ago, which is inside the seven-day window, so no
        // new prompt is due. The 1000L keeps the product a long.
        MmkvStore.getInstance().putLong("open_notification_permission", System.currentTimeMillis() - 6 * 24 * 3600 * 1000L);
        // The home popup's close runs the same check; with the popup shown, the check has surely run once it is closed.
        server.publishAd("popup", 103);
        startApp();
        Dialog popup = shownDialog("the home popup", dialog -> dialog instanceof AdvertisingDialog);
        popup.findViewById(R.id.iv_close).performClick();
        idle();
        // If the check had shown a prompt, that prompt would be the latest dialog instead of the
        // popup.
        assertSame(popup, ShadowDialog.getLatestDialog());
    }
}
