/*
 * Reads widthPixels and heightPixels from the context's resources, so the values follow that
 * context's current orientation.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, from the context's display metrics.
 */
public class ScreenUtils {

    public static Size getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Size(metrics.widthPixels, metrics.heightPixels);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Immutable pair of pixel dimensions that getScreenSize returns.
     */
    public static class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
