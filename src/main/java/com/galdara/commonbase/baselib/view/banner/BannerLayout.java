/*
 * A horizontal RecyclerView with a PagerSnapHelper shows the pages, and a row of dot views over
 * its bottom edge marks currentIndex. currentIndex moves by two paths, the play task and the
 * scroll listener that reads the settled page after a user swipe, and both repaint the dots. Play
 * runs only while enabled, attached and holding more than one item; apart from the task reposting
 * itself, updatePlaying is the only place that posts it, and the playing flag keeps it from being
 * posted twice.
 */
package com.galdara.commonbase.baselib.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A paged banner: the adapter's items side by side, one page at a time, with dot indicators at
 * the bottom. While auto-playing it moves to the next page every few seconds and wraps to the
 * first; touching it pauses the play.
 */
public class BannerLayout extends FrameLayout {
    /**
     * Delay in milliseconds between automatic turns, and before the first one.
     */
    private static final long PLAY_INTERVAL = 3000;

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final LinearLayout indicatorContainer;
    /**
     * Main-looper handler, so the play task changes views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter<?> adapter;
    private boolean showIndicator = true;
    /**
     * autoPlaying is what the caller asked for; playing records whether the task is really posted.
     */
    private boolean autoPlaying;
    private boolean playing;
    /**
     * Adapter position of the page shown, which is also the highlighted dot.
     */
    private int currentIndex;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            if (count > 1) {
                // Wraps after the last page: with 4 items, index 3 goes to 0.
                currentIndex = (currentIndex + 1) % count;
                if (currentIndex == 0) {
                    // Going back to the first page jumps rather than smooth-scrolling back across
                    // every page.
                    recyclerView.scrollToPosition(0);
                } else {
                    recyclerView.smoothScrollToPosition(currentIndex);
                }
                updateIndicator();
            }
            // Reposts itself every time, until a touch, a detach or updatePlaying removes it.
            handler.postDelayed(this, PLAY_INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Snaps each drag or fling to a whole page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling settles, the fully visible page becomes current, so a manual
                    // swipe keeps the dots and the next automatic step in line; NO_POSITION means
                    // no page is fully shown.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION && position != currentIndex) {
                        currentIndex = position;
                        updateIndicator();
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * Starts again from the first page and rebuilds the dots for the new item count; play starts
     * only if its conditions hold.
     */
    public void setMyAdapter(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        currentIndex = 0;
        rebuildIndicator();
        updatePlaying();
    }

    /**
     * Call after the adapter's data changed: pages, dots and play restart from the first page.
     */
    public void notifyDataChanged(RecyclerView.Adapter<?> adapter) {
        // A different adapter gets the full setup instead.
        if (this.adapter != adapter) {
            setMyAdapter(adapter);
            return;
        }
        adapter.notifyDataSetChanged();
        currentIndex = 0;
        recyclerView.scrollToPosition(0);
        rebuildIndicator();
        updatePlaying();
    }

    public void setShowIndicator(boolean show) {
        showIndicator = show;
        indicatorContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public void setIndicatorMarginBottom(int marginBottom) {
        LayoutParams params = (LayoutParams) indicatorContainer.getLayoutParams();
        params.bottomMargin = marginBottom;
        indicatorContainer.setLayoutParams(params);
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        updatePlaying();
    }

    private int getItemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void updatePlaying() {
        // Requiring attachment keeps a detached banner from posting a task that would hold on to
        // it.
        boolean shouldPlay = autoPlaying && getItemCount() > 1 && isAttachedToWindow();
        // The playing flag prevents a second post while one is pending; a fresh post waits a full
        // interval.
        if (shouldPlay && !playing) {
            handler.postDelayed(playTask, PLAY_INTERVAL);
        } else if (!shouldPlay && playing) {
            handler.removeCallbacks(playTask);
        }
        playing = shouldPlay;
    }

    private void rebuildIndicator() {
        indicatorContainer.removeAllViews();
        int count = getItemCount();
        // Dots are 6 dp: at density 3 that is 18 px, with 9 px side margins and 18 px above and
        // below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            indicatorContainer.addView(dot, params);
        }
        // With no items the row stays hidden even when indicators are on.
        indicatorContainer.setVisibility(showIndicator && count > 0 ? VISIBLE : GONE);
        updateIndicator();
    }

    private void updateIndicator() {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            // A new oval for each dot: opaque white for the current page, half-transparent white
            // for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == currentIndex ? Color.WHITE : 0x80FFFFFF);
            indicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pausing on touch-down keeps an automatic turn from fighting the finger; after the
            // finger lifts, play resumes a full interval later.
            handler.removeCallbacks(playTask);
            playing = false;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            updatePlaying();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes play when the banner is attached to a window again.
        updatePlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the task on detach stops the repeating post from keeping the view alive.
        handler.removeCallbacks(playTask);
        playing = false;
        super.onDetachedFromWindow();
    }
}
