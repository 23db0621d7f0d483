/*
 * Sets up an activity's status bar: setStatusBarColor is the base step, clearing translucent mode
 * and letting the window paint the bar, and the other setters call it first, then set decor-view
 * flags that lay content under the bar. Several public names are thin aliases of setLightStatusBar
 * and setStatusBarAlpha. applyStatusBar also moves a given view down by getStatusBarHeight so the
 * bar does not cover it.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, transparency and icon mode of an activity's window.
 */
public class WindowHelper {

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name; when the platform has none
        // the identifier is 0 and the height returned is 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // The translucent flag would override the colour, so it is cleared first; the
        // draw-system-bar-backgrounds flag is what lets the window paint the colour at all.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Transparent status bar with dark icons, the content drawn beneath it.
     */
    public static void setLightStatusBar(Activity activity) {
        setStatusBarColor(activity, Color.TRANSPARENT);
        View decorView = activity.getWindow().getDecorView();
        // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content extend under the bar with stable
        // insets, and LIGHT_STATUS_BAR turns the icons dark; this replaces any earlier visibility
        // flags instead of adding to them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLight(Activity activity) {
        setLightStatusBar(activity);
    }

    /**
     * Semi-transparent black status bar over the content; alpha is 0-255.
     */
    public static void setStatusBarAlpha(Activity activity, int alpha) {
        // Example: alpha 128 gives colour 0x80000000, a half-transparent black.
        setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0));
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Alias of setStatusBarAlpha, as is setTranslucentStatusBar below.
     */
    public static void setStatusBarFallback(Activity activity, int alpha) {
        setStatusBarAlpha(activity, alpha);
    }

    public static void setTranslucentStatusBar(Activity activity, int alpha) {
        setStatusBarAlpha(activity, alpha);
    }

    /**
     * Colours the status bar, draws the content beneath it and, when given, pads offsetView down
     * by the status bar height.
     */
    public static void applyStatusBar(Activity activity, int color, View offsetView) {
        setStatusBarColor(activity, color);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (offsetView != null) {
            // Height is added to the current top padding, so calling this twice on the same view
            // moves it down twice.
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + getStatusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
    }
}
