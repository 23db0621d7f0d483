/*
 * Converts between dp, sp and px using the display density. Adding 0.5f before the int cast rounds
 * positive values to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28px.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/sp/px conversions. The overloads without a context use the system display metrics.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Resources.getSystem() supplies system display metrics without a context.
     */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(float dpValue) {
        return dp2px(dpValue);
    }

    public static int px2dp(Context context, int pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * scaledDensity includes the user's font scale, so sp sizes grow with that setting.
     */
    public static int spToPx(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
