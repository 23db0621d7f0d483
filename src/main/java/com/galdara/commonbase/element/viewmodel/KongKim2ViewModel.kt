/*
 * Holds the state of a banner-and-services layout. setWindowWidth turns a window width into a
 * banner height and a service-area top margin kept in observable fields, and getRoundingList loads
 * a service list from the repository. Both methods send their results through uiChangeEvent, so a
 * view should observe those events before calling either one.
 */
package com.galdara.commonbase.element.viewmodel

import androidx.databinding.ObservableInt
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent
import app.view.BaseObserver
import app.customview.RxTransformers
import app.net.error.ApiException
import com.galdara.commonbase.baselib.utils.DensityUtils

class KongKim2ViewModel(application: BaseApplication, model: DataRepository)
    : BaseCustomViewModel<DataRepository>(application, model) {

    /**
     * One-shot events for the view: marginEvent carries the overlap in dp, and roundingListEvent
     * carries the loaded list, or null after a failed request.
     */
    inner class UiChangeEvent {
        val marginEvent = SingleLiveEvent<Int>()
        val roundingListEvent = SingleLiveEvent<List<ServiceInfoBean>>()
    }

    val uiChangeEvent = UiChangeEvent()
    var mBannerHeight = ObservableInt(0)
    var mServiceTopMargin = ObservableInt(0)
    val mServiceMarginLeft = DensityUtils.dp2px(application, 12F)

    fun getRoundingList(id: Int?) {
        // A null id sends no request and fires no event.
        id?.let {
            model.getServices(it)
                    .compose(RxTransformers.instance.modelLifecycle(this))
                    .subscribe(object : BaseObserver<ResponseBean<List<ServiceInfoBean>>>() {
                        override fun onSuccess(bean: ResponseBean<List<ServiceInfoBean>>?) {
                            bean?.let {
                                uiChangeEvent.roundingListEvent.setValue(it.data)
                            }
                        }

                        override fun onFailure(e: ApiException?) {
                            // Publishing null on failure means observers are notified instead of
                            // seeing nothing.
                            uiChangeEvent.roundingListEvent.setValue(null)
                        }
                    })
        }
    }


    /**
     * Derives the banner height and the service area top margin from the window width,
     * publishes the remaining margin (in dp, plus 8) and returns 0.44 of the banner height.
     */
    fun setWindowWidth(windowWidth: Int): Int {
        val height = (windowWidth * 1.33).toInt()
        mBannerHeight.set(height)
        // Example: a width of 1080 gives a height of 1436 and a margin of 1206. The remaining 230
        // px is sent as dp plus 8, and 631 is returned.
        val marginTop = (height * 0.84).toInt()
        mServiceTopMargin.set(marginTop)
        uiChangeEvent.marginEvent.setValue(DensityUtils.px2dp(application, height - marginTop) + 8)
        return (height * 0.44).toInt()

    }
}
