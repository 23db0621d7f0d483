/*
 * Hides the status bar by putting an activity's window into full-screen mode.
 */
package com.galdara.commonbase.baselib.view;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Full-screen windows.
 */
public class FullScreenHelper {

    public static void setFullScreenByWindow(Activity activity) {
        // Value and mask are the same flag, so only that flag is turned on and other window flags
        // stay as they were.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
