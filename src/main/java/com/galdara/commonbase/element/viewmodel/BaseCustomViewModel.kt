/*
 * Base view model for page elements that holds the observable spacing, corner and split-line
 * values an element's layout binds to, and fetches the element's data by id. getData publishes its
 * result on pUiChangeEvent, which the element view observes. setCommonParam converts the element's
 * parsed config and copies it into the observable fields. NewsVertical1View calls getData first
 * and then setCommonParam, and the two calls do not depend on each other.
 */
package com.galdara.commonbase.element.viewmodel

import android.view.View
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.base.BaseModel
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent
import app.view.BaseObserver
import app.customview.RxTransformers
import app.net.error.ApiException
import app.ui.converter.ElementBeanConverter

/**
 *<pre>
 *     desc   : 自定义实现 ViewModel 基类
 *</pre>
 */
open class BaseCustomViewModel<M : BaseModel>(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {
    /**
     * 元素容器上间距 dp 值
     */
    val pContainerMarginTop: ObservableField<Int> = ObservableField(0)

    /**
     * 元素容器外左右间距 dp 值
     */
    val pContainerMarginHorizontal: ObservableField<Int> = ObservableField(0)

    /**
     * 元素容器左右间距 dp 值
     */
    val pContentHorizontalPadding: ObservableField<Int> = ObservableField(0)

    /**
     * 元素容器上圆角边 dp 值
     */
    val pCornerTopRadius: ObservableField<Int> = ObservableField(0)

    /**
     * 元素容器下圆角边 dp 值
     */
    val pCornerBottomRadius: ObservableField<Int> = ObservableField(0)

    /**
     * 元素是否显示顶部分割线
     */
    val pIsShowTopSplit: ObservableInt = ObservableInt(8)

    /**
     * 元素顶部分割线左右间距 dp 值
     */
    val pTopSplitMargin: ObservableField<Int> = ObservableField(0)

    /**
     * This is the single event channel for fetched data, where a null value means the request
     * failed.
     */
    val pUiChangeEvent = PUiChangeEvent()

    inner class PUiChangeEvent {
        /**
         * 获取数据
         */
        val event: SingleLiveEvent<ElementDataBean> = SingleLiveEvent()
    }

    /**
     * 获取数据
     */
    fun getData(id: Int?) {
        // A null id sends no request and leaves the event untouched.
        id?.let {
            model.getElementData(it)
                .compose(RxTransformers.modelLifecycle(this))
                .subscribe(object :
                    BaseObserver<ResponseBean<ElementDataBean>>() {
                    override fun onFailure(error: ApiException?) {
                        // Failure is posted as null so observers can tell the fetch ended, and
                        // NewsVertical1View ignores null.
                        pUiChangeEvent.event.value = null
                    }

                    override fun onSuccess(bean: ResponseBean<ElementDataBean>?) {
                        // A null response emits nothing, while a response whose data is null emits
                        // null, the same as a failure.
                        bean?.let {
                            pUiChangeEvent.event.value = bean.data
                        }
                    }
                })
        }
    }


    /**
     * 绑定公共参数
     */
    fun setCommonParam(elementBean: ElementCommonBean?) {
        // A null config leaves every field at its current value.
        elementBean?.let {
            val element = ElementBeanConverter.convertToMyElement(elementBean)
            pContainerMarginTop.set(element.containerMarginTop)
            pContainerMarginHorizontal.set(element.containerMarginHorizontal)
            pContentHorizontalPadding.set(element.contentHorizontalPadding)
            pCornerTopRadius.set(element.cornerTopRadius)
            pCornerBottomRadius.set(element.cornerBottomRadius)
            // The split flag is written only when the config has one. Otherwise it keeps its last
            // value, which starts as 8, the value of View.GONE, so the split is hidden by default.
            element.isShowTopSplit?.let {
                pIsShowTopSplit.set(if (it) View.VISIBLE else View.GONE)
            }
            pTopSplitMargin.set(element.topSplitMargin)
        }
    }
}
