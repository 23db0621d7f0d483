/*
 * Shows a large image carousel above a four-column grid of services, where both banners and
 * services jump to a target. `initView` builds the two adapters. `loadData` starts two independent
 * requests: the element data and a separate service list. Both call `setServices` on the same
 * adapter, so whichever result arrives last decides the grid. The view model can also push a
 * bottom margin for the carousel's indicator.
 */
package com.galdara.commonbase.element.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.customview.RxTransformers
import app.databinding.KongKim1Binding
import app.manager.UnifyJumpManager
import app.net.error.ApiException
import app.view.BaseObserver
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean
import com.galdara.commonbase.baselib.bean.element.BannerData
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.baselib.view.banner.BannerLayout
import com.galdara.commonbase.element.adapter.BannerAdapter
import com.galdara.commonbase.element.adapter.HomeTopServiceAdapter
import com.galdara.commonbase.element.viewmodel.KongKim1ViewModel

/**
 *<pre>
 *     desc   : 金刚区 元素（大图背景 + 服务）
 *</pre>
 */
class KongKim1View : BaseCustomView<KongKim1Binding, KongKim1ViewModel> {
    var mBannerAdapter: BannerAdapter? = null
    var mServiceAdapter: HomeTopServiceAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_kong_kim1

    override fun initView(context: Context) {
        super.initView(context)
        // Banner taps always pass a redirect type of 1, while service taps pass the service's own
        // type.
        mBannerAdapter = BannerAdapter(pContext, false)
        mBannerAdapter?.setOnItemClickListener(BannerLayout.OnItemClickListener<BannerData> { data ->
            jumpTo(data.redirectConfigId, 1)
        })
        binding.bannerLayout.setAutoPlaying(true)
        binding.bannerLayout.setMyAdapter(mBannerAdapter)

        // Four columns, so eight services fill two rows.
        binding.recyclerView.layoutManager = GridLayoutManager(pContext.applicationContext, 4)
        mServiceAdapter = HomeTopServiceAdapter(pContext)
        mServiceAdapter?.setClickListener(HomeTopServiceAdapter.ServiceItemClickListener { bean ->
            jumpTo(bean.id, bean.redirectType)
        })
        binding.recyclerView.adapter = mServiceAdapter
    }

    override fun initViewObservable() {
        // A margin value from the view model is applied straight to the indicator's bottom margin.
        viewModel.uiChangeEvent.event.observe(this) { margin: Int ->
            binding.bannerLayout.setIndicatorMarginBottom(margin)
        }
        viewModel.pUiChangeEvent.event.observe(this) { elementDataBean: ElementDataBean? ->
            onElementDataLoaded(elementDataBean)
        }
    }

    override fun loadData() {
        viewModel.getData(pComponentId)
        viewModel.setCommonParam(JsonUtils.fromJson(pParamJson, ElementCommonBean::class.java))
        // The component id is used both for the element data and for this extra service request.
        loadServices(pComponentId)
    }

    private fun onElementDataLoaded(value: ElementDataBean?) {
        // A null banner list leaves the carousel unchanged; an empty list is still passed to the
        // adapter.
        value?.banner?.let {
            mBannerAdapter?.setData(it)
            // The indicator is shown only when there is more than one banner.
            binding.bannerLayout.setShowIndicator(it.size > 1)
            mBannerAdapter?.let { adapter -> binding.bannerLayout.notifyDataChanged(adapter) }
        }
        val services = value?.transformerstype?.firstOrNull()?.transformersDtoList
        // An empty or missing list from the element data does not clear services already shown by
        // the separate request.
        if (!services.isNullOrEmpty()) {
            mServiceAdapter?.setServices(services)
        }
    }

    private fun loadServices(id: Int?) {
        id?.let {
            viewModel.model.getServices(it)
                .compose(RxTransformers.modelLifecycle(viewModel))
                .subscribe(object : BaseObserver<ResponseBean<List<ServiceInfoBean>>>() {
                    override fun onSuccess(bean: ResponseBean<List<ServiceInfoBean>>?) {
                        // A null body is skipped, but an empty list does replace the grid.
                        bean?.data?.let { services -> mServiceAdapter?.setServices(services) }
                    }

                    // Failures are ignored and the grid keeps whatever it already shows.
                    override fun onFailure(e: ApiException?) {
                    }
                })
        }
    }

    private fun jumpTo(id: Int?, redirectType: Int?) {
        // Does nothing without a target id or when the context is not an `Activity`.
        if (id != null && pContext is Activity) {
            UnifyJumpManager.instance.jumpTo(pContext as Activity, id, redirectType)
        }
    }
}
