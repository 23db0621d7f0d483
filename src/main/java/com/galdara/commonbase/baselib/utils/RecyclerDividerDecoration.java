/*
 * getItemOffsets reserves the gap, and in the coloured variant onDraw paints it beneath the items.
 * Both methods apply the same test, adapter position below itemCount - 1, so the reserved space
 * and the painted bar cover the same items.
 */
package com.galdara.commonbase.baselib.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Space of a given height (px) below every item of a vertical list but the last, filled with a
 * colour when one is given, inset from the left by marginLeft (px).
 */
public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {
    private final int height;
    private final int marginLeft;
    /**
     * Null for the height-only constructor, which makes onDraw skip painting, so the gap shows the
     * list's background.
     */
    private final Paint paint;

    public RecyclerDividerDecoration(int height) {
        this.height = height;
        this.marginLeft = 0;
        this.paint = null;
    }

    public RecyclerDividerDecoration(int height, int color, int marginLeft) {
        this.height = height;
        this.marginLeft = marginLeft;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view with no adapter position, such as one being removed, gets no offset.
        int position = parent.getChildAdapterPosition(view);
        // A null adapter gives a count of 0, so no item qualifies.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Only the bottom offset is set: with 5 items, positions 0 to 3 get height px below them
        // and position 4 gets 0.
        outRect.set(0, 0, 0, position != RecyclerView.NO_POSITION && position < count - 1 ? height : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // The bar spans the list's inner width, shortened on the left by marginLeft.
        int left = parent.getPaddingLeft() + marginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            // Starts below the child's bottom margin, which is where the reserved offset sits in a
            // vertical layout.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
