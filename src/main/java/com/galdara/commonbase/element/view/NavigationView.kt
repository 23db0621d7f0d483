/*
 * Shows a grid navigation element with a title, a subtitle and a four-column grid of services that
 * jump on tap. `loadData` requests the element data and also starts a separate service request for
 * the same component id. The first navigation type in the data supplies the title, subtitle and a
 * service list. Because both paths call `setServices`, whichever result arrives last fills the
 * grid.
 */
package com.galdara.commonbase.element.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import app.customview.RxTransformers
import app.databinding.NavigationViewBinding
import app.manager.UnifyJumpManager
import app.net.error.ApiException
import app.view.BaseObserver
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.element.adapter.NavigationAdapter
import com.galdara.commonbase.element.viewmodel.Navigation1ViewModel

/**
 *<pre>
 *     desc   : 栅格导航 元素
 *</pre>
 */
class NavigationView : BaseCustomView<NavigationViewBinding, Navigation1ViewModel> {
    var mNavigationAdapter: NavigationAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_navigation1

    override fun initView(context: Context) {
        super.initView(context)
        binding.recyclerView.layoutManager = GridLayoutManager(pContext.applicationContext, 4)
        mNavigationAdapter = NavigationAdapter(pContext)
        // A tap jumps only when the item has an id and the context is an `Activity`, using the
        // item's own redirect type.
        mNavigationAdapter?.setOnItemClickListener(NavigationAdapter.OnItemClickListener { data ->
            if (data.id != null && pContext is Activity) {
                UnifyJumpManager.instance.jumpTo(pContext as Activity, data.id, data.redirectType)
            }
        })
        binding.recyclerView.adapter = mNavigationAdapter
    }

    override fun initViewObservable() {
        viewModel.pUiChangeEvent.event.observe(this) { elementDataBean: ElementDataBean? ->
            val type = elementDataBean?.transformerstype?.firstOrNull() ?: return@observe
            // The title, subtitle and services are each replaced only when present, so a missing
            // field keeps its earlier value.
            type.name?.let { viewModel.title.set(it) }
            type.moreText?.let { viewModel.subTitle.set(it) }
            type.transformersDtoList?.let { mNavigationAdapter?.setServices(it, null) }
        }
    }

    override fun loadData() {
        viewModel.getData(pComponentId)
        viewModel.setCommonParam(JsonUtils.fromJson(pParamJson, ElementCommonBean::class.java))
        loadServices(pComponentId)
    }

    /**
     * A null component id skips the request.
     */
    private fun loadServices(id: Int?) {
        id?.let {
            viewModel.model.getServices(it)
                .compose(RxTransformers.modelLifecycle(viewModel))
                .subscribe(object : BaseObserver<ResponseBean<List<ServiceInfoBean>>>() {
                    override fun onSuccess(bean: ResponseBean<List<ServiceInfoBean>>?) {
                        // A null body is skipped, but an empty list does replace the grid.
                        bean?.data?.let { services -> mNavigationAdapter?.setServices(services, null) }
                    }

                    // Failures are ignored and the grid keeps whatever it already shows.
                    override fun onFailure(e: ApiException?) {
                    }
                })
        }
    }
}
