package app.home.api

import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean
import com.galdara.commonbase.baselib.bean.element.ElementDataBean
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean
import com.galdara.commonbase.baselib.bean.element.NewsListBean
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean
import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean
import com.galdara.commonbase.baselib.bean.homeBean.WeekWeatherBean
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean
import com.galdara.commonbase.baselib.bean.shortVideoBean.ShortVideoBean
import com.galdara.commonbase.baselib.bean.shortVideoBean.VideoTabBean

import io.reactivex.Observable

/**
 * 首页相关接口
 * 包含首页数据、视频管理等业务接口
 */
interface HomeApi {
    /**
     * 获取元素详情信息
     * 
     * @param id 元素ID
     * @return 元素详情数据
     */
    fun getElementData(id: Int): Observable<ResponseBean<ElementDataBean>>

    /**
     * 查询全部区域
     * 
     * @return 区域数据响应
     */
    fun getAllZones(): Observable<ResponseBean<AllZoneResponseBean>>

    /**
     * 获取视频标签列表
     * 
     * @return 视频标签列表
     */
    fun getVideoTabs(): Observable<ResponseBean<List<VideoTabBean>>>

    /**
     * 获取指定区域下的服务列表
     * 
     * @param code 区域代码
     * @return 服务列表
     */
    fun getServices(code: Int): Observable<ResponseBean<List<ServiceInfoBean>>>

    /**
     * 获取新闻列表
     * 
     * @param categoryId 分类ID
     * @param size 页面大小
     * @param pageNumber 页码
     * @return 新闻列表
     */
    fun getNewsList(
        categoryId: Int, 
        size: Int, 
        pageNumber: Int
    ): Observable<ResponseBean<NewsListBean>>

    /**
     * 获取实时天气数据
     * 
     * @param code 区域代码
     * @param result 返回结果类型
     * @return 天气数据
     */
    fun getWeather(code: String, result: String, showApiSign: String): Observable<ResponseBean<WeatherInfoBean>>

    /**
     * 获取模块中的元素列表
     * 
     * @param moduleNo 模块编号
     * @param code 区域代码
     * @return 模块元素列表
     */
    fun getModuleElements(moduleNo: Int, code: String): Observable<ResponseBean<List<ModuleElementListBean>>>

    /**
     * 提交举报信息
     * 
     * @param phone 手机号
     * @param reportContent 举报内容
     * @param title 举报标题
     * @return 提交结果
     */
    fun submitReport(phone: String?, reportContent: String?, title: String): Observable<ResponseBean<Any?>>

    /**
     * 获取一周的天气数据
     * 
     * @param code 区域代码
     * @return 天气数据列表
     */
    fun getWeekWeather(code: String, showApiAppId: String, showApiSign: String): Observable<ResponseBean<List<WeekWeatherBean>>>

    /**
     * 获取短视频列表（支持分类筛选）
     * 
     * @param tabId 分类ID
     * @param size 页面大小
     * @param pageNumber 页码
     * @return 短视频列表
     */
    fun getShortVideos(tabId: Int, size: Int, pageNumber: Int): Observable<ResponseBean<ShortVideoBean>>

    /**
     * 更新视频状态
     * 
     * @param id 视频ID
     * @param status 状态
     * @return 更新结果
     */
    fun updateStatus(id: Int, status: Int): Observable<ResponseBean<Any?>>

    /**
     * 批量下架视频
     * 
     * @param ids 要下架的ID列表
     * @param status 状态
     * @return 下架结果
     */
    fun removeIds(
        ids: List<Int>, 
        status: Int
    ): Observable<ResponseBean<Any?>>

    /**
     * 删除帖子或视频
     * 
     * @param id 视频或者帖子id
     * @return 删除结果
     */
    fun deleteItem(id: String): Observable<ResponseBean<Any?>>

}
