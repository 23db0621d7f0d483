package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Status bar visibility and the real screen size of an activity's display.
 */
public class StatusBarUtils {

    /**
     * Full display size in pixels, system bars included.
     */
    public static Point getScreenSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }

    public static void setStatusBarHidden(Activity activity, boolean hidden) {
        activity.runOnUiThread(() -> {
            if (hidden) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }
}
