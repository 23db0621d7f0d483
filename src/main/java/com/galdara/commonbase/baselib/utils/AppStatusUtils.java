package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.content.Context;

/**
 * Whether the app is in a state where a dialog can be shown to the user.
 */
public class AppStatusUtils {

    /**
     * The app is in the foreground and its top activity is alive.
     */
    public static boolean canShowDialog(Context context) {
        Activity top = ActivityCollector.getTopActivity();
        return AppStateUtils.isAppForeground(context) && top != null && !top.isFinishing() && !top.isDestroyed();
    }
}
