/*
 * Drives a home-screen header made of a zone/weather selector, a search box and a scan icon. It
 * exposes observable colors, drawables, visibility flags and a background alpha for data binding,
 * and it turns clicks into navigation or stored zone choices. Scroll listeners map scroll distance
 * to a 0–255 search-background alpha and swap between a light and a dark style set at alpha 127.
 * Zone state lives in three nullable fields that clicks read, with the current zone taking
 * precedence over the default. Zone-list and weather results reach the view only through the
 * single-shot events in uiChangeEvent.
 */
package com.galdara.commonbase.element.viewmodel

import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean
import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import app.holder.ErrorCodes
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.livedata.SingleLiveEvent
import app.view.BaseObserver
import app.customview.RxTransformers
import app.net.error.ApiException
import com.galdara.commonbase.baselib.utils.DensityUtils
import com.galdara.commonbase.baselib.utils.MmkvStore
import com.galdara.commonbase.baselib.utils.WindowHelper
import org.greenrobot.eventbus.EventBus

class SearchViewModel(application: BaseApplication, model: DataRepository) :
    BaseCustomViewModel<DataRepository>(application, model) {

    /**
     * Only the tv_switch_zone click reads this zone; the other two feed the ll_weather click.
     */
    var locationAllZoneInfo: AllZoneInfo? = null
    var currAllZoneInfo: AllZoneInfo? = null
    var defaultAllZoneInfo: AllZoneInfo? = null

    /**
     * Status bar height plus 5dp, computed once when the view model is built.
     */
    var mPaddingTop: Int = WindowHelper.getStatusBarHeight(application) + DensityUtils.dp2px(application, 5F)
    /**
     * Passed as-is, possibly null, to the zone chooser screen.
     */
    var currWeatherInfoBean: WeatherInfoBean? = null

    var mCityContent = ObservableField<String>("")
    var mSearchContent = ObservableField<String>("")
    var mWeatherContent = ObservableField<String>("")
    /**
     * These observables hold resource ids and stay 0 until one of the style methods below runs.
     */
    var weatherArrowDrawable: ObservableInt = ObservableInt(0)
    var weatherColor: ObservableInt = ObservableInt(0)
    var searchHintColor: ObservableInt = ObservableInt(0)
    var cityNameColor: ObservableInt = ObservableInt(0)

    /**
     * Kept in 0..255 by the clamping in both scroll listeners.
     */
    var searchBackgroundAlpha: ObservableInt = ObservableInt(0)
    /**
     * The values are View visibility constants, not booleans.
     */
    var isShowCityInfo: ObservableField<Int> = ObservableField<Int>(View.GONE)
    var isShowScan: ObservableField<Int> = ObservableField<Int>(View.GONE)
    var isShowSearch: ObservableField<Int> = ObservableField<Int>(View.INVISIBLE)

    override fun onViewClickListen(id: Int) {
        super.onViewClickListen(id)

        when(id){
            R.id.ll_weather -> {
                // The current zone wins over the default; the chosen zone's areaId is stored as a
                // string under "Hall-Id", and the whole object under "currentZoneInfo".
                if (currAllZoneInfo != null) {
                    MmkvStore.getInstance().putString("Hall-Id",currAllZoneInfo!!.areaId.toString())
                    MmkvStore.getInstance().putObject("currentZoneInfo",currAllZoneInfo)
                } else if (defaultAllZoneInfo != null) {
                    MmkvStore.getInstance().putString("Hall-Id",defaultAllZoneInfo!!.areaId.toString())
                    MmkvStore.getInstance().putObject("currentZoneInfo",defaultAllZoneInfo)
                }
                // With neither zone set, nothing is stored and the chooser is not opened.
                if (currAllZoneInfo == null && defaultAllZoneInfo == null) {
                    return
                }
                ARouter.getInstance().build("/function/zoneChoose").withSerializable("currentWeatherInfo",currWeatherInfoBean).navigation()
            }
            R.id.ll_search -> {
                ARouter.getInstance().build("/home/search").navigation()
            }
            R.id.iv_icon1 -> {
                uiChangeEvent.refreshEvent.clear()
            }
            R.id.tv_switch_zone -> {
                if (locationAllZoneInfo == null) {
                    return
                }
                // The zone is stored before the EventBus post, so the stored values are already
                // updated when the event goes out.
                MmkvStore.getInstance().putString("Hall-Id",locationAllZoneInfo!!.areaId.toString())
                MmkvStore.getInstance().putObject("currentZoneInfo",locationAllZoneInfo)
                EventBus.getDefault().post(ErrorCodes(100063,locationAllZoneInfo))
            }
        }

    }


    /**
     * Each non-null argument gets its own listener, and both listeners write the same observables,
     * so the latest event from either one decides the style. addOnOffsetChangedListener adds a
     * listener on every call, while setOnScrollChangeListener replaces the previous one.
     */
    fun setSlipChangedListener(
        appBar: AppBarLayout?,
        nestedScrollView: NestedScrollView?,
        view: FrameLayout?
    ) {
        if (appBar != null) {
            appBar!!.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, offsetLine: Int) {
                    // The AppBar reports 0 or negative offsets as it collapses, so the absolute
                    // value measures the distance scrolled.
                    var mOffsetLine = Math.abs(offsetLine)
                    var mTopHeight = DensityUtils.dp2px(application.applicationContext, 70F)
                    // Fully opaque after 70dp of scroll. For example, at 3px per dp the height is
                    // 210px, so an offset of 105 gives 127 and switches to the dark style.
                    var alpha = (mOffsetLine.toFloat() / mTopHeight * 255).toInt()
                    if (alpha >= 255) {
                        alpha = 255
                    }

                    searchBackgroundAlpha.set(alpha)

                    if (alpha >= 127) {
                        setWhiteBackgroundState() // 深色主题
                    } else {
                        setTransparentBackgroundState() // 默认浅色主题
                    }

                    // The frame turns white only when the AppBar is fully collapsed; this listener
                    // is the only place that changes it.
                    view?.setBackgroundColor(ContextCompat.getColor(application,if (mOffsetLine >= appBarLayout.totalScrollRange) R.color.white else R.color.transparent))

                }
            })
        }

        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                var mTopHeight = DensityUtils.dp2px(application.applicationContext, 70F)
                // Same mapping as the AppBar listener, but this listener leaves the frame view
                // untouched.
                var alpha = (scrollY.toFloat() / mTopHeight * 255).toInt()
                if (alpha >= 255) {
                    alpha = 255
                }
                searchBackgroundAlpha.set(alpha)

                if (alpha >= 127) {
                    setWhiteBackgroundState() // 深色主题
                } else {
                    setTransparentBackgroundState() // 默认浅色主题
                }


            })
        }



    }

    /**
     * 浅色主题样式
     */
    fun setTransparentBackgroundState() {
        // Called by both scroll listeners whenever alpha is below 127.
        cityNameColor.set(R.color.color_text_F2F2F2)
        weatherArrowDrawable.set(R.drawable.ic_weather_arrow)
        weatherColor.set(R.color.color_text_F2F2F2)
        searchHintColor.set(R.color.white)
        searchBackgroundDrawable.set(R.drawable.bg_shap_home_search)
        searchIconDrawable.set(R.drawable.ic_home_search_light)
        scanIconDrawable.set(R.drawable.ic_home_scan_light)
    }

    /**
     * 深色主题样式
     */
    private fun setWhiteBackgroundState() {
        cityNameColor.set(R.color.color_text_292C33)
        weatherArrowDrawable.set(R.drawable.ic_weather_black_arrow)
        weatherColor.set(R.color.color_text_919499)
        searchHintColor.set(R.color.color_text_919499)
        searchBackgroundDrawable.set(R.drawable.bg_shap_home_search_dark)
        searchIconDrawable.set(R.drawable.ic_home_search_dark)
        scanIconDrawable.set(R.drawable.ic_home_scan_dark)
    }

    /**
     * 重置搜索框透明度
     */
    fun initAlpha() {
        // Only the alpha is reset; colors and drawables keep their last style until the next
        // scroll event.
        searchBackgroundAlpha.set(0)
    }

    /**
     * These are declared after the methods that set them, which is fine because those methods only
     * run after construction.
     */
    var searchBackgroundDrawable: ObservableInt = ObservableInt(0)
    var searchIconDrawable: ObservableInt = ObservableInt(0)

    var scanIconDrawable: ObservableInt = ObservableInt(0)


    val uiChangeEvent: UiChangeEvent = UiChangeEvent()


    /**
     * Inner, so it is tied to this view model instance.
     */
    inner class UiChangeEvent() {
        val allZoneEvent: SingleLiveEvent<AllZoneResponseBean> = SingleLiveEvent()
        val weatherEvent: SingleLiveEvent<WeatherInfoBean> = SingleLiveEvent()
        val refreshEvent: SingleLiveEvent<Void> = SingleLiveEvent()

    }


    /**
     * 获取区域列表
     */
    fun getAllZoneInfo() {
        // Failures are ignored, so on error the observers simply receive no event.
        model.getAllZones()
            .compose(RxTransformers.instance.modelLifecycle(this))
            .subscribe(object : BaseObserver<ResponseBean<AllZoneResponseBean>>() {
                override fun onSuccess(t: ResponseBean<AllZoneResponseBean>?) {
                    // Shadows the parameter; a null response or null data posts nothing.
                    val t = t?.data ?: return
                    uiChangeEvent.allZoneEvent.value=t

                }

                override fun onFailure(e: ApiException?) {

                }

            })
    }

    /**
     * 获取当前位置天气
     */
    fun getCurrWeather(province: String, city: String, county: String) {
        model.getWeather(province, city, county)
            .compose(RxTransformers.instance.modelLifecycle(this))
            .subscribe(object : BaseObserver<ResponseBean<WeatherInfoBean>>() {
                override fun onSuccess(t: ResponseBean<WeatherInfoBean>?) {
                    if(t!=null){
                        // Unlike getAllZoneInfo, this posts t.data even when it is null, so
                        // weatherEvent observers must handle a null value.
                        uiChangeEvent.weatherEvent.setValue(t.data)
                    }
                }

                override fun onFailure(e: ApiException?) {
                }

            })
    }



}
