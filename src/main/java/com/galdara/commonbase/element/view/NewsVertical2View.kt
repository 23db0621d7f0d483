/*
 * Shows a news element with one pager page per category, each page holding a `FixedNewsFragment`.
 * `loadData` requests the element data and reads the per-page item limit from the config. When the
 * data arrives, `initNews` rebuilds the fragment and title lists and attaches a new pager adapter.
 * The two lists are kept index-aligned, so page i shows title i.
 */
package com.galdara.commonbase.element.view

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import app.databinding.ViewNewsVertical2Binding
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.element.NewsVertical1ViewConfigBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.element.adapter.FixedNewsPagerAdapter
import com.galdara.commonbase.element.fragment.FixedNewsFragment
import com.galdara.commonbase.element.viewmodel.NewsVertical2ViewModel

/**
 *<pre>
 *     desc   : 资讯列表 元素（新闻2，按分类分页）
 *</pre>
 */
class NewsVertical2View : BaseCustomView<ViewNewsVertical2Binding, NewsVertical2ViewModel> {
    /**
     * Rebuilt on each data event and kept the same length as `mTitle`.
     */
    var mFragmentList = ArrayList<FixedNewsFragment>()
    var mTitle = ArrayList<String>()
    /**
     * The per-page item limit used when the config gives none.
     */
    private var mNumLimit = 3

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_news_vertical2

    override fun initViewObservable() {
        viewModel.pUiChangeEvent.event.observe(this) { elementDataBean: ElementDataBean? ->
            initNews(elementDataBean)
        }
    }

    override fun loadData() {
        viewModel.getData(pComponentId)
        val beanConfig = JsonUtils.fromJson(pParamJson, NewsVertical1ViewConfigBean::class.java)
        viewModel.setCommonParam(beanConfig)
        // A null config or a null limit keeps the current value of 3.
        beanConfig?.getNumLimit()?.let { mNumLimit = it }
    }

    private fun initNews(value: ElementDataBean?) {
        // Missing category data leaves the existing pages untouched.
        val categories = value?.informationcategory ?: return
        mFragmentList.clear()
        mTitle.clear()
        for (item in categories) {
            // A category without a unit id gets neither a page nor a title. For example, three
            // categories where the second lacks an id give two pages.
            val componentDataUnitId = item.componentDataUnitId ?: continue
            mFragmentList.add(FixedNewsFragment.newInstance(item.informationCategoryId, componentDataUnitId, mNumLimit))
            // A missing name becomes an empty title, so the title list still lines up with the
            // pages.
            mTitle.add(item.informationCategoryName ?: "")
        }
        // Without a `FragmentActivity` context the lists are filled but no adapter is attached.
        val activity = pContext as? FragmentActivity ?: return
        binding.viewPager.adapter = FixedNewsPagerAdapter(activity.supportFragmentManager, mFragmentList, mTitle)
    }
}
