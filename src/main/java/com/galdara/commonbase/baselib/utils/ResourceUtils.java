/*
 * Each getter reads from the CommonApplication instance, so results follow the application's
 * configuration rather than an activity's. ContextCompat resolves colours and drawables the same
 * way across API levels.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galdara.commonbase.baselib.base.CommonApplication;

/**
 * The application's resources, for code without a context at hand.
 */
public class ResourceUtils {

    public static Resources getResources() {
        return CommonApplication.getInstance().getResources();
    }

    public static String getString(int resId) {
        return CommonApplication.getInstance().getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(CommonApplication.getInstance(), resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(CommonApplication.getInstance(), resId);
    }
}
