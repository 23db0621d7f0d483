/*
 * Drives a horizontal news header. setConfigData shows the top row and its title when a title or
 * more-text exists, and shows the "more" label only when a redirect id is also given. Taps on the
 * more arrow or the more label fire a single-shot event for the view to handle.
 */
package com.galdara.commonbase.element.viewmodel

import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.element.HorizontalNewsConfigBean
import app.livedata.SingleLiveEvent
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

class HorizontalNewsViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {
    /**
     * 数据
     */
    var mHorizontalNewsConfigBean: HorizontalNewsConfigBean? = null

    inner class UiChangeEvent {
        val event = SingleLiveEvent<Void>()
    }

    // 通知指ui改变的实体
    val uiChangeEvent = UiChangeEvent()


    var title = ObservableField("主标题")
    var subTitle = ObservableField("可配置")
    /**
     * These start hidden, and setConfigData only ever switches them to VISIBLE, never back to
     * GONE.
     */
    var isShowTop = ObservableField(View.GONE)
    var isShowMore = ObservableField(View.GONE)

    override fun onViewClickListen(id: Int) {
        super.onViewClickListen(id)
        when (id) {
            R.id.iv_more_arrow, R.id.tv_more -> {
                // The event carries no payload, so null is set; assigning the value is what
                // notifies observers.
                uiChangeEvent.event.value = null
            }
        }
    }

    fun setConfigData(bean: HorizontalNewsConfigBean?, redirectConfigId: Int?) {
        bean?.apply {
            if (!TextUtils.isEmpty(titleText) || !TextUtils.isEmpty(moreText)) {
                isShowTop.set(View.VISIBLE)
                title.set(titleText)
            }
            // A null redirect id keeps the more label hidden even when moreText is present.
            if (redirectConfigId != null && !TextUtils.isEmpty(moreText)) {
                isShowMore.set(View.VISIBLE)
                subTitle.set(moreText)
            }
        }
    }
}
