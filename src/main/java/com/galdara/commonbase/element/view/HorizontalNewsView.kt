/*
 * Shows a horizontal strip of news records with a "more" action. `initView` sets up a horizontal
 * list and its adapter, where a tap opens the record's link in a web view. `loadData` requests the
 * element data and passes the parsed config and redirect id to the view model. When the data
 * arrives, the first category's id triggers `loadNews`, which fetches one page and replaces the
 * list's items.
 */
package com.galdara.commonbase.element.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customview.RxTransformers
import app.manager.UnifyJumpManager
import app.net.error.ApiException
import app.view.BaseObserver
import app.databinding.HorizontalNewsBinding
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.element.HorizontalNewsConfigBean
import com.galdara.commonbase.baselib.bean.element.NewsListBean
import com.galdara.commonbase.baselib.bean.element.Record
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.AppRouter
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.element.adapter.HomeNewsAdapter
import com.galdara.commonbase.element.viewmodel.HorizontalNewsViewModel

/**
 *<pre>
 *     desc   : 资讯列表 元素（横向轮播）
 *</pre>
 */
class HorizontalNewsView : BaseCustomView<HorizontalNewsBinding, HorizontalNewsViewModel> {
    var mNewsAdapter: HomeNewsAdapter? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_horizontal_news

    override fun initView(context: Context) {
        super.initView(context)
        // Horizontal orientation, not reversed, so the items run left to right.
        binding.newsList.layoutManager = LinearLayoutManager(pContext, RecyclerView.HORIZONTAL, false)
        mNewsAdapter = HomeNewsAdapter(pContext)
        mNewsAdapter?.setListener(HomeNewsAdapter.NewsItemClickListener { _: Int, entity: Record ->
            AppRouter.getInstance().openWebView(entity.link)
        })
        binding.newsList.adapter = mNewsAdapter
    }

    override fun initViewObservable() {
        // 更多：跳转元素配置的目标
        viewModel.uiChangeEvent.event.observe(this) {
            // The "more" action uses the element's own redirect id, not one taken from a news
            // record.
            val redirectConfigId = pRedirectConfigId
            if (redirectConfigId != null && pContext is Activity) {
                UnifyJumpManager.instance.jumpTo(pContext as Activity, redirectConfigId, 1)
            }
        }
        // Only the first category is used. No category, or no id on it, means no news request is
        // made.
        viewModel.pUiChangeEvent.event.observe(this) { elementDataBean: ElementDataBean? ->
            elementDataBean?.informationcategory?.firstOrNull()?.informationCategoryId?.let { loadNews(it) }
        }
    }

    override fun loadData() {
        viewModel.getData(pComponentId)
        // Parsed once, and the same object supplies both the common style and the element config.
        val bean = JsonUtils.fromJson(pParamJson, HorizontalNewsConfigBean::class.java)
        viewModel.setCommonParam(bean)
        viewModel.setConfigData(bean, pRedirectConfigId)
    }

    private fun loadNews(categoryId: Int) {
        // Always page 1 with 10 items; this element does not page further.
        viewModel.model.getNewsList(categoryId, 1, 10)
            .compose(RxTransformers.modelLifecycle(viewModel))
            .subscribe(object : BaseObserver<ResponseBean<NewsListBean>>() {
                override fun onSuccess(bean: ResponseBean<NewsListBean>?) {
                    // A successful response replaces the items. A null body leaves the previous
                    // items in place.
                    bean?.data?.records?.let {
                        mNewsAdapter?.setItems(it)
                        mNewsAdapter?.notifyDataSetChanged()
                    }
                }

                // Failures are ignored and the current items stay on screen.
                override fun onFailure(e: ApiException?) {
                }
            })
    }
}
