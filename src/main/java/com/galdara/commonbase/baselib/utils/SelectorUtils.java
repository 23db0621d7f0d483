/*
 * Builds checked-state drawables and colour lists in code, for views such as tabs or check boxes.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Checked-state selectors built in code.
 */
public class SelectorUtils {

    public static StateListDrawable createCheckedDrawable(Drawable normal, Drawable checked) {
        StateListDrawable drawable = new StateListDrawable();
        // The checked entry must be added first: StateListDrawable uses the first entry whose
        // states match, and the empty state set matches everything, so reversing the two would
        // always show normal.
        drawable.addState(new int[]{android.R.attr.state_checked}, checked);
        drawable.addState(new int[]{}, normal);
        return drawable;
    }

    public static ColorStateList createColorStateList(int normalColor, int checkedColor) {
        // Same first-match order: the checked row comes before the empty wildcard, and the colour
        // array lines up with the state rows by index.
        return new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{checkedColor, normalColor});
    }
}
