/*
 * Shows a scrolling notice bar for one page element. loadData asks NotifyViewModel for the
 * element's data by pComponentId. The answer comes back through pUiChangeEvent, and
 * onElementDataLoaded keeps the cards that have tips in mNotices, sets the icon and starts the
 * marquee with those tips. A tap on marquee item n opens the redirect of mNotices[n], so the list
 * and the marquee must keep the same order.
 */
package com.galdara.commonbase.element.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.databinding.NotifyViewBinding
import app.manager.UnifyJumpManager
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.CardData
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.baselib.view.marqueeview.MarqueeView
import com.galdara.commonbase.element.viewmodel.NotifyViewModel

/**
 *<pre>
 *     desc   : 通知 元素（滚动消息）
 *</pre>
 */
class NotifyView : BaseCustomView<NotifyViewBinding, NotifyViewModel> {
    /**
     * 有提示文字的卡片，与滚动消息按下标对应
     */
    var mNotices: List<CardData> = ArrayList()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_notify

    override fun initView(context: Context) {
        super.initView(context)
        // The position is looked up with getOrNull, so an out-of-range index does nothing. The
        // jump also needs a redirect id and an Activity context.
        binding.marqueeView.setOnItemClickListener(MarqueeView.OnItemClickListener { position: Int, _: TextView ->
            val redirectConfigId = mNotices.getOrNull(position)?.redirectConfigId
            if (redirectConfigId != null && pContext is Activity) {
                UnifyJumpManager.instance.jumpTo(pContext as Activity, redirectConfigId, 1)
            }
        })
    }

    override fun initViewObservable() {
        viewModel.pUiChangeEvent.event.observe(this) { elementDataBean: ElementDataBean? ->
            onElementDataLoaded(elementDataBean)
        }
    }

    override fun loadData() {
        viewModel.getData(pComponentId)
        viewModel.setCommonParam(JsonUtils.fromJson(pParamJson, ElementCommonBean::class.java))
    }

    private fun onElementDataLoaded(value: ElementDataBean?) {
        // Example: cards [A with empty tips, B with tips "x"] give mNotices [B], so marquee item 0
        // is B. Null data or null cards give an empty list.
        mNotices = value?.card?.filter { !TextUtils.isEmpty(it.tips) } ?: ArrayList()
        // The icon comes from the first card of the unfiltered list, so in the example above it is
        // A's image even though A shows no notice.
        val iconUrl = value?.card?.firstOrNull()?.imgUrl
        viewModel.iconUrl.set(iconUrl ?: "")
        viewModel.iconVisibility.set(if (TextUtils.isEmpty(iconUrl)) View.GONE else View.VISIBLE)
        binding.marqueeView.startWithList(mNotices.map { it.tips })
    }
}
