/*
 * Shows a banner above a four-column grid of services, filled from a view model keyed by the
 * component id and from a JSON parameter string. loadData asks the view model for element data and
 * the full service list, then parses the config, which may build an extra "more" entry from its
 * icon and text and sets the fixed service count. The view model's events then reach companion
 * handlers: the indicator margin rebuilds the banner, element data fills the banner and the user's
 * own service list, and the full list goes to the grid adapter together with the "more" entry.
 * Tapping an entry with a negative id opens the all-services screen, and any other entry with an
 * id is handed to UnifyJumpManager.
 */
package com.galdara.commonbase.element.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean
import com.galdara.commonbase.baselib.bean.element.BannerData
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.element.KongKim2ConfigBean
import app.holder.CodedValue
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import app.databinding.KongKimViewBinding
import com.galdara.commonbase.element.adapter.BannerAdapter
import com.galdara.commonbase.element.adapter.HomeHotRecommendAdapter
import com.galdara.commonbase.element.viewmodel.KongKim2ViewModel
import app.manager.UnifyJumpManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class KongKim2View : BaseCustomView<KongKimViewBinding, KongKim2ViewModel> {
    /**
     * The first transformerstype group's list from the element data, passed on as "myService".
     */
    var mServiceList: List<ServiceInfoBean>? = null
    var mAllServiceList: List<ServiceInfoBean>? = null
    /**
     * Only set when the config enables the more icon, and appended to the grid with the full list.
     */
    var mMoreService: ServiceInfoBean? = null
    var mBannerAdapter: BannerAdapter? = null
    var mHomeHotRecommendAdapter: HomeHotRecommendAdapter? = null
    /**
     * Taken from the config's fixedIconNum and forwarded as "fixedServiceNum".
     */
    var mFixedServiceNum = 0
    /**
     * Parsed from the first group's customerNum, or 0 when it is absent.
     */
    var mCustomerNum = 0

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.view_kong_kim2
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events are received only while the view is attached; onDetachedFromWindow removes the
        // registration again.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNoSticky(baseEvent: CodedValue) {
        // Only this code triggers a reload, and every other code is ignored.
        if (baseEvent.code == 100059) {
            loadData()
        }
    }

    override fun initViewObservable() {
        // Each view model event is routed to a companion handler that receives this view.
        viewModel.uiChangeEvent.marginEvent.observe(this) { integer: Int ->
            onIndicatorMarginChanged(this, integer)
        }
        viewModel.pUiChangeEvent.event.observe(this) { elementDataBean: ElementDataBean? ->
            onElementDataLoaded(this, elementDataBean)
        }
        viewModel.uiChangeEvent.roundingListEvent.observe(this) { services: List<ServiceInfoBean>? ->
            onAllServicesLoaded(this, services)
        }
    }

    override fun loadData() {
        // Both requests use the same component id, and their results arrive later through the
        // observers.
        viewModel.getData(pComponentId)
        viewModel.getRoundingList(pComponentId)
        val kongKim2ConfigBean = JsonUtils.fromJson(pParamJson, KongKim2ConfigBean::class.java)
        viewModel.setCommonParam(kongKim2ConfigBean)
        // When parsing gives null, no "more" entry is built and mFixedServiceNum keeps its
        // previous value, which starts at 0.
        if (kongKim2ConfigBean != null) {
            if (kongKim2ConfigBean.showMoreIcon) {
                mMoreService = ServiceInfoBean(
                    null,
                    null,
                    null,
                    null,
                    kongKim2ConfigBean.moreIconThumb,
                    -1,
                    -1,
                    null,
                    null,
                    null,
                    null,
                    null,
                    kongKim2ConfigBean.moreIconText,
                    null,
                    null,
                    1,
                    false,
                    -1
                )
            }
            mFixedServiceNum = kongKim2ConfigBean.fixedIconNum
        }
    }

    override fun initView(context: Context) {
        super.initView(context)
        initService()
    }

    /**
     * The indicator settings are reapplied on every call, but the adapter is created only once, so
     * a later margin event keeps the same adapter and click listener.
     */
    fun initBanner(indicatorMarginBottom: Int) {
        val banner = binding.banner
        banner.setIndicatorMarginBottom(indicatorMarginBottom)
        banner.setShowIndicator(true)
        banner.setAutoPlaying(true)
        if (mBannerAdapter == null) {
            mBannerAdapter = BannerAdapter(pContext, false)
            mBannerAdapter?.setOnItemClickListener { data: Any? ->
                onBannerClick(
                    this, data as BannerData
                )
            }
        }
        banner.setMyAdapter(mBannerAdapter)
    }

    fun initService() {
        val recyclerView = binding.recyclerView
        // Four columns per row, built on the application context.
        recyclerView.layoutManager = GridLayoutManager(pContext.applicationContext, 4)
        if (mHomeHotRecommendAdapter == null) {
            mHomeHotRecommendAdapter = HomeHotRecommendAdapter(pContext)
            mHomeHotRecommendAdapter?.setOnItemClickListener { serviceInfoBean: ServiceInfoBean ->
                onServiceClick(this, serviceInfoBean)
            }
        }
        recyclerView.adapter = mHomeHotRecommendAdapter
    }


    companion object {
        /**
         * binding数据更新
         */
        private fun onElementDataLoaded(view: KongKim2View, value: ElementDataBean?) {
            // A null value changes nothing.
            value?.run {
                banner?.let {
                    view.mBannerAdapter?.setData(it)
                    // The indicator is shown only when there is more than one banner; for example,
                    // a single banner hides it.
                    view.binding.banner.setShowIndicator(it.size > 1)
                    view.mBannerAdapter?.let {
                        view.binding.banner.notifyDataChanged(it)
                    }
                }
                // Only the first group is read, and later groups are ignored.
                if (!transformerstype.isNullOrEmpty()) {
                    view.mServiceList = transformerstype!![0].transformersDtoList
                    view.mCustomerNum = transformerstype!![0].customerNum?.toInt() ?: 0
                }
            }
        }

        /**
         * all服务数据更新，合并至adapter
         */
        private fun onAllServicesLoaded(view: KongKim2View, value: List<ServiceInfoBean>?) {
            // A null list keeps the previous list. The "more" entry passed is whatever
            // mMoreService holds when the list arrives.
            value?.let {
                view.mAllServiceList = it
                view.mHomeHotRecommendAdapter?.updateItems(view.mAllServiceList, view.mMoreService)
            }
        }

        /**
         * 获取指示器底部间距后，重新初始化banner
         */
        private fun onIndicatorMarginChanged(view: KongKim2View, value: Int) {
            view.initBanner(value)
        }

        private fun onBannerClick(view: KongKim2View, data: BannerData) {
            // The view's context is cast to Activity, and the banner's redirectConfigId is passed
            // with a fixed type of 1.
            UnifyJumpManager.instance.jumpTo(view.pContext as Activity, data.redirectConfigId, 1)
        }

        private fun onServiceClick(view: KongKim2View, serviceInfoBean: ServiceInfoBean) {
            when {
                // The all-services screen opens only when mServiceList is already set. It receives
                // both lists and the two counts, so that screen can tell which services are
                // editable and which are fixed.
                serviceInfoBean.id?.let { it < 0 } == true -> {
                    view.mServiceList?.let {
                        ARouter.getInstance()
                            .build("/home/allService")
                            .withParcelableArrayList("myService", it as ArrayList<ServiceInfoBean>)
                            .withParcelableArrayList("allService", view.mAllServiceList as ArrayList<ServiceInfoBean>)
                            .withInt("canEditNum", view.mCustomerNum)
                            .withInt("fixedServiceNum", view.mFixedServiceNum)
                            .navigation()
                    }

                }
                // An entry with a null id matches neither branch, so tapping it does nothing.
                serviceInfoBean.id != null -> UnifyJumpManager.instance.jumpTo(view.pContext as Activity, serviceInfoBean.id, serviceInfoBean.redirectType)
            }
        }
    }
}
