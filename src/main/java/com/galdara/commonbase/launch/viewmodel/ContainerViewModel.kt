/*
 * Holds data-bound UI state for a container screen: an observable indicator flag that starts as
 * true, and an inner holder type for a single news item list event.
 */
package com.galdara.commonbase.launch.viewmodel

import androidx.databinding.ObservableBoolean
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent

class ContainerViewModel(application: BaseApplication, model: DataRepository): BaseViewModel<DataRepository>(application,model) {
    var showIndicator = ObservableBoolean(true)

    /**
     * Declared inner, so each instance belongs to one enclosing view model.
     */
    inner class UiChangeEvent {
        val newsData: SingleLiveEvent<List<HomeNewsItemBean.DataBean>> = SingleLiveEvent()
    }
}
