/*
 * Builds a SpannableString over the text with one colour span for each case-insensitive match of
 * the keyword.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * Colours every occurrence of a keyword in a text.
 */
public class HighlightUtils {

    public static SpannableString highlight(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        // Both sides are lower-cased only for matching; the spans go on the original text, so its
        // casing is kept.
        String lowerText = text.toLowerCase();
        String lowerKeyword = keyword.toLowerCase();
        int start = lowerText.indexOf(lowerKeyword);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of the match, so overlapping hits are not coloured
            // twice: keyword "aa" in "aaa" colours only offsets 0 to 2.
            start = lowerText.indexOf(lowerKeyword, start + keyword.length());
        }
        return spannable;
    }
}
