// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, served by no registry here): pulling the
// content past its top or bottom runs the refresh or load-more listener, the finish calls bring it back, and
// each step is a RefreshState change told to a RefreshHeader or RefreshFooter child. Only what the app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    /** Header (> 0) or footer (< 0) offset in px. */
    private int spinner;

    private float dragRate = 0.5f;
    private float headerMaxDragRate = 2.5f;
    private int reboundDuration = 300;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean enableOverScrollDrag;
    private boolean noMoreData;

    private RefreshState state = RefreshState.None;
    private long stateTime;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;

    private ValueAnimator animator;
    private boolean touching;
    private boolean dragging;
    private boolean draggingDown;
    private float downX;
    private float downY;
    private float dragStartY;
    private boolean wasAtTop = true;
    private boolean wasAtBottom;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onContentScrolled;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // In this stub the attrs go only to FrameLayout. None of the library's srl XML attributes
        // are read, so refresh settings made in a layout file take effect only through the setters
        // below.
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This stub sorts children by type only. A plain view after the first is kept but never
        // placed or moved, and any number of children is accepted. The library instead throws when
        // it is given more than three children.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        place();
    }

    /** Header above the top, footer below the bottom, both moved in by the spinner; the content moves along. */
    private void place() {
        if (header != null) {
            header.getView().setTranslationY(Math.max(spinner, 0) - header.getView().getHeight());
        }
        if (footer != null) {
            footer.getView().setTranslationY(getHeight() + Math.min(spinner, 0));
        }
        if (content != null) {
            content.setTranslationY(spinner > 0 && !enableHeaderTranslationContent ? 0 : spinner);
        }
    }

    /** The header's (down) or footer's height, or 100 / 60 dp where there is none. */
    private int height(boolean down) {
        // With no RefreshHeader or RefreshFooter child, this stub shows nothing and only falls
        // back to these default heights. The library adds a default header and footer of its own
        // when the layout has none.
        View part = down ? (header != null ? header.getView() : null) : (footer != null ? footer.getView() : null);
        return part != null && part.getHeight() > 0 ? part.getHeight() : DensityUtil.dp2px(down ? 100 : 60);
    }

    private int maxDrag(boolean down) {
        return (int) (height(down) * (down ? Math.max(1f, headerMaxDragRate) : 2.5f));
    }

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        place();
        if (value >= 0 && multiPurposeListener != null) {
            int height = height(true);
            multiPurposeListener.onHeaderMoving(header, isDragging, value * 1f / height, value, height, maxDrag(true));
        }
    }

    /** Animates the spinner to target, then runs end (unless another animation took over). */
    private void animateSpinner(int target, Runnable end) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        if (spinner == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        animator = ValueAnimator.ofInt(spinner, target).setDuration(reboundDuration);
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator a) {
                    end.run();
                }
            });
        }
        animator.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old != newState) {
            state = newState;
            stateTime = SystemClock.uptimeMillis();
            if (header != null) {
                header.onStateChanged(this, old, newState);
            }
            if (footer != null) {
                footer.onStateChanged(this, old, newState);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            downX = e.getX();
            downY = e.getY();
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = e.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (state == RefreshState.None && Math.abs(dy) > Math.max(slop, Math.abs(e.getX() - downX))
                    && (dy > 0 ? (enableRefresh || enableOverScrollDrag) && !canScroll(-1)
                    : (enableLoadMore || enableOverScrollDrag) && !canScroll(1))) {
                dragging = true;
                draggingDown = dy > 0;
                dragStartY = e.getY();
                // A running animation stops where it is, and the children lose the gesture from here on.
                animateSpinner(spinner, null);
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                return true;
            }
        }
        if (dragging) {
            if (action == MotionEvent.ACTION_MOVE) {
                float moved = (e.getY() - dragStartY) * dragRate;
                moveSpinner((int) (draggingDown ? Math.min(Math.max(moved, 0), maxDrag(true))
                        : Math.max(Math.min(moved, 0), -maxDrag(false))), true);
                if (spinner > 0 && enableRefresh) {
                    setState(spinner >= height(true) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else if (spinner < 0 && enableLoadMore) {
                    setState(canLoadMore() && -spinner >= height(false)
                            ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                touching = false;
                if (state == RefreshState.ReleaseToRefresh || state == RefreshState.ReleaseToLoad) {
                    start(state == RefreshState.ReleaseToRefresh);
                } else {
                    if (state == RefreshState.PullDownToRefresh) {
                        setState(RefreshState.PullDownCanceled);
                    }
                    animateSpinner(0, () -> setState(RefreshState.None));
                }
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        // The gesture is kept even over content that takes no touches, so it can still be pulled.
        return super.dispatchTouchEvent(e) || (action == MotionEvent.ACTION_DOWN
                && (enableRefresh || enableLoadMore || enableOverScrollDrag));
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && (enableLoadMoreWhenContentNotFull || canScroll(-1) || canScroll(1));
    }

    /** Refreshing or loading begins: the header or footer is held shown and the listener runs. */
    private void start(boolean refresh) {
        RefreshInternal part = refresh ? header : footer;
        int height = height(refresh);
        setState(refresh ? RefreshState.Refreshing : RefreshState.Loading);
        animateSpinner(refresh ? height : -height, null);
        if (part != null) {
            part.onStartAnimator(this, height, maxDrag(refresh));
        }
        if (refresh && multiPurposeListener != null) {
            multiPurposeListener.onHeaderStartAnimator(header, height, maxDrag(true));
        }
        if (refresh && refreshListener != null) {
            refreshListener.onRefresh(this);
        } else if (!refresh && loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            // Nobody to refresh or load: finish right away rather than spin for ever.
            finish(state, 0);
        }
    }

    private RefreshLayout finish(RefreshState from, int delayed) {
        postDelayed(() -> {
            if (state != from) {
                return;
            }
            boolean refresh = from == RefreshState.Refreshing;
            RefreshInternal part = refresh ? header : footer;
            int stay = part != null ? part.onFinish(this, true) : 0;
            if (refresh && multiPurposeListener != null) {
                multiPurposeListener.onHeaderFinish(header, true);
            }
            setState(refresh ? RefreshState.RefreshFinish : RefreshState.None);
            postDelayed(() -> {
                if (!refresh && enableScrollContentWhenLoaded && canScroll(1)) {
                    // What was loaded comes into view where the footer was.
                    findScrollable(content).scrollBy(0, -spinner);
                    moveSpinner(0, false);
                }
                animateSpinner(0, () -> {
                    if (state == RefreshState.RefreshFinish) {
                        setState(RefreshState.None);
                    }
                });
            }, stay);
        }, delayed);
        return this;
    }

    /** Time left until the current state has been shown 300 ms. */
    private int minShownDelay() {
        return (int) Math.max(0, 300 - (SystemClock.uptimeMillis() - stateTime));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    /** Scrolling the content to its end loads more; a fling into an end bounces. */
    private void onContentScrolled() {
        View target = findScrollable(content);
        if (target == null) {
            return;
        }
        boolean atTop = !target.canScrollVertically(-1);
        boolean atBottom = !target.canScrollVertically(1);
        boolean reachedTop = atTop && !wasAtTop;
        boolean reachedBottom = atBottom && !wasAtBottom;
        wasAtTop = atTop;
        wasAtBottom = atBottom;
        if (state != RefreshState.None || dragging || spinner != 0) {
            return;
        }
        if (reachedBottom && !atTop && enableAutoLoadMore && canLoadMore()) {
            start(false);
        } else if (!touching && reachedTop != reachedBottom) {
            animateSpinner(DensityUtil.dp2px(30) * (reachedTop ? 1 : -1), () -> animateSpinner(0, null));
        }
    }

    /** The first shown scrollable view in view, searched from its top-most child; null if none. */
    private static View findScrollable(View view) {
        // In this stub only a ScrollingView counts as scrollable. The library also takes views
        // such as AbsListView, ScrollView and WebView, so a plain ListView or ScrollView as
        // content is treated here as unable to scroll, and it can always be pulled.
        if (view instanceof ScrollingView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View found = child.getVisibility() == VISIBLE ? findScrollable(child) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private boolean canScroll(int direction) {
        View target = findScrollable(content);
        return target != null && target.canScrollVertically(direction);
    }

    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    /** Once set, a load-more listener no longer turns loading more on. */
    public void setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
    }

    public void setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
    }

    /** The app passes only false: the footer never stays shown below the content once there is no more data. */
    public void setEnableFooterFollowWhenLoadFinished(boolean enabled) {
    }

    public void setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
    }

    public void setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
    }

    /** The app passes only true, the default: a fling into an end of the content bounces. */
    public void setEnableOverScrollBounce(boolean enabled) {
    }

    public void setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
    }

    public void setDragRate(float rate) {
        dragRate = rate;
    }

    public void setReboundDuration(int duration) {
        reboundDuration = duration;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore |= !manualLoadMore && listener != null;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finish(RefreshState.Refreshing, minShownDelay());
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(RefreshState.Refreshing, delayed);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(RefreshState.Loading, minShownDelay());
    }

    public RefreshLayout finishLoadMore(int delayed) {
        return finish(RefreshState.Loading, delayed);
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        setNoMoreData(true);
        return finishLoadMore();
    }
}
