// Stand-in for SmartRefreshLayout 1.x's RefreshKernel (served by no registry here): the app's headers and
// footers take it in onInitialized and use none of it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
}
