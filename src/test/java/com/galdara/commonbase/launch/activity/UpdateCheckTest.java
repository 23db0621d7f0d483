/*
 * Publishes a release on the test server and checks the update dialog that the home screen shows.
 * With no forced version the dialog offers a cancel button. Accepting instead asks for storage,
 * downloads the package, starts the installer and exits the app, and the file's version.txt
 * confirms it is the published release. With a forced version the cancel button is gone and Back
 * leaves the dialog showing. A web page's openUpdate call that passes plain text instead of a
 * release is answered with code 500.
 */
package com.galdara.commonbase.launch.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galdara.commonbase.baselib.dialog.UpdateApkDialog2;
import com.galdara.commonbase.web.BridgePageTestCase;
import com.galdara.commonbase.web.CommonWebActivity;
import com.vallevo.sc.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;


/**
 * Job 5: the update check at start, from the server's release: an optional update downloads and installs, a forced one stays;
 * a web page's update request that names no release is refused.
 */
public class UpdateCheckTest extends BridgePageTestCase {
    /**
     * The two storage permissions, in the order that the grant and the result callback both use.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void anOptionalUpdateDownloadsAndInstallsThePackage() throws Exception {
        // The second argument is the forced version, and null makes this update optional.
        server.publishRelease("2.1.0", null);
        // Called before the app starts so that the download requested later in this test can run.
        // The forced-update test never downloads.
        startDownloads();
        MainActivity main = startApp();
        UpdateApkDialog2 dialog = updateDialog();
        assertEquals("发现新版本", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel_update).getVisibility());

        dialog.findViewById(R.id.tv_update_now).performClick();
        // The system's storage prompt, allowed by the user.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main).grantPermissions(STORAGE);
        // Robolectric does not call back by itself, so the result is delivered here with both
        // grants (0 is PERMISSION_GRANTED).
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, STORAGE, new int[]{0, 0});

        // the app's System.exit after starting the installer
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> waitUntil("the app to install and exit", () -> false)));
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package reaches the installer through the app's file provider authority.
        assertEquals("com.vallevo.sc.provider", install.getData().getAuthority());
        // The download lands as smxOnline.apk in the external files directory. Opening it as a zip
        // and reading version.txt confirms the bytes are the 2.1.0 release.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "smxOnline.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertEquals("2.1.0", new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    @Test
    public void aForcedUpdateCannotBeDismissed() {
        server.publishRelease("2.1.0", "2.1.0");
        startApp();
        UpdateApkDialog2 dialog = updateDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel_update).getVisibility());

        // Back is sent as a down and up pair, the way a real key press arrives.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(dialog.isShowing());
    }

    @Test
    public void aPageAskingToUpdateWithPlainTextIsRefused() {
        CommonWebActivity web = openBridgePage("mine");
        // The bare string 2.1.0 is not a release object, and the bridge answers it with code 500.
        assertEquals(500, answer(web, callBridge(web, "openUpdate", "2.1.0")).get("code").getAsInt());
    }

    /**
     * Waits for a shown dialog that is an UpdateApkDialog2, then casts it to that type.
     */
    private static UpdateApkDialog2 updateDialog() {
        return (UpdateApkDialog2) shownDialog("the update dialog", dialog -> dialog instanceof UpdateApkDialog2);
    }
}
