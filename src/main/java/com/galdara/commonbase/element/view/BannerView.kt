/*
 * Shows an auto-playing image carousel element. `initView` builds one adapter with a click handler
 * and attaches it to the banner layout. `loadData` asks the view model for this component's data
 * and style settings. The banner list comes back through `pUiChangeEvent` into
 * `onElementDataLoaded`. `setWindowWidth` sizes the carousel separately from the data.
 */
package com.galdara.commonbase.element.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.BannerBinding
import app.manager.UnifyJumpManager
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.BannerData
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.baselib.view.banner.BannerLayout
import com.galdara.commonbase.element.adapter.BannerAdapter
import com.galdara.commonbase.element.viewmodel.BannerViewModel

/**
 *<pre>
 *     desc   : 轮播图 元素
 *</pre>
 */
class BannerView : BaseCustomView<BannerBinding, BannerViewModel> {
    /**
     * Created once; a later `initView` call reuses it rather than replacing it, so the click
     * listener is attached only once.
     */
    var mBannerAdapter: BannerAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_banner

    override fun initView(context: Context) {
        super.initView(context)
        val banner = binding.banner
        banner.setAutoPlaying(true)
        if (mBannerAdapter == null) {
            mBannerAdapter = BannerAdapter(pContext, true)
            mBannerAdapter?.setOnItemClickListener(BannerLayout.OnItemClickListener<BannerData> { data ->
                onBannerClick(data)
            })
        }
        banner.setMyAdapter(mBannerAdapter)
    }

    override fun initViewObservable() {
        viewModel.pUiChangeEvent.event.observe(this) { elementDataBean: ElementDataBean? ->
            onElementDataLoaded(elementDataBean)
        }
    }

    /**
     * Requests the element data by component id and applies the common style parameters parsed
     * from `pParamJson`.
     */
    override fun loadData() {
        viewModel.getData(pComponentId)
        viewModel.setCommonParam(JsonUtils.fromJson(pParamJson, ElementCommonBean::class.java))
    }

    /**
     * 轮播图高度按屏幕宽度 5:2 计算
     */
    fun setWindowWidth(windowWidth: Int) {
        // Integer arithmetic: a width of 1080 gives a height of 2160 / 5 = 432.
        val height = windowWidth * 2 / 5
        viewModel.bannerHeight.set(height)
        // Skipped when the adapter is still null, in which case only the view model height is set.
        mBannerAdapter?.setSize(windowWidth, height)
    }

    private fun onElementDataLoaded(value: ElementDataBean?) {
        val banners = value?.banner
        // A null or empty banner list hides the whole element rather than showing an empty
        // carousel.
        if (banners.isNullOrEmpty()) {
            viewModel.bannerVisible.set(View.GONE)
            return
        }
        viewModel.bannerVisible.set(View.VISIBLE)
        mBannerAdapter?.let {
            it.setData(banners)
            // The page indicator is shown only when there is more than one banner to page between.
            binding.banner.setShowIndicator(banners.size > 1)
            binding.banner.notifyDataChanged(it)
        }
    }

    private fun onBannerClick(data: BannerData) {
        // Jumps only when the context is an `Activity` and the banner has a redirect id; otherwise
        // the tap does nothing.
        if (pContext is Activity && data.redirectConfigId != null) {
            UnifyJumpManager.instance.jumpTo(pContext as Activity, data.redirectConfigId, 1)
        }
    }
}
