/*
 * Holds the state the notice bar layout binds to: the marquee size, the icon URL and its
 * visibility, which NotifyView sets when data arrives, and layout values read straight from the
 * base view model's fields.
 */
package com.galdara.commonbase.element.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

/**
 *<pre>
 *     desc   : 通知元素（滚动消息）
 *</pre>
 */
class NotifyViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {

    /**
     * 滚动消息高度 px，0 时保持自身高度
     */
    val marqueeSize = ObservableInt(0)
    /**
     * Empty and hidden until NotifyView finds an image URL on the first card.
     */
    val iconUrl: ObservableField<String> = ObservableField("")
    val iconVisibility: ObservableField<Int> = ObservableField(View.GONE)

    val marginTop: ObservableField<Int> get() = pContainerMarginTop
    val marginHorizontal: ObservableField<Int> get() = pContainerMarginHorizontal
    val paddingHorizontal: ObservableField<Int> get() = pContentHorizontalPadding
    val topCornerRadius: ObservableField<Int> get() = pCornerTopRadius
    val bottomCornerRadius: ObservableField<Int> get() = pCornerBottomRadius
    /**
     * bottomLineVisibility is the base pIsShowTopSplit field under another name.
     */
    val bottomLineVisibility: ObservableInt get() = pIsShowTopSplit
}
