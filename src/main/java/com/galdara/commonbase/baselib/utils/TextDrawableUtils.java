/*
 * The four public setters pass a side index from 0 to 3, in getCompoundDrawables order (left, top,
 * right, bottom), to one private helper that loads, sizes and installs the drawable.
 */
package com.galdara.commonbase.baselib.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Sets one compound drawable of a TextView from a resource, keeping the other sides.
 */
public class TextDrawableUtils {

    public static void setLeftDrawable(TextView view, int resId) {
        set(view, 0, resId);
    }

    public static void setTopDrawable(TextView view, int resId) {
        set(view, 1, resId);
    }

    public static void setRightDrawable(TextView view, int resId) {
        set(view, 2, resId);
    }

    public static void setBottomDrawable(TextView view, int resId) {
        set(view, 3, resId);
    }

    private static void set(TextView view, int side, int resId) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);
        Drawable[] drawables = view.getCompoundDrawables();
        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
            // intrinsic size; a null drawable skips this and clears that side.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        drawables[side] = drawable;
        // Passing all four back keeps the untouched sides; the plain variant is enough because
        // bounds were set above.
        view.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
