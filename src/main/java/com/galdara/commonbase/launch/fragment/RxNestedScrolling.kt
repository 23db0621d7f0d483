/*
 * Holds one process-wide scroll offset, which reset sets back to zero.
 */
package com.galdara.commonbase.launch.fragment

/**
 * 容器页内元素页共享的嵌套滑动位置；每个新的容器页从顶部开始
 */
object RxNestedScrolling {
    /**
     * 当前元素页已滑动的距离（px）
     */
    var scrollY = 0

    fun reset() {
        scrollY = 0
    }
}
