// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.scwang.smartrefresh.layout, served by no registry
// here): the pull-to-refresh / load-more layout as its callers drive it. Only the members the app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    /** Whether pulling the header down refreshes. */
    RefreshLayout setEnableRefresh(boolean enabled);

    /** Whether pulling the footer up loads more; once set, a load-more listener no longer turns it on. */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Whether reaching the end of the content by scrolling starts loading more by itself. */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    /** Whether loading more is possible while the content does not fill the layout. */
    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    /** Whether the content is scrolled to show what was loaded when loading more finishes. */
    RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled);

    /** Whether, with no more data, the footer stays shown below the content after a pull. */
    RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled);

    /** Whether the content moves down with the header. */
    RefreshLayout setEnableHeaderTranslationContent(boolean enabled);

    /** Whether the content can be pulled past its ends even where refreshing or loading is off. */
    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    /** Whether the layout bounces when a fling brings the content to one of its ends. */
    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    /** Farthest the header can be pulled, as a multiple of its height. */
    RefreshLayout setHeaderMaxDragRate(float rate);

    /** How far the header moves per px of finger movement. */
    RefreshLayout setDragRate(float rate);

    /** Duration (ms) of the header or footer springing back. */
    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(int delayed);

    /** Finishes loading more and marks that no more data follows. */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
