/*
 * Shows a consumption element made of a title, an optional subtitle and an optional image, with a
 * tap that jumps to the card's target. `loadData` requests the element data and reads the title
 * and subtitle directly from `pParamJson`. The card arrives through `pUiChangeEvent` and is kept
 * in `mCard`, which the click observer reads when tapped.
 */
package com.galdara.commonbase.element.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import app.databinding.ViewConsumption1Binding
import app.manager.UnifyJumpManager
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.CardData
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.element.viewmodel.Consumption1ViewModel
import org.json.JSONObject

/**
 *<pre>
 *     desc   : 消费类 元素（标题 + 图片）
 *</pre>
 */
class Consumption1View : BaseCustomView<ViewConsumption1Binding, Consumption1ViewModel> {
    /**
     * The first card of the latest data, or null; while it is null, taps do nothing.
     */
    var mCard: CardData? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_consumption_1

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
        // A null string is parsed as `{}` and malformed JSON falls back to an empty object.
        // Missing keys then read as empty strings, so both titles are empty and the subtitle is
        // hidden.
        val param = try {
            JSONObject(pParamJson ?: "{}")
        } catch (e: Exception) {
            JSONObject()
        }
        viewModel.firstTitle.set(param.optString("title"))
        val subTitle = param.optString("subTitle")
        viewModel.secondTitle.set(subTitle)
        // Example: `{"title":"A"}` gives a first title of "A" and an empty subtitle, which is set
        // to `GONE`.
        viewModel.secondTitleVisibility.set(if (TextUtils.isEmpty(subTitle)) View.GONE else View.VISIBLE)
    }

    private fun onElementDataLoaded(value: ElementDataBean?) {
        // Overwritten on every data event, so data without cards also clears the click target.
        mCard = value?.card?.firstOrNull()
        val card = mCard
        if (card == null) {
            viewModel.rootVisibility.set(View.GONE)
            return
        }
        viewModel.rootVisibility.set(View.VISIBLE)
        // 图片由绑定按 bannerUrl 加载
        viewModel.bannerUrl.set(card.imgUrl)
        // One visibility value drives both the image container and the image itself.
        val imageVisibility = if (TextUtils.isEmpty(card.imgUrl)) View.GONE else View.VISIBLE
        viewModel.bannerVisibility.set(imageVisibility)
        viewModel.bannerImageVisibility.set(imageVisibility)
    }
}
