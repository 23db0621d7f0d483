package com.vallevo.sc;

import android.app.Dialog;
import android.content.Intent;

import com.galdara.commonbase.launch.activity.MainActivity;
import com.vallevo.sc.activity.LaunchActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** For the account jobs that run in the app of a logged-in user. */
public abstract class LoggedInTestCase extends AppTestCase {

    /** Logs the phone in, then starts the app from its launcher entry as startApp does and opens the My tab. */
    protected MainActivity startAppLoggedIn(String phone) {
        logIn(phone);
        launch(LaunchActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        MainActivity main = followStartedActivity(MainActivity.class);
        waitUntil("the privacy agreement", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_agree) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        waitUntil("the server's bottom tabs", () -> visibleTexts(main.getWindow().getDecorView()).containsAll(List.of("首页", "服务", "我的")));
        clickText(main.getWindow().getDecorView(), "我的");
        return main;
    }
}
