/*
 * Launches the app from its launcher entry, follows it to MainActivity and taps the privacy
 * agreement's refuse control, expecting the process to exit with status 0.
 */
package com.vallevo.sc;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.activity.LaunchActivity;

import org.junit.Test;


/** Job 4: refusing the privacy agreement shown at start ends the app (accepting it is StartAppTest's path). */
public class PrivacyAgreementTest extends AppTestCase {

    @Test
    public void refusingTheAgreementExits() {
        launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        followStartedActivity(MainActivity.class);
        Dialog agreement = agreement();

        // idle() runs inside the block, so work the click posts to the main looper also happens
        // while the exit status is being captured.
        Integer exitStatus = exitStatusOf(() -> {
            agreement.findViewById(R.id.tv_no_agree).performClick();
            idle();
        });
        assertEquals(Integer.valueOf(0), exitStatus);
    }
}
