/*
 * Holds the state of a vertical news block with a banner: an observable banner height that starts
 * at 0, and a single-use click event for the view.
 */
package com.galdara.commonbase.element.viewmodel

import androidx.databinding.ObservableInt
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent

class NewsVertical2ViewModel(application: BaseApplication, model: DataRepository)
    : BaseCustomViewModel<DataRepository>(application, model) {

    inner class UiChangeEvent {
        val clickEvent = SingleLiveEvent<Int>()
    }

    val uiChangeEvent = UiChangeEvent()
    var mBannerHeight = ObservableInt(0)
}
