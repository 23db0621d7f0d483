// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (served by no registry here).
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate,
    FixedFront
}
