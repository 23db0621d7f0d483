/*
 * A ScrollView whose measured height is capped by a pixel value computed once at construction. The
 * value comes from a fraction of the display height and an optional fixed dimension set in XML.
 * updateMaxHeight combines these into the cap. onMeasure rewrites the incoming height spec so the
 * base class never measures taller than the cap.
 */
package com.galdara.commonbase.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.galdara.commonbase.R;

//限制最大高度的ScrollView
public class MaxHeightScrollView extends ScrollView {

    /**
     * Default cap is 60% of display height, e.g. 1200 px on a 2000 px display.
     */
    private static final float DEFAULT_MAX_HEIGHT_RATIO = 0.6F;
    /**
     * Zero means no fixed cap, so the ratio alone decides.
     */
    private static final float DEFAULT_MAX_HEIGHT_DIMEN = 0;
    private float maxHeightRatio = DEFAULT_MAX_HEIGHT_RATIO;
    private float maxHeightDimen = DEFAULT_MAX_HEIGHT_DIMEN;

    public MaxHeightScrollView(Context context) {
        super(context);
        updateMaxHeight();
    }

    private int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Read only at construction, so later display changes do not move the cap.
        return display.getHeight();
    }

    private void updateMaxHeight() {
        // Ratio 0.6, display 2000: with no dimension the cap is 1200. A dimension of 900 stays
        // 900, and one of 1500 is cut to 1200.
        if (maxHeightDimen <= 0) {
            maxHeightDimen = maxHeightRatio * getScreenHeight(getContext());
        } else {
            //决定最高高度的时候，最高高度的控制得小于屏幕
            maxHeightDimen = Math.min(maxHeightDimen, maxHeightRatio * getScreenHeight(getContext()));
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightView);
        // Only attributes present in XML are visited; unset ones keep the field defaults.
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MaxHeightView_maxHeightRatio) {
                maxHeightRatio = a.getFloat(attr, DEFAULT_MAX_HEIGHT_RATIO);
            } else if (attr == R.styleable.MaxHeightView_maxHeightDimen) {
                maxHeightDimen = a.getDimension(attr, DEFAULT_MAX_HEIGHT_DIMEN);
            }
        }
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The cast drops the fraction, e.g. 1200.8 becomes 1200.
        int max = (int) maxHeightDimen;
        // EXACTLY and AT_MOST get the same clamp and keep their mode, so an EXACTLY spec stays exact
        // at the reduced height; UNSPECIFIED becomes AT_MOST the cap.
        if (mode == MeasureSpec.EXACTLY) {
            if (height > maxHeightDimen) {
                height = max;
            }
        }
        if (mode == MeasureSpec.AT_MOST) {
            if (height > maxHeightDimen) {
                height = max;
            }
        }
        if (mode == MeasureSpec.UNSPECIFIED) {
            // An unspecified parent, such as an outer scroll container, would let the view take
            // its full content height; switching to AT_MOST keeps the cap.
            height = max;
            mode = MeasureSpec.AT_MOST;
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, mode));
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        updateMaxHeight();
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
        updateMaxHeight();
    }
}
