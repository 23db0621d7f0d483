// Stand-in for ShadowLayout (com.github.lihangleo2:ShadowLayout, served by no registry here): a FrameLayout
// that draws its own background with per-corner radii and a stroke. Only the members the app calls.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    /** Radii in px: left-top, right-top, right-bottom, left-bottom. */
    private final float[] radii = new float[8];
    private int layoutBackground = Color.TRANSPARENT;
    private int strokeColor = Color.TRANSPARENT;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        backgroundPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        invalidate();
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /** Corner radii in px, in the order left-top, right-top, left-bottom, right-bottom. */
    public void setSpecialCorner(int leftTop, int rightTop, int leftBottom, int rightBottom) {
        radii[0] = radii[1] = leftTop;
        radii[2] = radii[3] = rightTop;
        radii[4] = radii[5] = rightBottom;
        radii[6] = radii[7] = leftBottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = strokePaint.getStrokeWidth() / 2f;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        if (Color.alpha(layoutBackground) != 0) {
            backgroundPaint.setColor(layoutBackground);
            canvas.drawPath(path, backgroundPaint);
        }
        if (Color.alpha(strokeColor) != 0) {
            strokePaint.setColor(strokeColor);
            canvas.drawPath(path, strokePaint);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are clipped to the rounded outline, as the corners promise.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
