/*
 * Renders a page from a module description. Each component entry either becomes a custom view
 * placed in the title bar, the top container or the bottom container, or, for flow components,
 * shows a tabbed news pager fed by column data. loadData builds the current module and sets up
 * pull-to-refresh. Refreshing asks the view model for the element list, and the moduleListData
 * observer then swaps in the first returned module and rebuilds. Category data from
 * informationData becomes one HomeNewsFragment per tab. View-model fields such as hasSuspend,
 * toolbarHeight and indicatorMarginTop pass layout decisions to the bound layout, and EventBus
 * error events can trigger a location lookup or a reload.
 */
package com.galdara.commonbase.launch.fragment

import android.Manifest
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.ViewPager
import com.galdara.commonbase.R
import com.galdara.commonbase.BR
import app.customview.CustomViewFactory
import app.holder.ErrorCodes
import app.ui.listener.ValueCallback2
import app.face.AMapSearchManager
import app.manager.ZoneInfoManager
import app.databinding.FragmentElementBinding
import com.amap.api.location.AMapLocation
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.galdara.commonbase.baselib.bean.element.InformationCategoryData
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean
import com.galdara.commonbase.baselib.bean.element.NewsVertical1ViewConfigBean
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import com.galdara.commonbase.baselib.bean.homeBean.ZoneResponseBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.mvvm.base.BaseMVVMFragment
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.utils.ColorUtils
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.baselib.utils.LogUtils
import com.galdara.commonbase.baselib.utils.StatusBarUtils
import com.galdara.commonbase.baselib.utils.ZoneUtils
import com.galdara.commonbase.baselib.view.refresh.ClassRefreshAnimationHeader
import com.galdara.commonbase.baselib.view.refresh.ClassRefreshHomeHeader
import com.galdara.commonbase.element.adapter.HomeNewsPagerAdapter
import com.galdara.commonbase.element.fragment.HomeNewsFragment
import com.galdara.commonbase.element.view.BannerView
import com.galdara.commonbase.element.view.KongKim1View
import com.galdara.commonbase.element.view.KongKim2View
import com.galdara.commonbase.element.view.NewsVertical1View
import com.galdara.commonbase.element.view.SearchView
import com.galdara.commonbase.launch.viewmodel.ElementViewModel
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

