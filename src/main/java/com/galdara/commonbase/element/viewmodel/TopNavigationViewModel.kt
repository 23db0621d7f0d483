/*
 * Holds the title bar's bound state with fixed defaults: one dark title line shown, a second line
 * and both side images hidden, and clicks passed to the base view model's onViewClick. marginTop
 * is computed once, when the view model is created, from the status bar height plus 5dp.
 */
package com.galdara.commonbase.element.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.utils.WindowHelper

/**
 *<pre>
 *     desc   : 顶部导航元素
 *</pre>
 */
class TopNavigationViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {

    /**
     * 导航栏位于状态栏之下
     */
    val marginTop: ObservableField<Int> = ObservableField(WindowHelper.getStatusBarHeight(application) + DensityUtils.dp2px(application, 5F))
    /**
     * Filled by TopNavigationView only when the element's parameters carry a non-empty title.
     */
    val text: ObservableField<String> = ObservableField("")
    val textColor: ObservableField<String> = ObservableField("#333333")
    val textFirstVisibility: ObservableField<Int> = ObservableField(View.VISIBLE)
    val textSecondVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val leftImageVisibility: ObservableField<Int> = ObservableField(View.GONE)
    val rightImageVisibility: ObservableField<Int> = ObservableField(View.GONE)

    val clickCommand get() = onViewClick
}
