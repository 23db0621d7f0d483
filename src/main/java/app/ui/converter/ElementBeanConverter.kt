/*
 * Turns an element's style flags and size names into pixel values for layout, converting each dp
 * amount with DensityUtils.
 */
package app.ui.converter

import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.element.MyElementCommonBean
import com.galdara.commonbase.baselib.utils.DensityUtils

/**
 * ElementCommonBean → MyElementCommonBean
 */
object ElementBeanConverter {
    fun convertToMyElement(bean: ElementCommonBean): MyElementCommonBean {
        // The flags are nullable, so only true turns on the 12 dp spacing; false and null both
        // give 0.
        val marginTop = if (bean.marginTop == true) DensityUtils.dpToPx(12f) else 0
        val marginHorizontal = if (bean.horizontalMargin == true) DensityUtils.dpToPx(12f) else 0
        // Inner padding is 12 dp when the horizontal margin is on and 16 dp otherwise.
        val padding = if (bean.horizontalMargin == true) DensityUtils.dpToPx(12f) else DensityUtils.dpToPx(16f)
        // Any unknown or null size name gives square corners.
        val roundTop = when (bean.roundTop) {
            "small" -> DensityUtils.dpToPx(4f)
            "medium" -> DensityUtils.dpToPx(8f)
            "large" -> DensityUtils.dpToPx(16f)
            else -> 0
        }
        val roundBottom = when (bean.roundBottom) {
            "small" -> DensityUtils.dpToPx(4f)
            "medium" -> DensityUtils.dpToPx(8f)
            "large" -> DensityUtils.dpToPx(16f)
            else -> 0
        }
        // Every value except "none", null included, shows the divider. A "weak" divider is inset
        // by the padding, so with horizontalMargin true it starts 12 dp in.
        val showDivider = bean.topSplit != "none"
        val leftDivider = if (bean.topSplit == "weak") padding else 0
        return MyElementCommonBean(
            marginTop = marginTop,
            marginHorizontal = marginHorizontal,
            padding = padding,
            roundTop = roundTop,
            roundBottom = roundBottom,
            showTopDivider = showDivider,
            topDividerLeft = leftDivider
        )
    }
}
