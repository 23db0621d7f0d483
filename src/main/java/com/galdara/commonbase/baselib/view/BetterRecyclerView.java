/*
 * A RecyclerView that will not take over a touch gesture until the finger has moved past a slop
 * distance along an axis its layout manager can scroll. Down and pointer-down events record which
 * pointer to follow and where it started. Move events measure from that start, and only then pass
 * to RecyclerView's own interception. The local slop follows the constant given to
 * setScrollingTouchSlop.
 */
package com.galdara.commonbase.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 只有在可滚动方向上的滑动距离超过触摸阈值时才拦截触摸事件的RecyclerView
 */
public class BetterRecyclerView extends RecyclerView {
    /**
     * Sentinel value for no current active pointer.
     * Used by {@link #activePointerId}.
     */
    private static final int INVALID_POINTER = -1;

    /**
     * Pixels a move must exceed on an axis before interception is considered.
     */
    private int touchSlop;

    public BetterRecyclerView(Context context) {
        this(context, null);
    }

    public BetterRecyclerView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BetterRecyclerView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The scaled touch slop is the value TOUCH_SLOP_DEFAULT selects, so the local slop and the
        // base class agree from construction.
        this.touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * The id of the pointer we're tracking.
     * Set from the ACTION_DOWN event and from any subsequent ACTION_POINTER_DOWN event.
     */
    private int activePointerId = INVALID_POINTER;

    /**
     * Start point of the tracked pointer. It is set only on down and pointer-down, so dx and dy
     * are measured from where the pointer went down, not from the previous move.
     */
    private int lastX;
    private int lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        final int pointerIndex = MotionEventCompat.getActionIndex(event);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, e.g. 10.6 becomes 11.
                lastX = (int) (event.getX() + 0.5f);
                lastY = (int) (event.getY() + 0.5f);
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                // A newly pressed finger takes over tracking.
                activePointerId = MotionEventCompat.getPointerId(event, pointerIndex);
                lastX = (int) (MotionEventCompat.getX(event, pointerIndex) + 0.5f);
                lastY = (int) (MotionEventCompat.getY(event, pointerIndex) + 0.5f);
                return super.onInterceptTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // If the tracked pointer is gone from this event, the gesture is not intercepted.
                final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(event, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(event, index) + 0.5f);
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - lastX;
                    final int dy = y - lastY;
                    boolean startScroll = false;
                    // A layout manager must be set before touches arrive, since it is read here
                    // without a check.
                    final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                    // Example, slop 8, dx 12, dy 20: a horizontal-only list does not start,
                    // because |dx| < |dy|. A list that also scrolls vertically does start.
                    if (canScrollHorizontally && Math.abs(dx) > touchSlop &&
                            (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                        startScroll = true;
                    }
                    if (canScrollVertically && Math.abs(dy) > touchSlop &&
                            (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                        startScroll = true;
                    }
                    // Even past the slop, the base class still decides.
                    return startScroll && super.onInterceptTouchEvent(event);
                }
                return super.onInterceptTouchEvent(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Other constants leave touchSlop unchanged, although the base class has already received
        // them.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }
}
