/*
 * Loads a dynamic column page's data and hands the results to the view through events.
 * getColumnData fetches category data by column ID. getElementListData fetches module elements by
 * module ID plus the device's Android ID. Both requests are tied to this view model's lifecycle
 * through the compose step, and both write into uiChangeEvent. A failed request sets the matching
 * event to null so observers can clear their view, while a success without a body or data leaves
 * the event untouched. The observable fields hold layout values (offsets, heights, background
 * color) for data binding.
 */
package com.galdara.commonbase.launch.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.element.InformationCategoryData
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent
import app.view.BaseObserver
import app.customview.RxTransformers
import app.net.error.ApiException
import com.galdara.commonbase.baselib.utils.ColorUtils
import com.galdara.commonbase.baselib.utils.SystemUtils

/**
 * 动态柱对应页面ViewModel
 */
class ElementViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    //滑动标识
    val hasSuspend = ObservableBoolean(false)

    //指示器顶部偏移量
    var indicatorMarginTop = ObservableInt(0)

    //头部高度
    var toolbarHeight = ObservableInt(0)

    //viewPager颜色
    var pagerBgColor = ObservableField<Int>(ColorUtils.parseColor("#F2F4F7"))

    /**
     * 不展示最大高度
     */
    var unShowHeight = ObservableInt(0)
    /**
     * Created together with the view model, so observers can subscribe before either request is
     * made.
     */
    val uiChangeEvent: UiChangeEvent = UiChangeEvent()

    override fun refreshCommand() {

    }

    override fun loadMoreCommand() {

    }

    //根据栏目ID获取资讯分类数据
    fun getColumnData(id: Int) {
        //获取数据
        model.getElementData(id)
            .compose(RxTransformers.instance.modelLifecycle(this))
            .subscribe(object : BaseObserver<ResponseBean<ElementDataBean>>() {
                override fun onFailure(exception: ApiException?) {
                    //请求失败时置空
                    uiChangeEvent.informationData.value = null
                }

                override fun onSuccess(bean: ResponseBean<ElementDataBean>?) {
                    // Only a non-null response with non-null data updates the event; otherwise it
                    // keeps its previous value.
                    if (bean != null && bean.data != null) {
                        uiChangeEvent.informationData.value = bean.data.informationcategory
                    }

                }
            })
    }

    //根据模块ID获取页面元素
    fun getElementListData(moduleId: Int?) {
        // A null moduleId makes no request and leaves moduleListData unchanged.
        if (moduleId != null) {
            model.getModuleElements(moduleId, SystemUtils.getAndroidId(application.applicationContext))
                .compose(RxTransformers.instance.modelLifecycle(this))
                .subscribe(object : BaseObserver<ResponseBean<List<ModuleElementListBean>>>() {
                    override fun onFailure(exception: ApiException?) {
                        uiChangeEvent.moduleListData.value = null
                    }

                    override fun onSuccess(bean: ResponseBean<List<ModuleElementListBean>>?) {
                        if (bean != null && bean.data != null) {
                            uiChangeEvent.moduleListData.value = bean.data
                        }
                    }
                })
        }
    }

    /**
     * The fields are vals, so view code observes the same event objects for the whole lifetime of
     * this view model.
     */
    inner class UiChangeEvent {
        val informationData = SingleLiveEvent<List<InformationCategoryData>>()

        //模块列表
        val moduleListData = SingleLiveEvent<List<ModuleElementListBean>>()
    }
}
