/*
 * Maps string component ids to custom view classes and instantiates them by reflection.
 * registerViews fills the map and must run before createView; otherwise every lookup returns null.
 * The single shared instance is created lazily under a lock, so all callers read the same map.
 * Registering an id again overwrites its earlier class.
 */
package app.customview

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.element.view.BannerView
import com.galdara.commonbase.element.view.Consumption1View
import com.galdara.commonbase.element.view.DividerView
import com.galdara.commonbase.element.view.GraphicInformation1View
import com.galdara.commonbase.element.view.GraphicInformation2View
import com.galdara.commonbase.element.view.HorizontalNewsView
import com.galdara.commonbase.element.view.IndicatorView
import com.galdara.commonbase.element.view.KongKim1View
import com.galdara.commonbase.element.view.KongKim2View
import com.galdara.commonbase.element.view.NavigationView
import com.galdara.commonbase.element.view.NewsVertical1View
import com.galdara.commonbase.element.view.NewsVertical2View
import com.galdara.commonbase.element.view.NotifyView
import com.galdara.commonbase.element.view.SearchView
import com.galdara.commonbase.element.view.TopNavigationView

/**
 *   typeId 和视图type映射关系管理
 */

class CustomViewManager {
    /**
     * Keys are component ids from the page configuration; each value class must declare a
     * constructor taking exactly one Context, because createView invokes only that constructor.
     */
    private val viewTypes: MutableMap<String, Class<out BaseCustomView<*, *>>> =
        HashMap()
    fun createView(
        viewId: String,
        context: Context
    ): BaseCustomView<ViewDataBinding, BaseViewModel<*>>? {
        // An unknown id returns null, while a registered class without a single-Context
        // constructor makes getDeclaredConstructor throw NoSuchMethodException instead.
        val viewClazz = viewTypes[viewId] ?: return null
        // The cast is unchecked because the map stores wildcard types, so the returned view's
        // binding and model types are not verified here.
        @Suppress("UNCHECKED_CAST")
        return viewClazz.getDeclaredConstructor(Context::class.java).newInstance(context) as BaseCustomView<ViewDataBinding, BaseViewModel<*>>
    }

    /**
     * 注册 view type id 对应的 view
     */
    fun registerViews() {
        // The ids view_divider, indicator_view and search_view are registered here but appear in
        // none of CustomViewFactory's id lists.
        viewTypes["view_divider"] = DividerView::class.java
        //顶部导航
        viewTypes["header-nav"] = TopNavigationView::class.java
        //单图文展示
        viewTypes["imagetext-bg"] = GraphicInformation1View::class.java
        //消费类
        viewTypes["consumer-base"] = Consumption1View::class.java
        //资讯列表类-轮播
        viewTypes["information-slide"] = HorizontalNewsView::class.java
        //指示器组件
        viewTypes["indicator_view"] = IndicatorView::class.java
        viewTypes["transformers-base"] = KongKim1View::class.java
        viewTypes["transformers-plus"] = KongKim2View::class.java
        //栅格导航
        viewTypes["transformers-grid"] = NavigationView::class.java
        //图文类
        viewTypes["imagetext-base"] = GraphicInformation2View::class.java
        //资讯列表类（新闻1）
        viewTypes["information-fixed"] = NewsVertical1View::class.java
        //资讯列表类（新闻2）
        viewTypes["information-flow"] = NewsVertical2View::class.java
        //通知
        viewTypes["notify-base"] = NotifyView::class.java
        //搜索栏
        viewTypes["search_view"] = SearchView::class.java
        //轮播图
        viewTypes["banner-base"] = BannerView::class.java
    }

    companion object {
        /**
         * A SYNCHRONIZED lazy builds the manager once on first access, even with concurrent
         * callers, and this initializer does not call registerViews.
         */
        val instance: CustomViewManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CustomViewManager() }
    }
}
