/*
 * Backs the zone picker page. It holds the title bar sizes, the located county, the weather shown
 * for it and the AQI text colour, and reports choices to the page through events. selectZone walks
 * the cached zone tree from ZoneInfoManager to decide whether a tap ends the choice (zoneFinish)
 * or drills down (zoneSelect). locate sends two independent requests: today's weather goes into
 * weatherInfo and the week's forecast goes out through weekWeather.
 */
package com.galdara.commonbase.function.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.galdara.commonbase.R
import com.galdara.commonbase.baselib.base.BaseApplication
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneInfo
import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean
import com.galdara.commonbase.baselib.bean.homeBean.WeekWeatherBean
import com.galdara.commonbase.baselib.bean.homeBean.ZoneResponseBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.mvvm.base.BaseViewModel
import com.galdara.commonbase.baselib.mvvm.data.DataRepository
import app.config.ThemeColors
import app.customview.RxTransformers
import app.livedata.SingleLiveEvent
import app.manager.ZoneInfoManager
import app.net.error.ApiException
import app.view.BaseObserver

class ZoneChooseViewModel(application: BaseApplication, model: DataRepository) :
    BaseViewModel<DataRepository>(application, model) {

    //标题栏高度（状态栏 + 44dp），内容区的上边距
    val topMargin = ObservableField<Int>(0)

    //状态栏高度，标题栏的上内边距
    val topPadding = ObservableField<Int>(0)

    //定位到的区县名
    val subtitle = ObservableField<String>("")

    /**
     * Null until locate's weather request succeeds or setWeatherInfo is called.
     */
    val weatherInfo = ObservableField<WeatherInfoBean?>(null)

    //空气质量文字颜色（颜色资源id）
    val aqiColor = ObservableInt(R.color.color_text_919499)

    val themeColors: ThemeColors = ThemeColors.instance

    val events = UiChangeEvent()

    class UiChangeEvent {
        // A null zone only closes the page.
        val zoneFinish = SingleLiveEvent<AllZoneInfo?>()
        val zoneSelect = SingleLiveEvent<AllZoneInfo?>()
        val weekWeather = SingleLiveEvent<List<WeekWeatherBean>?>()
        val refresh = SingleLiveEvent<Void>()
    }

    /**
     * The layout binds a click only to the back icon, so every click closes the page.
     */
    override fun onViewClickListen(id: Int) {
        events.zoneFinish.value = null
    }

    /**
     * A "全省/全市" item or a zone without children is the final choice; any other zone opens its
     * children.
     */
    fun selectZone(zone: AllZoneInfo) {
        // isAll() is compared with true, so a null result counts as false. Example with the tree
        // province 1, city 2, county 3: tapping city 2 finds children and sends zoneSelect.
        // Tapping county 3, or an id missing from the tree, sends zoneFinish.
        if (zone.isAll() == true || !hasChildren(ZoneInfoManager.INSTANCE.getZoneList(), zone.id)) {
            events.zoneFinish.value = zone
        } else {
            events.zoneSelect.value = zone
        }
    }

    /**
     * Recursive depth-first search. A bean with the id ends the scan of its own list, returning
     * whether it has children. From a nested list only a true result is passed up, so the outer
     * scan goes on after a childless match. Null lists and null beans count as no children.
     */
    private fun hasChildren(list: List<ZoneResponseBean?>?, id: Int?): Boolean {
        if (list == null) return false
        for (bean in list) {
            if (bean == null) continue
            if (bean.id == id) return !bean.children.isNullOrEmpty()
            if (hasChildren(bean.children, id)) return true
        }
        return false
    }

    /**
     * Sets the weather and its AQI colour together, so the colour matches the bean shown. A null
     * bean resets the colour to color_text_919499.
     */
    fun setWeatherInfo(bean: WeatherInfoBean?) {
        weatherInfo.set(bean)
        aqiColor.set(aqiColorRes(bean?.aqi))
    }

    /**
     * AQI bands of the national standard: 0-50, 51-100, 101-150, 151-200, 201-300, above 300.
     */
    private fun aqiColorRes(aqi: String?): Int {
        // A missing or non-numeric value keeps the default text colour. Example: " 85 " trims to
        // 85 and gives aqi_level_2; 300 gives level 5 and 301 gives level 6; negatives fall in
        // level 1.
        val value = aqi?.trim()?.toIntOrNull() ?: return R.color.color_text_919499
        return when {
            value <= 50 -> R.color.aqi_level_1
            value <= 100 -> R.color.aqi_level_2
            value <= 150 -> R.color.aqi_level_3
            value <= 200 -> R.color.aqi_level_4
            value <= 300 -> R.color.aqi_level_5
            else -> R.color.aqi_level_6
        }
    }

    /**
     * Both requests are tied to this view model's lifecycle through modelLifecycle, and either may
     * finish first. A failure or a response without data is ignored, so the previous weather or
     * forecast stays.
     */
    fun locate(province: String, city: String, area: String) {
        model.getWeather(province, city, area)
            .compose(RxTransformers.instance.modelLifecycle(this))
            .subscribe(object : BaseObserver<ResponseBean<WeatherInfoBean>>() {
                override fun onSuccess(t: ResponseBean<WeatherInfoBean>?) {
                    val data = t?.data ?: return
                    setWeatherInfo(data)
                }

                override fun onFailure(e: ApiException?) {
                }
            })
        model.getWeekWeather(province, city, area)
            .compose(RxTransformers.instance.modelLifecycle(this))
            .subscribe(object : BaseObserver<ResponseBean<List<WeekWeatherBean>>>() {
                override fun onSuccess(t: ResponseBean<List<WeekWeatherBean>>?) {
                    val data = t?.data ?: return
                    events.weekWeather.value = data
                }

                override fun onFailure(e: ApiException?) {
                }
            })
    }
}
