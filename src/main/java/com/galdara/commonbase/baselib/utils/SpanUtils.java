/*
 * Wraps text in a SpannableString with one foreground color from startIndex inclusive to endIndex
 * exclusive; out-of-range indices make setSpan throw, and the exclusive flags keep text inserted
 * at either edge uncolored.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

/**
 * span 工具类
 */
public class SpanUtils {
    public static SpannableString buildColorSpan(String text, int color, int startIndex, int endIndex) {
        SpannableString txtSpan = new SpannableString(text);
        txtSpan.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return txtSpan;
    }
}
