// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle (com.scwang.smartrefresh.layout, served by no registry
// here): how a header or footer moves while pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Slides in with the content, which moves along. */
    Translate,
    /** Stays in front of the content, which does not move. */
    FixedFront
}
