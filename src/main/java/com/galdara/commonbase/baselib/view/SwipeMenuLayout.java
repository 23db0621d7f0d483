/*
 * Scrolling the whole view horizontally, with scrollX from 0 up to the menu width, reveals the
 * menu: the content is laid out at the left and the menu children just past the right edge. A
 * static field tracks the one open row across all instances, and opening, closing, disabling and
 * detaching keep it current. onInterceptTouchEvent takes over a mainly horizontal drag,
 * onTouchEvent follows the finger and on release picks a smooth open or close, which the Scroller
 * animates through computeScroll.
 */
package com.galdara.commonbase.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A list row whose first child is the content and whose further children are a menu (e.g. a
 * delete button) hidden to its right. Dragging the row left swipes the menu open; releasing past
 * half the menu width (or flinging) opens it fully, otherwise it closes. Only one row is open at
 * a time: opening one closes the previous, and a tap on the open row's content closes it.
 */
public class SwipeMenuLayout extends ViewGroup {
    /**
     * Static, so it spans every row on screen; because it holds a view, it is cleared whenever
     * that row closes or leaves the window.
     */
    private static SwipeMenuLayout openLayout;

    /**
     * Distance in pixels a finger must move before a gesture counts as a drag.
     */
    private final int touchSlop;
    /**
     * Cap passed to the velocity tracker, so fling readings never exceed the system maximum.
     */
    private final int maxVelocity;
    private final Scroller scroller;
    /**
     * Created on the first swipeable touch and recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    private boolean swipeEnable = true;
    /**
     * Sum of the visible menu children's widths, recomputed on each measure; also the largest
     * allowed scrollX.
     */
    private int menuWidth;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set once a horizontal move passes touchSlop; on release it decides between snapping the menu
     * and treating the touch as a tap.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        maxVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
    }

    /**
     * Whether dragging opens the menu; either way the row starts closed, so a recycled row does
     * not keep an earlier row's open menu.
     */
    public void setSwipeEnable(boolean enable) {
        swipeEnable = enable;
        // Closing at once, without animation, resets a row that is reused for new data.
        closeNow();
    }

    public void setSwipeMenuEnabled(boolean enabled) {
        setSwipeEnable(enabled);
    }

    public boolean isMenuOpen() {
        // Any partial scroll counts as open, including during a drag or an animation.
        return getScrollX() > 0;
    }

    public void smoothOpen() {
        // Keeps the single-open rule before this row takes the static field.
        if (openLayout != null && openLayout != this) {
            openLayout.smoothClose();
        }
        openLayout = this;
        // Animates only the remaining distance: at scrollX 40 with a 120 px menu it scrolls 80 px
        // more; invalidate makes computeScroll step the animation.
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
        invalidate();
    }

    public void smoothClose() {
        if (openLayout == this) {
            openLayout = null;
        }
        // Animates from the current scrollX back to 0.
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    private void closeNow() {
        // Stops a running animation first so computeScroll cannot scroll the row open again after
        // the jump to 0.
        scroller.forceFinished(true);
        scrollTo(0, 0);
        if (openLayout == this) {
            openLayout = null;
        }
    }

    private boolean canSwipe() {
        // A row without visible menu children has width 0 and cannot swipe even when enabled.
        return swipeEnable && menuWidth > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int height = 0;
        if (count > 0) {
            View content = getChildAt(0);
            // The content is measured against the parent's spec and sets the row height; menus are
            // then forced to exactly that height.
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            height = content.getMeasuredHeight();
        }
        int contentWidth = count > 0 ? getChildAt(0).getMeasuredWidth() : 0;
        // Width comes from the content and padding alone, since the menu sits outside the visible
        // area.
        int width = resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        menuWidth = 0;
        for (int i = 1; i < count; i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            LayoutParams lp = menu.getLayoutParams();
            // A positive fixed width is used exactly; match_parent or wrap_content both measure
            // the menu at its own preferred width.
            int childWidthSpec = lp.width > 0
                    ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            menu.measure(childWidthSpec, childHeightSpec);
            menuWidth += menu.getMeasuredWidth();
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (i == 0) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                child.layout(childLeft, top + lp.topMargin, childLeft + child.getMeasuredWidth(), top + lp.topMargin + child.getMeasuredHeight());
                // Menus start at the row's inner right edge, outside the visible area, whatever
                // the content width.
                left = getWidth() - getPaddingRight();
            } else {
                // Menu children ignore margins, start at the top padding and each sits right after
                // the previous one.
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // A new touch on another row closes the open one, even if this touch turns out to
                // be a tap.
                if (openLayout != null && openLayout != this) {
                    openLayout.smoothClose();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Takes over only a drag past touchSlop that is more horizontal than vertical, so
                // vertical list scrolling still works; disallowing intercept stops the list from
                // taking the rest of the gesture.
                if (canSwipe() && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking the content.
                if (isMenuOpen() && ev.getX() < getWidth() - getScrollX() && Math.abs(ev.getX() - downX) < touchSlop) {
                    smoothClose();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            // With swiping off, touches get plain ViewGroup handling.
            return super.onTouchEvent(ev);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Returning true on down is needed to keep receiving this gesture's moves and up.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Covers gestures that reach here without interception, such as when no child took
                // the down event.
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // A finger moving left raises scrollX by the same distance, clamped to
                    // 0..menuWidth: scrollX 50 with the finger going from x 200 to 170 gives 80.
                    int target = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Pixels per second, capped at maxVelocity; negative means a leftward fling.
                velocityTracker.computeCurrentVelocity(1000, maxVelocity);
                float velocity = velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (dragging) {
                    // A leftward fling faster than 1000 px/s opens, a rightward one faster than
                    // 1000 closes, and a slower release opens only past half the menu: with a 120
                    // px menu, scrollX 61 opens and 60 closes.
                    boolean open = velocity < -1000 || (velocity <= 1000 && getScrollX() > menuWidth / 2);
                    if (open) {
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                } else if (isMenuOpen() && ev.getX() < getWidth() - getScrollX()) {
                    // A tap on the visible content of an open row closes it, as the intercept path
                    // does.
                    smoothClose();
                }
                // Reset so the next gesture starts undecided.
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the Scroller's next position and asks for another frame until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Dropping the static reference when the row leaves the window stops a removed row from
        // being closed later through it and lets it be freed.
        if (openLayout == this) {
            openLayout = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children get margin-aware params, which onLayout relies on when it casts the content's
        // params.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes the framework convert them with generateLayoutParams, so
        // the cast in onLayout holds.
        return p instanceof MarginLayoutParams;
    }
}
