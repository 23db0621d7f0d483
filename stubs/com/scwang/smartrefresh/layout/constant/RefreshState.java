// Stand-in for SmartRefreshLayout 1.x's RefreshState (served by no registry here): the states a refresh layout
// tells its header and footer.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    PullUpToLoad,
    PullDownCanceled,
    ReleaseToRefresh,
    ReleaseToLoad,
    LoadReleased,
    Refreshing,
    Loading,
    RefreshFinish
}
