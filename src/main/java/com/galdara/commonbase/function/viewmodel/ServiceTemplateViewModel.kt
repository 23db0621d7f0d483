/*
 * Holds the screen state for a service template page. The state is the status bar height as an
 * observable field and a one-shot zone event. No view clicks are handled.
 */
package com.galdara.commonbase.function.viewmodel

import androidx.databinding.ObservableField
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent

class ServiceTemplateViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {//区域

    //状态栏高度
    val stateBarHeight = ObservableField<Int>(0)

    class UiChangeEvent {
        // As a SingleLiveEvent, each posted zone is delivered once rather than replayed to
        // observers that subscribe again. The posted zone may be null.
        val zones = SingleLiveEvent<AllZoneInfo?>()
    }


    /**
     * Empty: a click sent here with any id does nothing.
     */
    override fun onViewClickListen(id: Int) {
    }

}
