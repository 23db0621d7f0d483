/*
 * Shows a single image-and-text element with a background image, a title, a subtitle and a tap
 * target. `loadData` requests the element data and fills both texts from `pParamJson`. The first
 * card of the data then loads the image and can replace the subtitle. `mCard` connects the data
 * observer to the click observer.
 */
package com.galdara.commonbase.element.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.databinding.GraphicInformation1Binding
import app.image.GlideImageLoader
import app.manager.UnifyJumpManager
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.CardData
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.element.viewmodel.GraphicInformation1ViewModel
import org.json.JSONObject

/**
 *<pre>
 *     desc   : 单图文展示 元素（背景图）
 *</pre>
 */
class GraphicInformation1View : BaseCustomView<GraphicInformation1Binding, GraphicInformation1ViewModel> {
    /**
     * The first card of the latest data; taps do nothing while it is null.
     */
    var mCard: CardData? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_graphic_infomation_1

    override fun initViewObservable() {
        viewModel.pUiChangeEvent.event.observe(this) { elementDataBean: ElementDataBean? ->
            onElementDataLoaded(elementDataBean)
        }
        viewModel.uiChangeEvent.clickEvent.observe(this) { _: Int ->
            val redirectConfigId = mCard?.redirectConfigId
            if (redirectConfigId != null && pContext is Activity) {
                UnifyJumpManager.instance.jumpTo(pContext as Activity, redirectConfigId, 1)
            }
        }
    }

    override fun loadData() {
        viewModel.getData(pComponentId)
        viewModel.setCommonParam(JsonUtils.fromJson(pParamJson, ElementCommonBean::class.java))
        // Null or malformed JSON becomes an empty object, so both texts end up empty and hidden.
        val param = try {
            JSONObject(pParamJson ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        setText(viewModel.title, viewModel.titleVisibility, param.optString("title"))
        setText(viewModel.subtitle, viewModel.subtitleVisibility, param.optString("subTitle"))
    }

    /**
     * Null is stored as an empty string; an empty or null value also sets the paired visibility to
     * `GONE`.
     */
    private fun setText(text: androidx.databinding.ObservableField<String>, visibility: androidx.databinding.ObservableField<Int>, value: String?) {
        text.set(value ?: "")
        visibility.set(if (TextUtils.isEmpty(value)) View.GONE else View.VISIBLE)
    }

    private fun onElementDataLoaded(value: ElementDataBean?) {
        mCard = value?.card?.firstOrNull()
        val card = mCard
        // Data without any card hides the whole container.
        if (card == null) {
            viewModel.containerVisibility.set(View.GONE)
            return
        }
        viewModel.containerVisibility.set(View.VISIBLE)
        GlideImageLoader.loadCenter(pContext, card.imgUrl, binding.icon, 0, 0, 0)
        // A non-empty `tips` value replaces the subtitle taken from the parameters. An empty one
        // leaves that subtitle as it is.
        if (!TextUtils.isEmpty(card.tips)) {
            setText(viewModel.subtitle, viewModel.subtitleVisibility, card.tips)
        }
    }
}
