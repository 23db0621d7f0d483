// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (served by no registry here): the refresh layout as its
// listeners get it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();
}
