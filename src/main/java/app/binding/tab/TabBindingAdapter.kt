/*
 * Binding adapter that recolors a SlidingTabLayout's selected text, unselected text and indicator
 * from color strings given in the layout.
 */
package app.binding.tab

import android.text.TextUtils
import androidx.databinding.BindingAdapter
import com.flyco.tablayout.SlidingTabLayout
import com.galdara.commonbase.baselib.utils.ColorUtils

object TabBindingAdapter {
    /**
     * Tab 颜色修改
     */
    @JvmStatic
    @BindingAdapter(
        value = ["onTextSelectColor", "onTextUnSelectColor", "onIndicatorColor"],
        requireAll = false
    )
    fun setTabColors(
        tabLayout: SlidingTabLayout?,
        textSelectColor: String?,
        textUnSelectColor: String?,
        indicatorColor: String?
    ) {
        // Each color is applied independently and only when its string is non-empty, so omitted
        // attributes leave the current colors in place. A null tab layout turns every call into a
        // no-op.
        if (!TextUtils.isEmpty(textSelectColor)) {
            tabLayout?.setTextSelectColor(ColorUtils.parseColor(textSelectColor!!))
        }

        if (!TextUtils.isEmpty(textUnSelectColor)) {
            tabLayout?.setTextUnselectColor(ColorUtils.parseColor(textUnSelectColor!!))
        }

        if (!TextUtils.isEmpty(indicatorColor)) {
            tabLayout?.setIndicatorColor(ColorUtils.parseColor(indicatorColor!!))
        }
    }
}
