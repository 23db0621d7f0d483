/*
 * Each item becomes a TextView child of the ViewAnimator. flipTask advances to the next child with
 * showNext and then reposts itself, so flipping continues only while more than one child exists.
 * startWithList and onAttachedToWindow remove any pending task before posting, so neither leaves
 * two timers running. Detaching stops the cycle, and attaching again restarts it with a full
 * interval.
 */
package com.galdara.commonbase.baselib.view.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line notices that scroll up one after another: each item is shown for a few seconds, then
 * the next slides in from below, and after the last the first comes again.
 */
public class MarqueeView extends ViewAnimator {
    /**
     * Both values are in milliseconds. The 500 ms slide runs inside the 3000 ms between flips, so
     * each item rests for about 2500 ms.
     */
    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private final List<CharSequence> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int textColor = 0xFF333333;
    private float textSizeSp = 14;

    private final Runnable flipTask = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The incoming view starts one of its own heights below its place, with Y going from 1 to
        // 0.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        // The outgoing view moves up by its own height, with Y going from 0 to -1, which takes it
        // above the top edge.
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Shows the items and starts cycling them; a single item stays still.
     */
    public void startWithList(List<? extends CharSequence> list) {
        removeCallbacks(flipTask);
        removeAllViews();
        items.clear();
        // A null list is treated as empty: no children are added and no flip is scheduled.
        if (list != null) {
            items.addAll(list);
        }
        for (int i = 0; i < items.size(); i++) {
            addView(createItemView(i));
        }
        if (items.size() > 1) {
            postDelayed(flipTask, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(flipTask);
        if (getChildCount() > 1) {
            postDelayed(flipTask, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flipTask);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * position is captured for each view and the listener is read at click time, so
     * setOnItemClickListener may be called after startWithList.
     */
    private TextView createItemView(final int position) {
        final TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(textColor);
        // The size uses the platform default unit, scaled pixels.
        textView.setTextSize(textSizeSp);
        textView.setText(items.get(position));
        textView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, textView);
            }
        });
        return textView;
    }
}
