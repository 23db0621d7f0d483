/*
 * Holds state for an indicator element: a background color, a message-area height, and an event
 * that pushes headline lists to the view.
 */
package com.galdara.commonbase.element.viewmodel

import androidx.databinding.ObservableInt
import app.livedata.SingleLiveEvent
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.homeBean.HeadLineBean
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

class IndicatorViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {

    var backgroundColor = ObservableInt(0)

    inner class UiChangeEvent {
        val event = SingleLiveEvent<List<HeadLineBean>>()
    }
    // 通知指ui改变的实体
    val uiChangeEvent = UiChangeEvent()

    /**
     * Starts at 44 dp, converted once to pixels at construction using the application's display
     * density.
     */
    var mMessageHeight: ObservableInt = ObservableInt(DensityUtils.dp2px(application
        , 44f))

}