class ElementFragment :
    BaseMVVMFragment<FragmentElementBinding, ElementViewModel>()  {
    /**
     * Module being rendered. It is set by create and replaced by onModuleLoaded, and
     * loadModuleElements does nothing while it or its componentInstanceDetails is null.
     */
    var moduleBean: ModuleElementListBean? = null
    /**
     * Passed to getElementListData on pull-to-refresh and on error code 20002; it stays null
     * unless create set it.
     */
    var sectionId: Int? = null
    /**
     * Set only when a transformers component creates a search view; handleLocation skips the
     * update while it is null.
     */
    var searchView: SearchView? = null
    /**
     * Reapplied as the pull-to-refresh switch every time loadModuleElements runs.
     */
    var autoRefresh = true

    /**
     * Titles and fragments are kept parallel by index; highlightTab loops over tabTitles.size, so
     * it must equal the tab count.
     */
    var tabTitles: ArrayList<String> = ArrayList()
    var tabFragments: ArrayList<HomeNewsFragment> = ArrayList()
    /**
     * Kept so the next setupTabs can detach the old listener before adding a new one, avoiding
     * duplicate highlight callbacks.
     */
    private var pageListener: ViewPager.OnPageChangeListener? = null

    companion object Factory {
        /**
         * Fields are set on the new instance, and initView and loadModuleElements read them later,
         * so callers pass everything here.
         */
        fun create(bean: ModuleElementListBean,sectionId :Int, autoRefresh : Boolean): ElementFragment {
            return ElementFragment().apply {
                this.moduleBean = bean
                this.sectionId = sectionId
                this.autoRefresh = autoRefresh
            }
        }
    }


    /**
     * 定位获取地理信息
     */
    private fun requestLocation() {
        // A new manager is made on every call, and each location result is handed to
        // handleLocation.
        val aMap = AMapSearchManager(activity)
        aMap.startLocation { location: AMapLocation ->
            handleLocation(location)
        }
    }

    /**
     * 处理定位信息
     */
    private fun handleLocation(location: AMapLocation) {
        val province = location.province
        val city = location.city
        val district = location.district
        val adCode = location.adCode
        val zoneInfoLists: List<ZoneResponseBean>? = ZoneInfoManager.INSTANCE.getZoneList()
        // Matches the location's adCode against the cached zone list; the result is nullable, and
        // it is logged and passed on as is.
        val currZoneInfo: AllZoneInfo? = ZoneUtils.findZoneByCode(adCode, zoneInfoLists)
        LogUtils.info("handleLocationResult===$province 省$city 市$district 区,currZoneInfo=${JsonUtils.toJson(currZoneInfo)}")
        if (searchView != null) searchView?.updateLocation(province, city, district, currZoneInfo)
    }

    /**
     * Setup ViewPager tabs with fragments
     */
    private fun setupTabs(articleCategoriesList: List<InformationCategoryData>) {
        // An empty list returns early, so the existing tabs and adapter stay in place.
        if (articleCategoriesList.isEmpty()) return

        // Clearing first makes repeated calls replace the tabs rather than append to them.
        tabTitles.clear()
        tabFragments.clear()
        for (bean in articleCategoriesList) {
            val homeNewsFragment : HomeNewsFragment = HomeNewsFragment.newInstance(
                bean?.informationCategoryId,
                binding.appBarLayout,
                binding.flContentTop,
                binding.toolbar)

            tabFragments.add(homeNewsFragment)
            // A missing name becomes an empty title so that titles stay aligned with fragments.
            tabTitles.add(bean?.informationCategoryName ?: "")
        }

        val pagerAdapter = HomeNewsPagerAdapter(childFragmentManager, tabFragments, tabTitles)
        binding.vpHomeNews.adapter = pagerAdapter
        binding.slidingTabLayout.setViewPager(binding.vpHomeNews, tabTitles.toTypedArray())
        // onPageSelected does not fire for the initial page, so the first tab is styled here at
        // the same 17sp that highlightTab uses for selection; index 0 exists because the list is
        // non-empty.
        val firstTab = binding.slidingTabLayout.getTitleView(0)
        firstTab.paint.isFakeBoldText = true
        firstTab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)

        // Detaches the previous listener so only one highlight listener is active after a rebuild.
        pageListener?.let { binding.vpHomeNews.removeOnPageChangeListener(it) }
        pageListener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                highlightTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
        binding.vpHomeNews.addOnPageChangeListener(pageListener!!)
    }

    /**
     * 刷新/加载更多组件
     */
    private fun initRefresh() {
        binding.srlRefresh.run {
            setOnRefreshListener { refreshlayout: RefreshLayout -> refreshData(refreshlayout) }
            setEnableAutoLoadMore(false)
            // The header springs back over 500 ms.
            setReboundDuration(500)
        }
    }

    private fun refreshData(refreshlayout: RefreshLayout) {
        viewModel.getElementListData(sectionId) // 下拉刷新接口请求
        // Closes the refresh header after a fixed 1000 ms. The new data arrives separately through
        // the moduleListData observer.
        refreshlayout.finishRefresh(1000)
    }

    private fun onCategoriesLoaded(articleCategoriesList: List<InformationCategoryData>?) {
        // A null list is ignored and leaves the current tabs unchanged.
        if (articleCategoriesList == null) return
        for (bean in articleCategoriesList) {
            tabTitles.add(bean?.informationCategoryName ?: continue)
        }
        setupTabs(articleCategoriesList)
    }

    private fun onModuleLoaded(result: List<ModuleElementListBean>?) {
        if (result.isNullOrEmpty()) return
        // Only the first module is shown; an empty list leaves the current module in place.
        moduleBean = result[0]
        // Views are cleared before rebuilding so the new module's components do not stack on the
        // old ones.
        clearContainers()
        loadModuleElements()
    }


    private fun addRefreshHeader(isAddListener: Boolean) {
        // Removing the old header first keeps exactly one header in the frame.
        binding.flRefreshHeader.removeAllViews()
        // addSearchView passes true, so the home header is used when a transformers component is
        // present and the animation header otherwise.
        val classRefreshHeader =
            if (isAddListener) ClassRefreshHomeHeader(context) else ClassRefreshAnimationHeader(
                context
            )
        binding.flRefreshHeader.addView(classRefreshHeader)
        classRefreshHeader.setSmartRefreshLayout(binding.srlRefresh)
    }

    private fun addSearchView(paramJson: String, callback: ValueCallback2<SearchView>?) {
        // The search view is created inside flContentBottom with id and redirect id both 0.
        val baseCustomView: BaseCustomView<*, *>? =
            CustomViewFactory.createCustomView(
                requireContext(),
                binding.flContentBottom,
                "search_view",
                paramJson,
                0,
                0
            )
        if (baseCustomView != null) {
            searchView = baseCustomView as SearchView
            (baseCustomView as SearchView).viewModel.setSlipChangedListener(
                if (viewModel.hasSuspend.get()) binding.appBarLayout else null,
                if (!viewModel.hasSuspend.get()) binding.nestedScrollView else null,
                binding.flContentTop
            )
        }
        if (callback != null && searchView != null) {
            val fSearchView = searchView
            // Waits for the first layout pass so that the search view's height is measured, then
            // removes the listener so the callback fires once.
            fSearchView!!.getViewTreeObserver()
                .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        fSearchView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                        callback.accept(fSearchView)
                    }
                })
        }
        // Runs even if the factory returned null, replacing the animation header with the home
        // header.
        addRefreshHeader(true)
    }

    /**
     * 开始加载指定板块数据
     */
    private fun loadModuleElements() {
        // Resets the toolbar height before a rebuild; the transformers callbacks later set the
        // real value.
        viewModel.toolbarHeight.set(1)
        binding.srlRefresh.setEnableRefresh(autoRefresh)
        // 控制模块内容区域 默认不显示
        binding.flContentTop.visibility = View.GONE
        binding.vpHomeNews.visibility = View.GONE


        if(moduleBean!=null && moduleBean!!.componentInstanceDetails!=null) {
            addRefreshHeader(false)

            // 检查是否存在新闻滚动组件
            val hasNews = Ref.BooleanRef()
            for (componentInstanceDetail in moduleBean!!.componentInstanceDetails!!) {
                if ("information-flow" == componentInstanceDetail.componentCode) {
                    hasNews.element = true
                    break
                }
            }
            // Must be set before addComponents runs, because addSearchView reads it to choose the
            // scroll source.
            viewModel.hasSuspend.set(hasNews.element)

            // Component creation is deferred to a later main-thread message, after the visibility
            // resets above.
            binding.llTitleBar.post { addComponents(hasNews) }
        }
    }


    /**
     * 清除容器内容
     */
    private fun clearContainers() {
        binding.llTitleBar.removeAllViews()
        binding.llTopContainer.removeAllViews()
        binding.llBottomContainer.removeAllViews()
        binding.flContentBottom.removeAllViews()
    }


    /**
     * 绑定指定组件
     */
    private fun bindComponent(
        componentCode: String,
        baseCustomView: BaseCustomView<ViewDataBinding , BaseViewModel<*>>?
    ) {

        // Extra wiring after creation. Banners get the screen width, transformers get a search
        // view and are sized once it is laid out, and the fixed news view gets the child fragment
        // manager; other codes need nothing more.
        when (componentCode) {
            "banner-base" -> {
                val bannerView = baseCustomView as BannerView
                val point: Point = StatusBarUtils.getScreenSize(activity)
                bannerView.setWindowWidth(point.x)
            }
            "transformers-base" -> baseCustomView?.pParamJson?.let {
                this.addSearchView(
                    it
                ) { searchView-> onBannerTransformersReady(baseCustomView,searchView)  }
            }

            "transformers-plus" -> baseCustomView?.pParamJson?.let {
                this.addSearchView(
                    it
                ) {searchView  -> onPlusTransformersReady(baseCustomView,searchView) }
            }

            "information-fixed" -> {
                val newsView = baseCustomView as NewsVertical1View
                newsView.setFragmentManager(childFragmentManager)
            }
        }
    }


    // 处理 base 变换器准备就绪
    private fun onBannerTransformersReady(baseCustomView: BaseCustomView<ViewDataBinding , BaseViewModel<*>>?,searchView: SearchView){
        // The header height comes from screen width and search view height. For a 120px search
        // view and a 300px header, indicatorMarginTop is 300 and toolbarHeight is 420.
        val headerHeight = (baseCustomView as KongKim1View).viewModel
            .setWindowWidth(StatusBarUtils.getScreenSize(activity).x, searchView!!.height)

        viewModel.indicatorMarginTop.set(headerHeight)
        viewModel.toolbarHeight.set(searchView.height + headerHeight)
    }

    // 处理 plus 变换器准备就绪
    private fun onPlusTransformersReady(baseCustomView: BaseCustomView<ViewDataBinding , BaseViewModel<*>>?,searchView: SearchView) {
        // Here the header height depends on screen width only; the toolbar height is still the
        // search view height plus the header height.
        val headerHeight = (baseCustomView as KongKim2View).viewModel
            .setWindowWidth(StatusBarUtils.getScreenSize(activity).x)

        viewModel.indicatorMarginTop.set(headerHeight)
        viewModel.toolbarHeight.set(searchView!!.height + headerHeight)
    }


    private fun addComponents(hasNews : Ref.BooleanRef) {

        // Components are handled in list order. Header ids go to llTitleBar, flow ids create no
        // view here, and all others go to the top container when news exists or to the bottom
        // container otherwise.
        for (componentInstanceDetail in moduleBean!!.componentInstanceDetails!!) {

            val viewGroup: LinearLayout?
            if (CustomViewFactory.getHeaderViewIds()
                    .contains(componentInstanceDetail.componentCode)
            ) {
                viewGroup = binding.llTitleBar
            } else if (CustomViewFactory.getFlowViewIds()
                    .contains(componentInstanceDetail.componentCode)
            ) {

                // 新闻组件
                val newsVertical1ViewBean = JsonUtils.fromJson(
                    componentInstanceDetail.paramJson,
                    NewsVertical1ViewConfigBean::class.java
                )
                if (newsVertical1ViewBean != null) viewModel.unShowHeight.set(
                    if (newsVertical1ViewBean.marginTop == true) DensityUtils.dpToPx(
                        12f
                    ) else 0
                )

                binding.flContentTop.visibility = View.VISIBLE
                binding.vpHomeNews.visibility = View.VISIBLE

                // The component id requests column data, which returns through informationData to
                // onCategoriesLoaded and then setupTabs; a null id sends no request.
                val plusName: Int? = componentInstanceDetail.id
                plusName?.let {
                    viewModel.getColumnData(plusName.toInt())
                }
                viewGroup = null
            } else {
                viewGroup =
                    if (hasNews.element) binding.llTopContainer else binding.llBottomContainer
            }
            // Flow components end here because their content lives in the pager, not in a
            // container.
            if(viewGroup == null) continue
            var componentView : BaseCustomView<ViewDataBinding , BaseViewModel<*>>? =null
            // An entry without a component code gets no view and no binding.
            if (componentInstanceDetail.componentCode != null) {
                componentView = CustomViewFactory.createCustomView(
                    requireContext(),
                    viewGroup,
                    componentInstanceDetail.componentCode!!,
                    componentInstanceDetail.paramJson,
                    componentInstanceDetail.id,
                    componentInstanceDetail.redirectConfigId
                );
            }
            if (componentView != null) {
                bindComponent(componentInstanceDetail.componentCode!!,componentView)
            }
        }
    }


    /**
     * 根据当前选中的position，设置当前的tab的选中状态
     */
    private fun highlightTab(position: Int) {
        // The selected tab gets 17sp and every other tab 15sp. With 4 tabs and position 2, tab 2
        // is 17sp and tabs 0, 1 and 3 are 15sp.
        for (i in 0 until tabTitles.size) {
            val tabView = binding.slidingTabLayout.getTitleView(i)
            if (i == position) {
                // 放大 TextView
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            } else {
                // 恢复 TextView 大小
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            }
        }
    }

    override fun initContentView(): Int {
        return R.layout.fragment_element
    }

    override fun initVariableId(): Int {
        // The layout binds its view model through this variable id.
        return BR.viewModel
    }


    override fun initView() {
        val moduleElementListBean = moduleBean
        // The background color is parsed only for a non-empty value; otherwise pagerBgColor keeps
        // its default.
        if(moduleElementListBean!=null && !TextUtils.isEmpty(moduleElementListBean.backgroundColor)) {
            viewModel.pagerBgColor.set(ColorUtils.parseColor(moduleElementListBean.backgroundColor))
        }
    }

    override fun loadData() {
        super.loadData()
        // Builds the current module first, then attaches the refresh listener.
        loadModuleElements()
        initRefresh()
    }

    override fun initData() {
        super.initData()
        // Both observers use this fragment as lifecycle owner, so updates arrive only while it is
        // active.
        viewModel.uiChangeEvent.informationData.observe(this) { articleCategoriesList: List<InformationCategoryData>? -> onCategoriesLoaded(articleCategoriesList)}
        viewModel.uiChangeEvent.moduleListData.observe(this) { bean: List<ModuleElementListBean>? -> onModuleLoaded(bean)}
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Paired with the register call in onViewCreated so that events stop once the view is
        // gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * 监听 接口报错code
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorCodes) {
        // Delivered on the main thread. Code 100068 looks up location only if fine location
        // permission is already granted and never asks for it; 20002 reloads the element list;
        // other codes are ignored.
        when (event.code) {
            100068 ->if (EasyPermissions.hasPermissions(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                ) requestLocation()
         20002 -> viewModel.getElementListData(sectionId)
        }
    }


}
