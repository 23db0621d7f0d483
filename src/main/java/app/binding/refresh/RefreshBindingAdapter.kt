/*
 * Binding adapters that connect SmartRefreshLayout's load-more and refresh gestures to a
 * ConditionalAction supplied by the layout.
 */
package app.binding.refresh

import androidx.databinding.BindingAdapter
import app.rx.action.ConditionalAction
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 描述　:SmartRefreshLayout 的刷新加载
 */
object RefreshBindingAdapter {

    @JvmStatic
    @BindingAdapter("onLoadMoreCommand")
    fun setOnLoadMore(smartRefreshLayout: SmartRefreshLayout, action: ConditionalAction<*>?) {
        // The listener is installed even when the action is null, in which case the gesture
        // triggers nothing.
        smartRefreshLayout.setOnLoadMoreListener { action?.run() }
    }

    @JvmStatic
    @BindingAdapter("onRefreshCommand")
    fun setOnRefresh(smartRefreshLayout: SmartRefreshLayout, action: ConditionalAction<*>?) {
        smartRefreshLayout.setOnRefreshListener { action?.run() }
    }
}
