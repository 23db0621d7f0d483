/*
 * Holds pixel style values already computed for a component container. Each constructor argument
 * is copied once into a read-only property under a new name.
 */
package com.galdara.commonbase.baselib.bean.element

/**
 * ElementCommonBean 换算后的样式值（px），由 ElementBeanConverter 生成
 */
class MyElementCommonBean(
    marginTop: Int,
    marginHorizontal: Int,
    padding: Int,
    roundTop: Int,
    roundBottom: Int,
    showTopDivider: Boolean?,
    topDividerLeft: Int
) {
    val containerMarginTop: Int = marginTop
    val containerMarginHorizontal: Int = marginHorizontal
    val contentHorizontalPadding: Int = padding
    val cornerTopRadius: Int = roundTop
    val cornerBottomRadius: Int = roundBottom
    /**
     * Nullable, so a third state besides shown and hidden passes through unchanged.
     */
    val isShowTopSplit: Boolean? = showTopDivider
    val topSplitMargin: Int = topDividerLeft
}
