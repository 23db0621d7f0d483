/*
 * Clickable span that forwards clicks to an optional listener, ignoring them when it is null, and
 * draws its text in one fixed color with no underline.
 */
package com.galdara.commonbase.baselib.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ColoredClickableSpan extends ClickableSpan {

    private int color;
    private View.OnClickListener listener;

    public ColoredClickableSpan(int color, View.OnClickListener listener) {
        super();
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link styling is applied first, so the color and underline settings below
        // override it.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

}
