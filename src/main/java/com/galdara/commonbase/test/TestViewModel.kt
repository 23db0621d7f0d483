/*
 * Loads pages of news from DataRepository and publishes each outcome through
 * uiChangeEvent.newsList, where a NewsListBean means success and null means a failure or a non-200
 * code. refreshCommand resets newsId to 0 before loading, while loadMoreCommand keeps it. Each
 * successful response increments newsId, so the next request asks for the following id.
 */
package com.galdara.commonbase.test

import androidx.databinding.ObservableField

import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.element.NewsListBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import app.rx.action.ConditionalAction as BindingCommand
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent
import app.view.BaseObserver
import app.customview.RxTransformers
import app.net.error.ApiException
import com.galdara.commonbase.baselib.utils.ToastTextUtils

class TestViewModel
 constructor(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application,model) {
    var newsId = 0
    var currentPage = 1
    val tvContent = ObservableField("")


        //封装一个界面发生改变的观察者
        val uiChangeEvent = UiChangeEvent()
        inner class UiChangeEvent{
            // Nullable so that observers can receive null as the failure signal.
            val newsList = SingleLiveEvent<NewsListBean?>()
        }
    val onViewClickCommand = BindingCommand<Int>({ ->
        ToastTextUtils.showShortText("onViewClickCommand")
    })
        override fun loadMoreCommand() {
            getNewsList(false)
            //首页文章加载更多
        }
        override fun refreshCommand() {
            newsId = 0
            getNewsList(true)
            //首页文章加载刷新
        }

    fun getNewsList(isRefresh:Boolean) {
        // Requests page currentPage, id newsId+1 and 20 items. For example, after a refresh newsId
        // is 0, so id 1 is requested; a success makes newsId 1, and the next load more asks for id
        // 2.
        val compose = model.getNewsList(currentPage, newsId+1, 20)
            .compose(RxTransformers.instance.modelLifecycle(this))
        compose.subscribe(object : BaseObserver<ResponseBean<NewsListBean>?>(
            if (isRefresh) "xy-venus/app/information/homePage$currentPage" else ""
        ) {
            override fun onFailure(e: ApiException?) {
                uiChangeEvent.newsList.value = null
            }

            override fun onSuccess(response: ResponseBean<NewsListBean>?) {
                val integer = response?.code
                // A missing response or code, or any code other than 200, posts null and returns
                // before newsId is incremented, so the next call repeats the same id.
                if (integer != null) {
                    if (integer!=200){
                        uiChangeEvent.newsList.value = null
                        return
                    }
                }else {
                    uiChangeEvent.newsList.value = null
                    return
                }
                newsId += 1
                uiChangeEvent.newsList.value = response?.data
            }
        })
    }

}
