/*
 * Holds the state and server calls for the third-party account binding screen. Item taps from the
 * adapter arrive in onItemClick and are forwarded as selectEvent. bindRequest and unBindRequest
 * call the repository with a channel code and, on success, emit that same code through
 * bindSuccessEvent or unbindSuccessEvent for the screen to observe. Both requests are tied to this
 * view model's lifecycle through modelLifecycle.
 */
package com.galdara.commonbase.my.mvvm

import android.view.View
import androidx.databinding.ObservableField
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent
import app.view.BaseObserver
import app.customview.RxTransformers
import app.net.error.ApiException

class ThirdBindingViewModel(application: BaseApplication, model: DataRepository) : BaseViewModel<DataRepository>(application, model) {

    /**
     * Groups the one-shot events the screen observes; each carries the value set by the methods
     * below.
     */
    inner class UiChangeEvent {
        val selectEvent = SingleLiveEvent<SecurityDetailBean.UserThirdLoginBean>()
        val unbindSuccessEvent = SingleLiveEvent<String>()
        val bindSuccessEvent = SingleLiveEvent<String>()
    }

    /**
     * Observable fields the layout can bind to, starting hidden and false.
     */
    var aliBindingVisibility = ObservableField(View.GONE)
    var aliBinding = ObservableField(false)

    val uc = UiChangeEvent()

    fun onItemClick(bean: SecurityDetailBean.UserThirdLoginBean) {
        uc.selectEvent.setValue(bean)
    }

    fun bindRequest(openId: String?, uId: String?, channelCode: String) {
        model.submitReport(openId, uId, channelCode).compose(RxTransformers.modelLifecycle(this)).subscribe(object : BaseObserver<ResponseBean<Any?>?>() {
            override fun onSuccess(bean: ResponseBean<Any?>?) {
                // Loading is dismissed on both success and failure; the channel code is echoed so
                // the observer knows which account was bound.
                dismissLoading()
                uc.bindSuccessEvent.setValue(channelCode)
            }

            override fun onFailure(e: ApiException?) {
                dismissLoading()
            }
        })
    }

    fun unBindRequest(channelCode: String) {
        model.deleteItem(channelCode).compose(RxTransformers.modelLifecycle(this)).subscribe(object : BaseObserver<ResponseBean<Any?>?>() {
            override fun onSuccess(bean: ResponseBean<Any?>?) {
                // Emits the channel code passed in so the observer can tell which account was
                // unbound; a failure emits nothing.
                uc.unbindSuccessEvent.setValue(channelCode)
            }

            override fun onFailure(e: ApiException?) {

            }
        })
    }
}
