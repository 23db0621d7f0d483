/*
 * Measures text with the given paint to find how many leading characters still fit within a width
 * once a suffix is placed after them.
 */
package com.galdara.commonbase.baselib.view;

import android.text.Layout;
import android.text.TextPaint;

public class TextFitter {

    public static int indexToFit(CharSequence text, CharSequence suffix, float containerWidth, TextPaint textPaint) {
        float textWidth = Layout.getDesiredWidth(text, textPaint);
        float suffixWidth = Layout.getDesiredWidth(suffix, textPaint);
        if (suffixWidth > containerWidth) {
            return -1;
        }

        int index = text.length();
        // Trims one trailing character per pass and remeasures; with 10 px characters, a 20 px
        // suffix and a 60 px width, "abcdef" stops at 4.
        while (textWidth + suffixWidth > containerWidth) {
            --index;
            text = text.subSequence(0, index);
            textWidth = Layout.getDesiredWidth(text, textPaint);
        }
        return index;
    }

}
