/*
 * Collects the style keys that name element layouts, so code compares against one constant instead
 * of repeating the string.
 */
package app.ui.element

/**
 * 元素样式字符串集中管理
 */
object ElementTypes {

    /**
     * These values are matched as exact strings, so the hyphens and underscores must stay as
     * written.
     */
    object ElementStyleKeys {
        const val viewDivider = "view_divider"      //分隔线
        const val headerNav = "header-nav"
        const val transformersBase = "transformers-base"
        const val transformersPlus = "transformers-plus"
        const val transformersGrid = "transformers-grid"
        const val bannerBase = "banner-base"
        const val imageTextBase = "imagetext-base"
        const val imageTextBg = "imagetext-bg"
        const val notifyBase = "notify-base"
        const val informationSlide = "information-slide"
        const val informationFixed = "information-fixed"
        const val informationFlow = "information-flow"
        const val consumerBase = "consumer-base"
        const val usercenterBase = "usercenter-base"
        const val indicatorView = "indicator_view"
        const val searchView = "search_view"
    }
}
