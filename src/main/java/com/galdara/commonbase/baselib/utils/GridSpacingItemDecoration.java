/*
 * Adds spacing around items in a grid RecyclerView of spanCount columns, splitting each gap
 * between neighbouring items so every column keeps the same width.
 */
package com.galdara.commonbase.baselib.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The column comes from the adapter position modulo spanCount, which assumes each item
        // takes one span.
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right
            // 10, 20, 30, so both outer edges and every inner gap (10 + 20) are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;

        } else {

            // With spanCount 3 and spacing 30, lefts are 0, 10, 20 and rights 20, 10, 0, giving
            // inner gaps of 30 and outer edges of 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Only rows after the first get top spacing.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
