// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (served by no registry here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
