// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, served by no registry here): a ViewGroup
// holding a header, the content and a footer from its XML children. Pulling the content past its top or bottom
// shows the header or footer, runs the refresh or load-more listener, and the finish calls
// bring it back; every step is a RefreshState change told to the header and footer. Only what the app calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.ScrollingView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** Shortest time (ms) refreshing or loading stays shown when finished without a delay. */
    private static final int MIN_SHOWN = 300;

    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    /** Header (> 0) or footer (< 0) offset in px. */
    private int spinner;
    private int headerHeight;
    private int footerHeight;
    private int initializedHeaderHeight = -1;
    private int initializedFooterHeight = -1;

    private float dragRate = 0.5f;
    private float headerMaxDragRate = 2.5f;
    private int reboundDuration = 300;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean enableFooterFollowWhenLoadFinished;
    private boolean enableHeaderTranslationContent = true;
    private boolean enableOverScrollDrag;
    private boolean enableOverScrollBounce = true;
    private boolean noMoreData;

    private RefreshState state = RefreshState.None;
    private long stateStartTime;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RefreshKernel kernel = () -> this;
    private final int touchSlop;
    private ValueAnimator animator;
    private boolean touching;
    private boolean dragging;
    private boolean draggingDown;
    private float downX;
    private float downY;
    private float dragStartY;
    private View touchTarget;
    private View scrolledTarget;
    private boolean targetAtTop;
    private boolean targetAtBottom;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::onContentScrolled;
    private final RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            onContentScrolled();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children: header, content, footer ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        List<View> plain = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && footer == null) {
                footer = (RefreshFooter) child;
            } else {
                plain.add(child);
            }
        }
        // Children that are no header or footer by type: three are header, content, footer; of two, the
        // one not given by type is made the header (first) or the footer (second); one is the content.
        if (plain.size() >= 3) {
            if (header == null) {
                header = new ViewWrapper(plain.get(0));
            }
            content = plain.get(1);
            if (footer == null) {
                footer = new ViewWrapper(plain.get(2));
            }
        } else if (plain.size() == 2) {
            if (header == null) {
                header = new ViewWrapper(plain.get(0));
                content = plain.get(1);
            } else {
                content = plain.get(0);
                if (footer == null) {
                    footer = new ViewWrapper(plain.get(1));
                }
            }
        } else if (plain.size() == 1) {
            content = plain.get(0);
        }
        if (footer != null && !manualLoadMore) {
            enableLoadMore = true;
        }
        if (header != null && header.getSpinnerStyle() == SpinnerStyle.FixedFront) {
            header.getView().bringToFront();
        }
        if (footer != null && footer.getSpinnerStyle() == SpinnerStyle.FixedFront) {
            footer.getView().bringToFront();
        }
    }

    private boolean isHeaderView(View child) {
        return header != null && header.getView() == child;
    }

    private boolean isFooterView(View child) {
        return footer != null && footer.getView() == child;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isHeaderView(child) || isFooterView(child)) {
                int lpHeight = child.getLayoutParams().height;
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        lpHeight >= 0 ? MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        headerHeight = header != null && header.getView().getMeasuredHeight() > 0
                ? header.getView().getMeasuredHeight() : DensityUtil.dp2px(100);
        footerHeight = footer != null && footer.getView().getMeasuredHeight() > 0
                ? footer.getView().getMeasuredHeight() : DensityUtil.dp2px(60);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (isHeaderView(child)) {
                child.layout(left, top - h, left + w, top);
            } else if (isFooterView(child)) {
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.layout(left + lp.leftMargin, top + lp.topMargin, left + lp.leftMargin + w, top + lp.topMargin + h);
            }
        }
        if (header != null && initializedHeaderHeight != headerHeight) {
            initializedHeaderHeight = headerHeight;
            header.onInitialized(kernel, headerHeight, headerMaxDrag());
        }
        if (footer != null && initializedFooterHeight != footerHeight) {
            initializedFooterHeight = footerHeight;
            footer.onInitialized(kernel, footerHeight, footerMaxDrag());
        }
        if (scrolledTarget == null && content != null) {
            // Where the content's scrollable view starts, so its first scroll can already reach an end.
            scrolledTarget = findScrollTarget(content, Float.NaN, Float.NaN);
            targetAtTop = !canScroll(scrolledTarget, -1);
            targetAtBottom = !canScroll(scrolledTarget, 1);
        }
        applySpinner();
    }

    private int headerMaxDrag() {
        return (int) (headerHeight * Math.max(1f, headerMaxDragRate));
    }

    private int footerMaxDrag() {
        return (int) (footerHeight * 2.5f);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    // ---- moving the header / footer ----

    /** Places header, content and footer for the current spinner. */
    private void applySpinner() {
        int down = Math.max(spinner, 0);
        int up = Math.min(spinner, 0);
        float contentOffset = 0;
        if (header != null) {
            boolean fixed = header.getSpinnerStyle() == SpinnerStyle.FixedFront;
            header.getView().setTranslationY(fixed ? (down > 0 ? header.getView().getHeight() : 0) : down);
            if (!fixed && enableHeaderTranslationContent) {
                contentOffset += down;
            }
        } else {
            contentOffset += down;
        }
        if (footer != null) {
            boolean fixed = footer.getSpinnerStyle() == SpinnerStyle.FixedFront;
            footer.getView().setTranslationY(fixed ? (up < 0 ? -footer.getView().getHeight() : 0) : up);
            if (!fixed) {
                contentOffset += up;
            }
        } else {
            contentOffset += up;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isHeaderView(child) && !isFooterView(child)) {
                child.setTranslationY(contentOffset);
            }
        }
    }

    private void moveSpinner(int value, boolean isDragging) {
        int old = spinner;
        spinner = value;
        applySpinner();
        if (header != null && (value > 0 || old > 0)) {
            int offset = Math.max(value, 0);
            float percent = offset * 1f / headerHeight;
            header.onMoving(isDragging, percent, offset, headerHeight, headerMaxDrag());
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderMoving(header, isDragging, percent, offset, headerHeight, headerMaxDrag());
            }
        }
        if (footer != null && (value < 0 || old < 0)) {
            int offset = -Math.min(value, 0);
            footer.onMoving(isDragging, offset * 1f / footerHeight, offset, footerHeight, footerMaxDrag());
        }
    }

    /** Animates the spinner to target, then runs end (unless another animation took over). */
    private void animateSpinner(int target, Runnable end) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        if (spinner == target) {
            if (end != null) {
                end.run();
            }
            return;
        }
        ValueAnimator anim = ValueAnimator.ofInt(spinner, target);
        anim.setDuration(reboundDuration);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (animator == anim) {
                    animator = null;
                    if (end != null) {
                        end.run();
                    }
                }
            }
        });
        animator = anim;
        anim.start();
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        stateStartTime = SystemClock.uptimeMillis();
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
        if (footer != null) {
            footer.onStateChanged(this, old, newState);
        }
    }

    // ---- touch ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            dragging = false;
            downX = e.getX();
            downY = e.getY();
            touchTarget = content == null ? null : findScrollTarget(content,
                    e.getX() - content.getLeft() - content.getTranslationX(),
                    e.getY() - content.getTop() - content.getTranslationY());
        } else if (action == MotionEvent.ACTION_MOVE && !dragging) {
            float dy = e.getY() - downY;
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(e.getX() - downX)
                    && (dy > 0 ? canPullDown() : canPullUp())) {
                dragging = true;
                draggingDown = dy > 0;
                dragStartY = e.getY();
                if (animator != null) {
                    animator.removeAllListeners();
                    animator.cancel();
                    animator = null;
                }
                // The children lose the gesture from here on.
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
                int value = draggingDown ? Math.min((int) Math.max(0, moved), headerMaxDrag())
                        : Math.max((int) Math.min(0, moved), -footerMaxDrag());
                moveSpinner(value, true);
                updateDragState();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                dragging = false;
                touching = false;
                releaseSpinner();
            }
            return true;
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        boolean handled = super.dispatchTouchEvent(e);
        // The gesture is kept even over content that takes no touches, so it can still be pulled.
        return handled || (action == MotionEvent.ACTION_DOWN
                && (enableRefresh || enableLoadMore || enableOverScrollDrag));
    }

    private boolean canPullDown() {
        return state == RefreshState.None && (enableRefresh || enableOverScrollDrag)
                && !canScroll(touchTarget, -1);
    }

    private boolean canPullUp() {
        return state == RefreshState.None && (enableLoadMore || enableOverScrollDrag)
                && !canScroll(touchTarget, 1);
    }

    private boolean canLoadMore(View target) {
        return enableLoadMore && !noMoreData
                && (enableLoadMoreWhenContentNotFull || canScroll(target, -1) || canScroll(target, 1));
    }

    private void updateDragState() {
        if (spinner > 0 && enableRefresh) {
            setState(spinner >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (spinner < 0 && enableLoadMore) {
            setState(canLoadMore(touchTarget) && -spinner >= footerHeight
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void releaseSpinner() {
        switch (state) {
            case ReleaseToRefresh:
                setState(RefreshState.RefreshReleased);
                if (header != null) {
                    header.onReleased(this, headerHeight, headerMaxDrag());
                }
                animateSpinner(headerHeight, this::startRefreshing);
                break;
            case ReleaseToLoad:
                setState(RefreshState.LoadReleased);
                if (footer != null) {
                    footer.onReleased(this, footerHeight, footerMaxDrag());
                }
                animateSpinner(-footerHeight, this::startLoading);
                break;
            case PullDownToRefresh:
                setState(RefreshState.PullDownCanceled);
                animateSpinner(0, () -> setState(RefreshState.None));
                break;
            case PullUpToLoad:
                setState(RefreshState.PullUpCanceled);
                animateSpinner(footerFollows() ? -footerHeight : 0, () -> setState(RefreshState.None));
                break;
            default:
                animateSpinner(0, null);
        }
    }

    private boolean footerFollows() {
        return noMoreData && enableFooterFollowWhenLoadFinished;
    }

    private void startRefreshing() {
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.onStartAnimator(this, headerHeight, headerMaxDrag());
            if (multiPurposeListener != null) {
                multiPurposeListener.onHeaderStartAnimator(header, headerHeight, headerMaxDrag());
            }
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            // Nobody to refresh: finish right away rather than spin for ever.
            finishRefresh(0);
        }
    }

    private void startLoading() {
        setState(RefreshState.Loading);
        if (footer != null) {
            footer.onStartAnimator(this, footerHeight, footerMaxDrag());
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore(0);
        }
    }

    // ---- scrolling content: auto load more, bounce ----

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        View target = findScrollTarget(content, Float.NaN, Float.NaN);
        if (target instanceof RecyclerView) {
            // A list tells its scrolls directly too, also where no frame is drawn.
            ((RecyclerView) target).removeOnScrollListener(recyclerScrollListener);
            ((RecyclerView) target).addOnScrollListener(recyclerScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private void onContentScrolled() {
        View target = touchTarget != null && touchTarget.isShown() ? touchTarget
                : findScrollTarget(content, Float.NaN, Float.NaN);
        if (target == null) {
            return;
        }
        boolean atTop = !canScroll(target, -1);
        boolean atBottom = !canScroll(target, 1);
        // Only a change of the same view's ends counts (the listener hears every scroll in the window).
        boolean sameTarget = target == scrolledTarget;
        boolean reachedTop = sameTarget && atTop && !targetAtTop;
        boolean reachedBottom = sameTarget && atBottom && !targetAtBottom;
        scrolledTarget = target;
        targetAtTop = atTop;
        targetAtBottom = atBottom;
        if (state == RefreshState.None && !dragging && spinner < 0 && footerFollows() && !atBottom) {
            // The footer left below the content goes once the content is scrolled back up.
            moveSpinner(0, false);
        }
        if (state != RefreshState.None || dragging || spinner != 0) {
            return;
        }
        if (reachedBottom && enableAutoLoadMore && canLoadMore(target) && canScroll(target, -1)) {
            setState(RefreshState.LoadReleased);
            animateSpinner(-footerHeight, this::startLoading);
        } else if (!touching && enableOverScrollBounce && (reachedTop || reachedBottom) && !(atTop && atBottom)) {
            // A fling that ran into an end carries the layout a little past it and back.
            int bounce = DensityUtil.dp2px(30) * (reachedTop ? 1 : -1);
            animateSpinner(bounce, () -> animateSpinner(0, null));
        }
    }

    private static boolean isScrollable(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView;
    }

    /** The scrollable view under (x, y) of view (or its first shown one when x is NaN), else view. */
    private static View findScrollTarget(View view, float x, float y) {
        if (view == null || isScrollable(view) || !(view instanceof ViewGroup)) {
            return view;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
            float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
            boolean inside = Float.isNaN(x) || (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight());
            if (inside) {
                View found = findScrollTarget(child, cx, cy);
                if (found != null && (isScrollable(found) || found.canScrollVertically(-1) || found.canScrollVertically(1))) {
                    return found;
                }
            }
        }
        return view;
    }

    private boolean canScroll(View target, int direction) {
        View view = target != null ? target : content;
        return view != null && view.canScrollVertically(direction);
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        enableFooterFollowWhenLoadFinished = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        applySpinner();
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) {
        enableOverScrollBounce = enabled;
        return this;
    }

    @Override
    public RefreshLayout setHeaderMaxDragRate(float rate) {
        headerMaxDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        if (noMoreData && state == RefreshState.Loading) {
            return finishLoadMoreWithNoMoreData();
        }
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            if (footer != null) {
                footer.setNoMoreData(noMoreData);
            }
            if (!noMoreData && state == RefreshState.None && spinner < 0) {
                animateSpinner(0, null);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    /** Time left until the current state has been shown MIN_SHOWN ms. */
    private int minShownDelay() {
        long shown = SystemClock.uptimeMillis() - stateStartTime;
        return (int) Math.max(0, MIN_SHOWN - shown);
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(minShownDelay());
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        handler.postDelayed(() -> {
            if (state != RefreshState.Refreshing) {
                return;
            }
            int stay = 0;
            if (header != null) {
                stay = header.onFinish(this, true);
                if (multiPurposeListener != null) {
                    multiPurposeListener.onHeaderFinish(header, true);
                }
            }
            setState(RefreshState.RefreshFinish);
            handler.postDelayed(() -> animateSpinner(0, () -> {
                if (state == RefreshState.RefreshFinish) {
                    setState(RefreshState.None);
                }
            }), Math.max(0, stay));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(minShownDelay());
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, false);
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(minShownDelay(), true);
    }

    private RefreshLayout finishLoadMore(int delayed, boolean thenNoMoreData) {
        handler.postDelayed(() -> {
            if (state != RefreshState.Loading) {
                if (thenNoMoreData) {
                    setNoMoreData(true);
                }
                return;
            }
            int stay = footer != null ? footer.onFinish(this, true) : 0;
            setState(RefreshState.LoadFinish);
            if (thenNoMoreData) {
                setNoMoreData(true);
            }
            handler.postDelayed(() -> {
                int target = footerFollows() ? -footerHeight : 0;
                View scrollTarget = findScrollTarget(content, Float.NaN, Float.NaN);
                if (target == 0 && enableScrollContentWhenLoaded && canScroll(scrollTarget, 1)) {
                    // What was loaded comes into view where the footer was.
                    int distance = -spinner;
                    moveSpinner(0, false);
                    if (scrollTarget instanceof AbsListView) {
                        ((AbsListView) scrollTarget).scrollListBy(distance);
                    } else {
                        scrollTarget.scrollBy(0, distance);
                    }
                    setState(RefreshState.None);
                } else {
                    animateSpinner(target, () -> {
                        if (state == RefreshState.LoadFinish) {
                            setState(RefreshState.None);
                        }
                    });
                }
            }, Math.max(0, stay));
        }, Math.max(0, delayed));
        return this;
    }

    /** Header or footer given as a plain view: shown and moved, told nothing. */
    private static class ViewWrapper implements RefreshHeader, RefreshFooter {
        private final View view;

        ViewWrapper(View view) {
            this.view = view;
        }

        @Override
        public View getView() {
            return view;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
        }

        @Override
        public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        }

        @Override
        public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public int onFinish(RefreshLayout refreshLayout, boolean success) {
            return 0;
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return false;
        }
    }
}
