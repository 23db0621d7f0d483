/*
 * Holds the observable title, subtitle and title visibility for a navigation header, which starts
 * visible with fixed default text. View clicks go to the base class's onViewClickListen before the
 * id is checked.
 */
package com.galdara.commonbase.element.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent

class Navigation1ViewModel(application: BaseApplication, model: DataRepository)
    : BaseCustomViewModel<DataRepository>(application, model) {
    /**
     * Layout-bound fields: calling set on them updates the bound views.
     */
    var showTitle = ObservableBoolean(true)
    var title = ObservableField("导航标题")
    var subTitle = ObservableField("可配置")

    inner class UiChangeEvent {
        val clickEvent = SingleLiveEvent<Int>()
    }


    val uiChangeEvent = UiChangeEvent()

    override fun onViewClickListen(id: Int) {
        super.onViewClickListen(id)

        when (id) {
            R.id.iv_more_arrow -> {
            }

            R.id.tv_sub_title -> {

            }
        }
    }


}
