package com.vallevo.sc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.activity.LaunchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** Job 4: refusing the privacy agreement shown at start ends the app (accepting it is StartAppTest's path). */
public class PrivacyAgreementTest extends AppTestCase {

    @Test
    public void refusingTheAgreementExits() {
        launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        followStartedActivity(MainActivity.class);
        waitUntil("the privacy agreement", () -> ShadowDialog.getLatestDialog() != null);
        Dialog agreement = ShadowDialog.getLatestDialog();

        Integer[] exitStatus = new Integer[1];
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            agreement.findViewById(R.id.tv_no_agree).performClick();
            idle();
        } catch (SecurityException expected) {
            // the app's System.exit, stopped here
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue("the app did not exit", exitStatus[0] != null);
        assertEquals(0, (int) exitStatus[0]);
    }
}
