/*
 * Sizes a header image from the window width and places the service area below the search and
 * message areas. Both heights start at 0 until setWindowWidth runs.
 */
package com.galdara.commonbase.element.viewmodel

import androidx.databinding.ObservableInt
import app.livedata.SingleLiveEvent
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.mvvm.data.DataRepository

class KongKim1ViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {

    var mImageHeight = ObservableInt(0)
    var mServiceTopMargin = ObservableInt(0)

    inner class UiChangeEvent {
        val event = SingleLiveEvent<Int>()
    }

    // 通知指ui改变的实体
    val uiChangeEvent = UiChangeEvent()


    // 根据窗口宽度计算图片高度与服务区上边距，返回消息区高度
    fun setWindowWidth(windowWidth: Int, searchHeight: Int): Int {
        val imageHeight = (windowWidth * 1.7).toInt()
        mImageHeight.set(imageHeight)
        val messageHeight = (imageHeight * 0.44).toInt()
        // For windowWidth 1000 and searchHeight 150, the image is 1700, the message area is 748,
        // and the margin is 898 plus 10 dp.
        val i: Int = searchHeight + messageHeight + DensityUtils.dp2px(BaseApplication.getInstance(), 10f)
        mServiceTopMargin.set(i)
        // Observers receive the image height converted back to dp, plus 8.
        uiChangeEvent.event.value = DensityUtils.px2dp(application, imageHeight) + 8
        return messageHeight
    }
}
