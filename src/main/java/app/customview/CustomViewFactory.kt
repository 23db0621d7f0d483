/*
 * Builds dynamic page components from string view ids and attaches them to a container, delegating
 * the id-to-class lookup to CustomViewManager.instance, so that manager's registerViews must have
 * run before any id resolves. Three id lists group the known ids into header, grid and flow sets
 * for callers that sort components into page regions.
 */
package app.customview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.utils.LogUtils

object CustomViewFactory {

    private val topNavIds = listOf<String>(
        "header-nav"
    )
    private val gridIds = listOf<String>(
        "transformers-base",
        "transformers-plus",
        "transformers-grid",
        "banner-base",
        "imagetext-base",
        "imagetext-bg",
        "notify-base",
        "information-slide",
        "information-fixed",
        "consumer-base"
    )
    private val flowIds = listOf<String>(
        "information-flow"
    )

    /**
     *  根据view id 生成相应的view 在对应的容器显示
     */
    fun createCustomView(
        context: Context, viewGroup: ViewGroup,
        viewId: String,
        paramJson: String?,
        componentId: Int?,
        redirectConfigId: Int?
    ): BaseCustomView<ViewDataBinding, BaseViewModel<*>>? {
        // Every component fills the container's width and sizes its own height.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val customView = CustomViewManager.instance.createView(viewId, context)
        // An unregistered id returns null without touching the container, so callers must skip
        // such components.
        if (customView == null) {
            LogUtils.info(viewId + "customView == null")
            return null
        }
        // The configuration is copied onto the view before addView, so it is already set when the
        // view joins the container.
        customView.pParamJson = paramJson
        customView.pComponentId = componentId
        customView.pRedirectConfigId = redirectConfigId
        viewGroup.addView(customView, layoutParams)
        return customView
    }

    fun getHeaderViewIds(): List<String> {
        return topNavIds
    }

    fun getGridViewIds(): List<String> {
        return gridIds
    }

    fun getFlowViewIds(): List<String> {
        return flowIds
    }

    fun setViewVisibility(view: View, visible: Int) {
        view.visibility = visible
    }

    fun removeCustomView(viewGroup: ViewGroup, view: View) {
        viewGroup.removeView(view)
    }

}
