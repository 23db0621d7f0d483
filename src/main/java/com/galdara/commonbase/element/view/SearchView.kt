/*
 * Fills the search bar element with a zone name, the local weather and the search and scan
 * entries. loadData shows the stored current zone at once, requests the server's zone list and
 * posts the event that asks the host page to locate. The zone list arrives on allZoneEvent. The
 * location comes back through updateLocation, which requests weather that then arrives on
 * weatherEvent. The view keeps no state of its own; zones and weather live in SearchViewModel.
 */
package com.galdara.commonbase.element.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.databinding.ViewSearchBinding
import app.holder.ErrorCodes
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.bean.element.ElementCommonBean
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean
import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean
import com.galdara.commonbase.baselib.mvvm.base.BaseCustomView
import com.galdara.commonbase.baselib.utils.JsonUtils
import com.galdara.commonbase.baselib.utils.MmkvStore
import com.galdara.commonbase.baselib.utils.ZoneUtils
import com.galdara.commonbase.element.viewmodel.SearchViewModel
import org.greenrobot.eventbus.EventBus

/**
 *<pre>
 *     desc   : 搜索栏 元素（地区、天气、搜索、扫一扫）
 *</pre>
 */
class SearchView : BaseCustomView<ViewSearchBinding, SearchViewModel> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.view_search

    override fun initViewObservable() {
        viewModel.uiChangeEvent.allZoneEvent.observe(this) { bean: AllZoneResponseBean? ->
            onAllZoneLoaded(bean)
        }
        viewModel.uiChangeEvent.weatherEvent.observe(this) { bean: WeatherInfoBean? ->
            onWeatherLoaded(bean)
        }
    }

    override fun loadData() {
        viewModel.setCommonParam(JsonUtils.fromJson(pParamJson, ElementCommonBean::class.java))
        viewModel.setTransparentBackgroundState()
        viewModel.isShowSearch.set(View.VISIBLE)
        viewModel.isShowScan.set(View.VISIBLE)
        // 当前选中的地区由 MainActivity 存入
        viewModel.currAllZoneInfo = MmkvStore.getInstance().getObject("currentZoneInfo") as AllZoneInfo?
        showZoneName()
        // showZoneName has already run with the stored zone. When this answer arrives it runs
        // again, now with the server default as a fallback.
        viewModel.getAllZoneInfo()
        // 定位由所在页面完成（ElementFragment 的 100068，需已有定位权限），结果经 updateLocation 回来
        EventBus.getDefault().post(ErrorCodes(100068))
    }

    /**
     * 定位结果：记录定位到的地区并查询当地天气
     */
    fun updateLocation(province: String?, city: String?, county: String?, zoneInfo: AllZoneInfo?) {
        viewModel.locationAllZoneInfo = zoneInfo
        // Null name parts are sent as empty strings, so the request always gets three non-null
        // values.
        viewModel.getCurrWeather(province ?: "", city ?: "", county ?: "")
    }

    private fun onAllZoneLoaded(bean: AllZoneResponseBean?) {
        // 服务端默认地区，没有选中地区时使用
        viewModel.defaultAllZoneInfo = ZoneUtils.toAllZoneInfo(bean?.domainAppVO, true, "")
        showZoneName()
    }

    private fun onWeatherLoaded(bean: WeatherInfoBean?) {
        viewModel.currWeatherInfoBean = bean
        if (bean == null) {
            viewModel.mWeatherContent.set("")
            return
        }
        // Example: degree "25" and weather "晴" give "25° 晴". A null part becomes empty, as in "°
        // 晴".
        viewModel.mWeatherContent.set("${bean.degree ?: ""}° ${bean.weather ?: ""}")
    }

    private fun showZoneName() {
        // A stored current zone wins over the server default. With neither, the city text and its
        // visibility are left as they were.
        val zone = viewModel.currAllZoneInfo ?: viewModel.defaultAllZoneInfo
        if (zone != null) {
            viewModel.mCityContent.set(zone.name)
            viewModel.isShowCityInfo.set(View.VISIBLE)
        }
    }
}
