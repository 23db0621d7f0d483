/*
 * Shows news categories as swipeable pages under a tab strip. loadData starts the fetch through
 * the view model and applies the JSON config, which sets the per-page item limit and the pager
 * height. When the view model's event delivers data, initTabNews builds one FixedNewsFragment per
 * category and wires the pages into the pager and the tab layout. The fragment manager must be
 * supplied through setFragmentManager before that data arrives, or the pages are built but never
 * attached. The selected tab is drawn bold at 17sp and the others at 15sp.
 */
package com.galdara.commonbase.element.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.InformationCategoryData
import com.galdara.commonbase.baselib.bean.element.NewsVertical1ViewConfigBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.utils.JsonUtils
import app.databinding.ViewNewsVertical1Binding
import com.galdara.commonbase.element.adapter.FixedNewsPagerAdapter
import com.galdara.commonbase.element.fragment.FixedNewsFragment
import com.galdara.commonbase.element.viewmodel.NewsVertical1ViewModel

/**
 *<pre>
 *     desc   : 要闻 元素（左右滑动）
 *</pre>
 */
class NewsVertical1View : BaseCustomView<ViewNewsVertical1Binding, NewsVertical1ViewModel> {
    /**
     * Pages and their tab titles are kept as parallel lists, and tab setup and restyling run only
     * when both have the same size. Neither list is ever cleared, so each data event appends to
     * them.
     */
    var mFragmentList = ArrayList<FixedNewsFragment>()
    var mTitle = ArrayList<String>()
    var mFixedNewsPagerAdapter : FixedNewsPagerAdapter?=null

    override fun getLayoutId(): Int = R.layout.view_news_vertical1

    override fun initViewObservable() {
        // A failed fetch posts null, which the let skips, so no tabs are built on failure.
        viewModel.pUiChangeEvent.event.observe(this){
            it?.let {
                initTabNews(it.informationcategory)
            }
        }
    }

    override fun loadData() {
        // The fetch starts before the config is parsed, but mNumLimit is read only later, when
        // initTabNews runs on the returned data.
        viewModel.getData(pComponentId)
        val beanConfig = JsonUtils.fromJson(pParamJson, NewsVertical1ViewConfigBean::class.java)
        viewModel.setCommonParam(beanConfig)
        // This let is not a safe call, so the block runs even when the config or its limit is
        // null, and the null check inside guards it.
        beanConfig?.getNumLimit().let {
            if (beanConfig != null && it != null) {
                // For example, a limit of 3 gives 3 * 104 + 44 = 356 dp, which is converted to
                // pixels for the pager height.
                mNumLimit=it
                // ViewPager height follows the number of items shown
                viewModel.viewPagerHeight.set(DensityUtils.dp2px((mNumLimit * 104 + 44).toFloat()))
            }
        }
    }



    /**
     * This is the number of items per page passed to each fragment, and it stays 3 when the config
     * gives no limit.
     */
    private var mNumLimit = 3

    /**
     * Null until setFragmentManager is called, and initTabNews attaches the adapter and page
     * listener only when it is set.
     */
    private var mFragmentManager: FragmentManager? = null

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.mFragmentManager = fragmentManager
    }

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun initView(context: Context) = super.initView(context)

    private fun updateTabSelection(position: Int){
        // This guard keeps getTitleView from being asked for indexes that have no title when the
        // two lists differ in size.
        if (mFragmentList.size != mTitle.size) return
        val size = mTitle.size-1
        for (i in 0..size){
            val titleView: TextView = binding.tabLayout.getTitleView(i)
            titleView.paint.isFakeBoldText = i == position
            if (i==position){
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }else{
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        }

    }
    fun initTabNews(list: List<InformationCategoryData?>){
        if (list.isEmpty()){
            return
        }
        for (item in list){
            val componentDataUnitId = item?.componentDataUnitId
            // Categories without a data unit id get no page. A page whose category name is null
            // gets no title, which leaves the lists unequal and turns off tab binding and
            // restyling.
            if (componentDataUnitId!=null){
                val fixedNewsFragment =
                    FixedNewsFragment.newInstance(
                        item?.informationCategoryId,
                        componentDataUnitId,
                        mNumLimit
                    )
                mFragmentList.add(fixedNewsFragment)
                item?.informationCategoryName?.let { mTitle.add(it) }
            }
        }
        mFragmentManager?.let { fragmentManager ->
            mFixedNewsPagerAdapter = FixedNewsPagerAdapter(fragmentManager, mFragmentList, mTitle)
            binding.viewPager.adapter = mFixedNewsPagerAdapter
            // The tab strip is bound only when every page has a title. The first tab is styled as
            // selected by hand, since page 0 is already current and the page listener is added
            // afterwards.
            if (mTitle != null && mTitle.size > 0) {
                if (mFragmentList.size == mTitle.size) {
                    binding.tabLayout.setViewPager(binding.viewPager, mTitle.toTypedArray())
                    //设置选中的字体大小
                    val titleView: TextView = binding.tabLayout.getTitleView(0)
                    titleView.paint.isFakeBoldText = true
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                }
            }
            // A new listener is added on every call, alongside any added earlier.
            binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                    //设置选中的字体
                    updateTabSelection(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }
            })
        }

    }


}
