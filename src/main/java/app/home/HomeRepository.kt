/*
 * Implements HomeApi as a thin pass-through to the injected CityApiService for home-screen data
 * such as components, zones, news, weather, videos and third-party binding. Every method forwards
 * to one CityApiService call and returns its Observable unchanged, without subscribing, so no
 * request starts until the caller subscribes. Where the service takes a parameter map, the method
 * first packs its arguments into a fresh HashMap under fixed key names. The class keeps no state
 * of its own beyond the service reference.
 */
package app.home

import android.text.TextUtils
import app.home.api.HomeApi
import api.endpoints.CityApiService
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean
import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean
import com.galdara.commonbase.baselib.bean.homeBean.WeekWeatherBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.bean.shortVideoBean.ShortVideoBean
import com.galdara.commonbase.baselib.mvvm.base.DefaultCallback
import io.reactivex.Observable

/**
 * Open so it can be subclassed; the only field is the service every call is delegated to.
 */
open class HomeRepository(private val mApiService: CityApiService) : DefaultCallback(), HomeApi {

    /**
     * 查询组件数据
     */
    override fun getElementData(componentInstanceId: Int): Observable<ResponseBean<ElementDataBean>> {
        return mApiService.getElementData(componentInstanceId)
    }

    override fun getAllZones(): Observable<ResponseBean<AllZoneResponseBean>> {
        return mApiService.allZoneInfo()
    }

    /**
     * The return type is inferred from the videoTab property, so it follows whatever type
     * CityApiService declares for it.
     */
    override fun getVideoTabs()= mApiService.videoTab

    override fun getServices(componentInstanceId: Int): Observable<ResponseBean<List<ServiceInfoBean>>> =
        mApiService.getRoundingList(componentInstanceId)

    override fun getNewsList(id: Int, pageNum: Int, pageSize: Int) =
            mApiService.getHomeNewsTitle(id.toString(), "", pageNum, pageSize)

    override fun getWeather(
        province: String,
        city: String,
        county: String
    ): Observable<ResponseBean<WeatherInfoBean>> {
        // The three location parts go under the keys province, city and county; getWeekWeather
        // sends the same keys to a different endpoint.
        val map: MutableMap<String, Any> = HashMap()
        map["province"] = province
        map["city"] = city
        map["county"] = county
        return mApiService.getWeatherInfo(map)
    }

    override fun getModuleElements(
        moduleId: Int,
        deviceId: String
    ): Observable<ResponseBean<List<ModuleElementListBean>>> {
        // The service takes deviceId first and moduleId second, the reverse of this method's
        // order, with a fixed 0 as the third argument.
        return mApiService.getElementListByModule(deviceId,moduleId,0)
    }

    override fun submitReport(
        thirdUid: String?,
        otherUid: String?,
        channelCode: String
    ): Observable<ResponseBean<Any?>> {
        val map: MutableMap<String, Any> = HashMap()
        val thirdUniqueId =
            if (TextUtils.isEmpty(otherUid)) thirdUid ?: "" else otherUid ?: ""
        map["thirdUniqueId"] = thirdUniqueId
        map["channelCode"] = channelCode
        return mApiService.thirdBind(map)
    }

    override fun getWeekWeather(
        province: String,
        city: String,
        county: String
    ): Observable<ResponseBean<List<WeekWeatherBean>>> {
        val map: MutableMap<String, Any> = HashMap()
        map["province"] = province
        map["city"] = city
        map["county"] = county
        return mApiService.weekWeather(map)
    }

    override fun getShortVideos(
        current: Int,
        size: Int,
        moduleId: Int
    ): Observable<ResponseBean<ShortVideoBean>> {
        val map: MutableMap<String, Any> = HashMap()
        // The map is typed String to Any, so the Int paging values are stored boxed.
        map["current"] = current
        map["size"] = size
        map["moduleId"] = moduleId
        return mApiService.getShortVideoList(map)
    }

    override fun updateStatus(id: Int, status: Int): Observable<ResponseBean<Any?>> {
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = id
        map["status"] = status
        return mApiService.videoThumbs(map)
    }

    /**
     * 视频转发
     */
    override fun removeIds(idList: List<Int>, type: Int): Observable<ResponseBean<Any?>> {
        val map: MutableMap<String, Any> = HashMap()
        // The whole list is stored as one map value rather than one entry per id.
        map["idList"] = idList
        map["type"] = type
        return mApiService.shareNum(map)
    }

    /**
     * 接口签约解绑
     */
    override fun deleteItem(channelCode: String): Observable<ResponseBean<Any?>> {
        val map: MutableMap<String, Any> = HashMap()
        // channelCode is the only parameter sent for this request.
        map["channelCode"] = channelCode
        return mApiService.unBindThird(map)
    }
}
