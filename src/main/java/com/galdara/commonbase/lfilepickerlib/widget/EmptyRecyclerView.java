/*
 * Shows or hides a separate placeholder view depending on whether the attached adapter has any
 * items. setAdapter moves one shared data observer from the old adapter to the new one, and the
 * observer, setAdapter and setEmptyView all call updateEmptyView, the one place where the
 * placeholder's visibility is changed.
 */
package com.galdara.commonbase.lfilepickerlib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 提供空占位视图的RecyclerView
 */
public class EmptyRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public EmptyRecyclerView(Context context) {
        super(context);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //空视图，在没有数据时显示
    private View emptyView;

    /**
     * Does nothing until both an empty view and an adapter are set. Otherwise the placeholder is
     * GONE for one or more items and VISIBLE for zero, so whichever of setEmptyView or setAdapter
     * comes second brings it up to date.
     */
    private void updateEmptyView() {
        if (emptyView != null && getAdapter() != null) {
            emptyView.setVisibility(getAdapter().getItemCount() > 0 ? GONE : VISIBLE);
        }
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Unregistering from the old adapter first stops it from toggling this view's placeholder
        // after it has been replaced.
        RecyclerView.Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(adapterObserver);
        }
        // Run here as well so the placeholder matches the new adapter at once, e.g. VISIBLE for an
        // adapter with 0 items.
        updateEmptyView();
    }

    /**
     * The empty view is re-evaluated on notifyDataSetChanged and on item-range inserts and
     * removals.
     */
    androidx.recyclerview.widget.RecyclerView.AdapterDataObserver adapterObserver = new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }
    };
}
