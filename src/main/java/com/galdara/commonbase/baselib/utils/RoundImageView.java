/*
 * Clips its drawing to a rounded rectangle the size of the view. radiusPx starts at 0, so until
 * setRadius gets a positive value it draws like a plain image view.
 */
package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose corners are clipped round with the radius set by setRadius (dp).
 */
public class RoundImageView extends AppCompatImageView {
    /**
     * The path and rect are reused on every draw, so onDraw allocates nothing.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private float radiusPx;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radiusDp) {
        // Converts dp to px: 8 dp on a density-2.0 screen gives 16 px. invalidate then redraws
        // with the new radius.
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radiusPx > 0) {
            clipPath.reset();
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.addRoundRect(rect, radiusPx, radiusPx, Path.Direction.CW);
            // save and restore limit the clip to this draw, so it does not carry over to whatever
            // draws next.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
