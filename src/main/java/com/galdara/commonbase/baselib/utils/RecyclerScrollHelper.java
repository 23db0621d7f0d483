/*
 * Scrolls a LinearLayoutManager list so that a given adapter position ends up at the top edge.
 * Each method compares the target with the visible range: a target before it goes through
 * scrollToPosition, a visible one is scrolled by its child's top offset, and one past it is pinned
 * with scrollToPositionWithOffset(position, 0). The two pending variants also record the target
 * and a pending flag in static fields.
 */
package com.galdara.commonbase.baselib.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollHelper {


    /**
     * Last target recorded by the pending variants.
     */
    private static int targetPosition;
    /**
     * Set to true when the target lay past the last visible item; nothing in this class sets it
     * back.
     */
    private static boolean pendingScroll;

    public static void scrollToItem(final LinearLayoutManager llm, final RecyclerView rv,
                                    final int position) {
        // 两个关键点，一个是目标项，一个是要置顶的item
        int firstItemPos = llm.findFirstVisibleItemPosition();
        int lastItemPos = llm.findLastVisibleItemPosition();
        if (position <= firstItemPos) {
            rv.scrollToPosition(position);
        } else if (position <= lastItemPos) {
            //scroll the condensed offset, if needed
            rv.scrollBy(0, rv.getChildAt(position - firstItemPos).getTop());
        } else {
            // 利用LLM的这个API赖实现置顶
            llm.scrollToPositionWithOffset(position, 0);
        }
    }


    public static void scrollToItemPending(final LinearLayoutManager llm, final RecyclerView rv,
                                           final int position) {
        targetPosition = position;

        int firstItemPos = llm.findFirstVisibleItemPosition();
        int lastItemPos = llm.findLastVisibleItemPosition();
        if (position <= firstItemPos) {
            rv.scrollToPosition(position);
        } else if (position <= lastItemPos) {
            //scroll the condensed offset, if needed
            rv.scrollToPosition(position);
            // The child index is still worked out from the first visible position read before the
            // scrollToPosition call.
            rv.scrollBy(0, llm.getChildAt(position - firstItemPos).getTop());
        } else {
            llm.scrollToPositionWithOffset(position, 0);
            pendingScroll = true;
        }
    }


    public static void scrollToItemIfVisible(final LinearLayoutManager llm, final RecyclerView rv,
                                             final int position) {
        // With no children laid out there is no offset to measure, so the item is pinned straight
        // away.
        if (rv.getChildCount() == 0) {
            llm.scrollToPositionWithOffset(position, 0);
            return;
        }
        // Positions come from the children actually attached to the view, not from the layout
        // manager.
        final int first = rv.getChildLayoutPosition(rv.getChildAt(0));
        final int last = rv.getChildLayoutPosition(rv.getChildAt(rv.getChildCount() - 1));
        if (position < first) {
            rv.scrollToPosition(position);
        } else if (position <= last) {
            final int targetOffset = position - first;
            // Keeps the index inside the child range so getChildAt gets a valid index.
            if (targetOffset >= 0 && targetOffset < rv.getChildCount()) {
                rv.scrollBy(0, rv.getChildAt(targetOffset).getTop());
            }
        } else {
            llm.scrollToPositionWithOffset(position, 0);
            targetPosition = position;
            pendingScroll = true;
        }
    }


}
