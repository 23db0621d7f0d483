/*
 * Binding adapters for TextView: text color from a resource ID or a color string, compound
 * drawables from resource IDs, and a like count rendered as text by formatCount, which can also be
 * called directly.
 */
package app.binding.text

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.galdara.commonbase.baselib.utils.ColorUtils
import com.galdara.commonbase.baselib.utils.LogUtils
import com.galdara.commonbase.baselib.utils.ResourceUtils
import com.galdara.commonbase.baselib.utils.TextDrawableUtils

object TextBindingAdapter {

    @JvmStatic
    @BindingAdapter(value = ["onTextColor"], requireAll = false)
    fun setTextColorRes(view: TextView?, colorRes: Int) {
        // colorRes is resolved through ResourceUtils.getColor, so it is a resource ID, not a color
        // value.
        if (view != null) view.setTextColor(ResourceUtils.getColor(colorRes))
    }

    /**
     * 加载资源Drawable
     * @param leftResId
     * @param topResId
     * @param rightResId
     * @param bottomResId
     */
    @JvmStatic
    @BindingAdapter(
        value = ["onDrawableLeft", "onDrawableTop", "onDrawableRight", "onDrawableBottom"],
        requireAll = false
    )
    fun setDrawables(
        view: TextView?,
        leftResId: Int,
        topResId: Int,
        rightResId: Int,
        bottomResId: Int
    ) {
        view?.let {
            // Zero means the attribute was omitted, so that side keeps its current drawable; each
            // side is set independently.
            if (leftResId != 0) {
                TextDrawableUtils.setLeftDrawable(view, leftResId)
            }
            if (topResId != 0) {
                TextDrawableUtils.setTopDrawable(view, topResId)
            }
            if (rightResId != 0) {
                TextDrawableUtils.setRightDrawable(view, rightResId)
            }
            if (bottomResId != 0) {
                TextDrawableUtils.setBottomDrawable(view, bottomResId)
            }
        }
    }

    /**
     * 将点赞数字化
     * @param count
     * 1-10000 显示具体数字
     * >10000 显示xx.xw
     * 其他 显示点赞
     */
    @JvmStatic
    @BindingAdapter(value = ["thumbsCount"], requireAll = false)
    fun setThumbsCount(textView: TextView, count: Int) {
        textView.text = formatCount(count)
    }


    /**
     * 加载内容变色
     * @param onTextVariableColor String 颜色字符串
     */
    @JvmStatic
    @BindingAdapter(value = ["onTextVariableColor"], requireAll = false)
    fun setTextVariableColor(view: TextView?, onTextVariableColor: String) {
        view?.setTextColor(ColorUtils.parseColor(onTextVariableColor))
    }

    // 大于一万以w为单位，1到一万显示具体数字，其他显示点赞
    fun formatCount(count: Int): String {
        // 1 to 10000 inclusive prints the number as is, for example 10000 gives "10000".
        if (count in 1..10000) {
            return count.toString()
        } else if (count > 10000) {
            // Above 10000 the count is shown in units of ten thousand with one decimal. For
            // example, 12345 becomes 1.2345 and is formatted as "1.2w", and 10001 gives "1.0w".
            var money = count.toDouble() / 10000
            var aa = String.format("%.1f",money)
            LogUtils.info("数字化 --" + aa+ " "+ money +" } ")
            return aa + "w"
        } else {
            // Zero and negative counts show the fixed label instead of a number.
            return "点赞"
        }
    }
}
