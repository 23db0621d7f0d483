// Stand-in for AndroidPicker's WheelView 4.x (com.github.gzuliyujiang.wheelview, served by no registry here):
// a vertical wheel that holds a list of items, draws the rows around the selected one, scrolls by drag
// and settles on the nearest row. Only what the app and the picker layouts in this stand-in use.
package com.github.gzuliyujiang.wheelview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    public interface ItemFormatter {
        String formatItem(Object item);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, int position);
    }

    private static final int VISIBLE_ROWS = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentPosition;
    /** Scroll past the current row, in px; positive moves toward later rows. */
    private float offset;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private boolean selectedTextBold;
    private float textSize;
    private float selectedTextSize;
    private ItemFormatter formatter;
    private OnItemSelectedListener listener;
    private float lastY;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                context.getResources().getDisplayMetrics());
        selectedTextSize = textSize;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<?> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        currentPosition = Math.max(0, Math.min(currentPosition, data.size() - 1));
        offset = 0;
        requestLayout();
        invalidate();
    }

    /** Selects the row holding value (by equals, or by shown text); unknown values leave the row. */
    public void setDefaultValue(Object value) {
        int index = data.indexOf(value);
        if (index < 0 && value != null) {
            for (int i = 0; i < data.size(); i++) {
                if (formatItem(data.get(i)).equals(formatItem(value))) {
                    index = i;
                    break;
                }
            }
        }
        if (index >= 0) {
            setDefaultPosition(index);
        }
    }

    public void setDefaultPosition(int position) {
        if (data.isEmpty()) {
            return;
        }
        currentPosition = Math.max(0, Math.min(position, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        if (data.isEmpty()) {
            return null;
        }
        return (T) data.get(currentPosition);
    }

    public void setFormatter(ItemFormatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setSelectedTextBold(boolean bold) {
        selectedTextBold = bold;
        invalidate();
    }

    public void setTextSize(float px) {
        textSize = px;
        requestLayout();
        invalidate();
    }

    public void setSelectedTextSize(float px) {
        selectedTextSize = px;
        requestLayout();
        invalidate();
    }

    private String formatItem(Object item) {
        if (item == null) {
            return "";
        }
        return formatter != null ? formatter.formatItem(item) : item.toString();
    }

    private int rowHeight() {
        return (int) (Math.max(textSize, selectedTextSize) * 2.2f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = rowHeight() * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data.isEmpty()) {
            return;
        }
        int row = rowHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        int first = (int) Math.floor((offset - centerY) / row) + currentPosition - 1;
        int last = (int) Math.ceil((offset + centerY) / row) + currentPosition + 1;
        for (int i = Math.max(0, first); i <= Math.min(data.size() - 1, last); i++) {
            float rowCenter = centerY + (i - currentPosition) * row - offset;
            boolean selected = Math.abs(rowCenter - centerY) < row / 2f;
            paint.setColor(selected ? selectedTextColor : textColor);
            paint.setTextSize(selected ? selectedTextSize : textSize);
            paint.setTypeface(selected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(formatItem(data.get(i)), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(lastY - event.getY());
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // A fling carries on for about a fifth of a second's worth of its speed.
                float fling = -velocityTracker.getYVelocity() * 0.2f;
                velocityTracker.recycle();
                velocityTracker = null;
                settle(fling);
                return true;
            default:
                return true;
        }
    }

    /** Moves the wheel by dy px, keeping the current row the one nearest the centre. */
    private void scrollBy(float dy) {
        int row = rowHeight();
        offset += dy;
        while (offset > row / 2f && currentPosition < data.size() - 1) {
            offset -= row;
            currentPosition++;
        }
        while (offset < -row / 2f && currentPosition > 0) {
            offset += row;
            currentPosition--;
        }
        // Past either end the wheel gives at most half a row.
        offset = Math.max(-row / 2f, Math.min(row / 2f, offset));
        invalidate();
    }

    private void settle(float extra) {
        int row = rowHeight();
        int target = Math.round((offset + extra) / row) + currentPosition;
        target = Math.max(0, Math.min(data.size() - 1, target));
        float from = offset + (currentPosition - target) * (float) row;
        currentPosition = target;
        offset = from;
        settleAnimator = ValueAnimator.ofFloat(from, 0f);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        if (listener != null) {
            listener.onItemSelected(this, currentPosition);
        }
    }
}
