/*
 * Holds the bound state of a single image-and-text element: title and subtitle with their
 * visibilities, layout values aliased from the base view model, and a click event.
 * onViewClickListen carries the clicked view id to the view through uiChangeEvent.
 */
package com.galdara.commonbase.element.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.config.ThemeColors
import app.livedata.SingleLiveEvent
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

/**
 *<pre>
 *     desc   : 单图文展示元素
 *</pre>
 */
class GraphicInformation1ViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {

    val themeColors: ThemeColors = ThemeColors.instance

    /**
     * Everything starts hidden with empty text, so nothing shows until the view sets the element's
     * data.
     */
    val containerVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val title: ObservableField<String> = ObservableField("")
    val titleVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val subtitle: ObservableField<String> = ObservableField("")
    val subtitleVisibility: ObservableField<Int> = ObservableField(View.GONE)

    val shadowTopMargin: ObservableField<Int> get() = pContainerMarginTop
    val shadowHorizontalMargin: ObservableField<Int> get() = pContainerMarginHorizontal
    val contentPadding: ObservableField<Int> get() = pContentHorizontalPadding
    val topCornerRadius: ObservableField<Int> get() = pCornerTopRadius
    val bottomCornerRadius: ObservableField<Int> get() = pCornerBottomRadius
    /**
     * The divider reads the base class's top-split flag and margin, so it follows whatever the
     * base class sets for pIsShowTopSplit and pTopSplitMargin.
     */
    val dividerVisibility: ObservableInt get() = pIsShowTopSplit
    val dividerMargin: ObservableField<Int> get() = pTopSplitMargin

    val clickCommand get() = onViewClick

    inner class UiChangeEvent {
        val clickEvent = SingleLiveEvent<Int>()
    }

    val uiChangeEvent = UiChangeEvent()

    /**
     * 点击交给视图按元素数据跳转
     */
    override fun onViewClickListen(id: Int) {
        super.onViewClickListen(id)
        uiChangeEvent.clickEvent.value = id
    }
}
