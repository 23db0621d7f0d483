// Stand-in for SmartRefreshLayout 1.x's ProgressDrawable (com.scwang.smartrefresh.layout, served by no
// registry here): a spinner of twelve fading spokes that turns while started.
package com.scwang.smartrefresh.layout.internal;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public class ProgressDrawable extends Drawable implements Animatable {

    private static final int SPOKES = 12;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofInt(0, SPOKES);
    private int step;

    public ProgressDrawable() {
        paint.setColor(0xff666666);
        paint.setStrokeCap(Paint.Cap.ROUND);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            step = (int) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        paint.setStrokeWidth(size / 12f);
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        for (int i = 0; i < SPOKES; i++) {
            // The spoke at the current step is darkest; the ones behind it fade out.
            int age = (step - i + SPOKES) % SPOKES;
            paint.setAlpha(255 - age * 255 / (SPOKES + 2));
            canvas.save();
            canvas.rotate(i * 360f / SPOKES);
            canvas.drawLine(0, -size / 4f, 0, -size / 2f + paint.getStrokeWidth(), paint);
            canvas.restore();
        }
        canvas.restore();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
