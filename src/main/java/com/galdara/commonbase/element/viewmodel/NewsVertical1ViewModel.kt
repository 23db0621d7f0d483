/*
 * Holds the state of a vertical news block: an observable view pager height that starts at 0, and
 * a single-use click event for the view.
 */
package com.galdara.commonbase.element.viewmodel

import androidx.databinding.ObservableInt
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent

class NewsVertical1ViewModel(application: BaseApplication, model: DataRepository)
    : BaseCustomViewModel<DataRepository>(application, model) {

    var viewPagerHeight = ObservableInt(0)

    inner class UiChangeEvent {
        val clickEvent = SingleLiveEvent<Int>()
    }

    val uiChangeEvent = UiChangeEvent()


}
