/*
 * Holds the bound state of a consumption element: title, subtitle and banner fields that the view
 * sets once data arrives, layout values read from the base view model, and a click event. Layout
 * clicks go through clickCommand to onViewClickListen, which posts the clicked view id on
 * uiChangeEvent.clickEvent for the view to handle.
 */
package com.galdara.commonbase.element.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import app.config.ThemeColors
import app.livedata.SingleLiveEvent
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

/**
 *<pre>
 *     desc   : 消费类元素
 *</pre>
 */
class Consumption1ViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {

    val themeColors: ThemeColors = ThemeColors.instance

    /**
     * 元素整体 visibility，数据到达前不显示
     */
    val rootVisibility: ObservableField<Int> = ObservableField(View.GONE)
    /**
     * Titles and banner start empty and hidden, so only the view's later sets make them appear.
     */
    val firstTitle: ObservableField<String> = ObservableField("")
    val secondTitle: ObservableField<String> = ObservableField("")
    val secondTitleVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val bannerUrl: ObservableField<String> = ObservableField("")
    val bannerVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val bannerImageVisibility: ObservableField<Int> = ObservableField(View.GONE)

    /**
     * These getters return the base class's own observable fields, so the layout binds to the same
     * objects the base class updates; only the names differ.
     */
    val containerMarginVertical: ObservableField<Int> get() = pContainerMarginTop
    val containerMarginHorizontal: ObservableField<Int> get() = pContainerMarginHorizontal
    val containerPaddingHorizontal: ObservableField<Int> get() = pContentHorizontalPadding
    val containerRadiusTop: ObservableField<Int> get() = pCornerTopRadius
    val containerRadiusBottom: ObservableField<Int> get() = pCornerBottomRadius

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
