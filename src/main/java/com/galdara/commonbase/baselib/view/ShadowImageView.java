/*
 * A ViewGroup that holds exactly one child and draws a filled rounded rectangle with a Paint
 * shadow layer behind it. The constructor reads the colour, blur radius, offsets, corner radius,
 * minimum inset and enabled flag into the final paint and fields. onMeasure sizes the child inside
 * an inset of at least deltaLength plus one pixel on each side and grows itself to fit. onLayout
 * centres the child, and dispatchDraw paints the shadow shape at the child's bounds before drawing
 * the child over it. The LayoutParams overrides ensure the child always carries this class's
 * LayoutParams, which onMeasure casts to.
 */
package com.galdara.commonbase.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.galdara.commonbase.R;

public class ShadowImageView extends ViewGroup {

    private final Paint paint;
    /**
     * Corner radius, in pixels, of the shape drawn behind the child.
     */
    private final float cornerRadius;
    /**
     * Minimum space, in pixels, kept on each side of the child so the shadow has room to show.
     */
    private final float deltaLength;

    /**
     * When false, dispatchDraw draws only the child.
     */
    private boolean enabled;

    static class LayoutParams extends MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

    }

    public ShadowImageView(Context context) {
        this(context, null);
    }


    public ShadowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attribs = context.obtainStyledAttributes(attrs, R.styleable.ShadowImageView);
        // Defaults to red, with a zero blur radius and zero offsets, when the attributes are
        // missing.
        int shadowColor = attribs.getColor(R.styleable.ShadowImageView_containerShadowColor, Color.RED);

        float shadowRadius = attribs.getDimension(R.styleable.ShadowImageView_containerShadowRadius, 0.0f);

        deltaLength = attribs.getDimension(R.styleable.ShadowImageView_containerDeltaLength, 0.0f);
        cornerRadius = attribs.getDimension(R.styleable.ShadowImageView_containerCornerRadius, 0.0f);


        float deltaX = attribs.getDimension(R.styleable.ShadowImageView_deltaX, 0.0f);
        float deltaY = attribs.getDimension(R.styleable.ShadowImageView_deltaY, 0.0f);

        enabled = attribs.getBoolean(R.styleable.ShadowImageView_enable, true);

        attribs.recycle();


        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(shadowColor);
        paint.setShadowLayer(shadowRadius, deltaX, deltaY, shadowColor);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // View's default measuring gives w and h the spec sizes for EXACTLY and AT_MOST; these
        // serve as the starting size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (getChildCount() != 1) {
            throw new IllegalStateException("子View只能有一个");
        }
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final View child = getChildAt(0);
        final LayoutParams params = (LayoutParams) child.getLayoutParams();

        int widthSpec = 0;
        int width = 0;
        int heightSpec = 0;
        int height = 0;

        // Each inset is the larger of deltaLength and the child's margin, plus one, truncated to
        // an int. For example, deltaLength 10.5 with a left margin of 4 gives (int) 11.5 = 11.
        int bottomMargin = (int) (Math.max(deltaLength, params.bottomMargin) + 1);
        int leftMargin = (int) (Math.max(deltaLength, params.leftMargin) + 1);
        int rightMargin = (int) (Math.max(deltaLength, params.rightMargin) + 1);
        int topMargin = (int) (Math.max(deltaLength, params.topMargin) + 1);

        // The child's spec follows its own size. MATCH_PARENT gets EXACTLY with the space left
        // after the insets, WRAP_CONTENT gets AT_MOST of that space, and a fixed size is used as
        // given. An unspecified parent passes its size through unchanged.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = MeasureSpec.getSize(widthMeasureSpec);
            widthSpec = MeasureSpec.UNSPECIFIED;
        } else if (params.width == LayoutParams.MATCH_PARENT) {
            width = w - leftMargin - rightMargin;
            widthSpec = MeasureSpec.EXACTLY;
        } else if (LayoutParams.WRAP_CONTENT == params.width) {
            width = w - leftMargin - rightMargin;
            widthSpec = MeasureSpec.AT_MOST;
        } else {
            width = params.width;
            widthSpec = MeasureSpec.EXACTLY;
        }

        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = MeasureSpec.getSize(heightMeasureSpec);
            heightSpec = MeasureSpec.UNSPECIFIED;
        }
        // Determine our height
        else if (params.height == LayoutParams.MATCH_PARENT) {
            height = h - bottomMargin - topMargin;
            heightSpec = MeasureSpec.EXACTLY;
        } else if (LayoutParams.WRAP_CONTENT == params.height) {
            height = h - bottomMargin - topMargin;
            heightSpec = MeasureSpec.AT_MOST;
        } else {
            height = params.height;
            heightSpec = MeasureSpec.EXACTLY;
        }
        measureChild(child, MeasureSpec.makeMeasureSpec(width, widthSpec),
                MeasureSpec.makeMeasureSpec(height, heightSpec));


        final int mode1 = MeasureSpec.getMode(widthMeasureSpec);
        final int mode2 = MeasureSpec.getMode(heightMeasureSpec);

        final int h1 = child.getMeasuredHeight();
        final int w1 = child.getMeasuredWidth();

        int finalHeight = h;
        int finalWidth = w;

        // Under AT_MOST the view shrinks to wrap the child plus insets. With an AT_MOST width of
        // 300, a child 100 wide and insets of 11, the width becomes 122.
        if (mode2 == MeasureSpec.AT_MOST) {
            finalHeight = topMargin + h1 + bottomMargin;
        }
        if (mode1 == MeasureSpec.AT_MOST) {
            finalWidth = rightMargin + w1 + leftMargin;
        }

        // Guarantees deltaLength on both sides even when an EXACTLY size is too small, so the view
        // can grow past its spec.
        if (finalWidth < w1 + deltaLength * 2) {
            finalWidth = (int) (w1 + deltaLength * 2);
        }

        if (finalHeight < h1 + deltaLength * 2) {
            finalHeight = (int) (h1 + deltaLength * 2);
        }
        // setMeasuredDimension is only called again when a size changed; otherwise the values from
        // super stand.
        if (finalHeight != h || finalWidth != w) {
            setMeasuredDimension(finalWidth, finalHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final View child = getChildAt(0);
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();

        int childWidth = child.getMeasuredWidth();
        int childHeight = child.getMeasuredHeight();

        // Position the child in the middle of the area
        final int childLeft = (w - childWidth) / 2;
        final int childTop = (h - childHeight) / 2;
        final int cr = (w + childWidth) / 2;
        final int cb = (h + childHeight) / 2;

        child.layout(childLeft, childTop, cr, cb);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (enabled) {
            // Switches to a software layer so the paint's shadow layer is drawn around the shape;
            // this happens on the first draw while enabled.
            if (getLayerType() != View.LAYER_TYPE_SOFTWARE) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            final View child = getChildAt(0);
            final int l = child.getLeft();
            final int t = child.getTop();
            final int r = child.getRight();
            final int b = child.getBottom();

            // Drawing before super.dispatchDraw puts the shape under the child. The shape's bounds
            // are the child's bounds, so the blur and deltaX/deltaY offsets spill into the inset.
            if (Build.VERSION.SDK_INT >= 21) {
                canvas.drawRoundRect(l, t, r, b,
                        cornerRadius, cornerRadius, paint);
            } else {
                // Before API 21 there is no float-coordinate drawRoundRect. The path traces the
                // same rounded rectangle counterclockwise, from the top edge through the top-left,
                // bottom-left, bottom-right and top-right corners.
                Path path = new Path();
                path.moveTo(l + cornerRadius, t);
                path.arcTo(new RectF(l, t, l + 2 * cornerRadius, t + 2 * cornerRadius), -90, -90, false);
                path.lineTo(l, b - cornerRadius);
                path.arcTo(new RectF(l, b - 2 * cornerRadius, l + 2 * cornerRadius, b), 180, -90, false);
                path.lineTo(r - cornerRadius, b);
                path.arcTo(new RectF(r - 2 * cornerRadius, b - 2 * cornerRadius, r, b), 90, -90, false);
                path.lineTo(r, t + cornerRadius);
                path.arcTo(new RectF(r - 2 * cornerRadius, t, r, t + 2 * cornerRadius), 0, -90, false);
                path.close();
                canvas.drawPath(path, paint);
            }
        }
        super.dispatchDraw(canvas);
    }

    public void setDrawShadow(boolean newEnabled) {
        // Skips a redraw when the flag is unchanged. postInvalidate can be called from a non-UI
        // thread.
        if (enabled == newEnabled) return;

        enabled = newEnabled;
        postInvalidate();
    }


    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other types makes the framework convert the child's params through
        // generateLayoutParams, so the cast in onMeasure holds.
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }
}
