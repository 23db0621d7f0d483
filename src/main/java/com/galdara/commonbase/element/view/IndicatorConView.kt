package com.galdara.commonbase.element.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout

/**
 *<pre>
 *     desc   : 容器页顶部的页面指示器
 *</pre>
 */
class IndicatorConView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tabLayout = SlidingTabLayout(context, attrs)

    init {
        // The attributes carry this view's id; the inner strip must not repeat it, or saved view state clashes
        tabLayout.id = NO_ID
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 标题与页面按下标一一对应
     */
    fun bindViewPager(viewPager: ViewPager, titles: List<String>) {
        tabLayout.setViewPager(viewPager, titles.toTypedArray())
    }

    fun setIndicatorBackgroundColor(color: Int) {
        setBackgroundColor(color)
    }
}
