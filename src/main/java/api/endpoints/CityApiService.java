/*
 * Declares the app's HTTP calls as a Retrofit interface: Retrofit builds the implementation, and
 * each method sends one request to its relative path, or to the address given in its @Url
 * argument. Every method returns an io.reactivex Observable, so the Retrofit instance must have an
 * RxJava call adapter registered. Most replies are parsed as a ResponseBean envelope around the
 * typed data; a few are parsed straight into a bean, a String or a raw ResponseBody. Several
 * methods share one path and differ only in name, parameters or the declared reply type.
 */
package api.endpoints;

import com.galdara.commonbase.baselib.bean.AgreementResultBean;
import com.galdara.commonbase.baselib.bean.CheckApkUpdateBean;
import com.galdara.commonbase.baselib.bean.DTalkBean;
import com.galdara.commonbase.baselib.bean.FaceVerifySignResultBean;
import com.galdara.commonbase.baselib.bean.HasUnreadMessageBean;
import com.galdara.commonbase.baselib.bean.MessageUnReadBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.AuthInfoBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.CityServiceSubPageBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.GroupServiceBean;
import com.galdara.commonbase.baselib.bean.cityServiceBean.ServiceInfoBean;
import com.galdara.commonbase.baselib.bean.discoverBean.DiscoverCollectBean;
import com.galdara.commonbase.baselib.bean.element.ElementDataBean;
import com.galdara.commonbase.baselib.bean.element.ModuleElementListBean;
import com.galdara.commonbase.baselib.bean.element.NewsListBean;
import com.galdara.commonbase.baselib.bean.homeBean.AdBigBean;
import com.galdara.commonbase.baselib.bean.homeBean.AllZoneResponseBean;
import com.galdara.commonbase.baselib.bean.homeBean.AppGlobalBean;
import com.galdara.commonbase.baselib.bean.homeBean.HeadLineBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeBannerBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotSearchBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeHotServiceBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsItemBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeNewsTitleBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchResultBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeSearchServiceBean;
import com.galdara.commonbase.baselib.bean.homeBean.HomeTwoLevelBean;
import com.galdara.commonbase.baselib.bean.homeBean.HotActionBean;
import com.galdara.commonbase.baselib.bean.homeBean.OptimizationBean;
import com.galdara.commonbase.baselib.bean.homeBean.ServicePermissionBean;
import com.galdara.commonbase.baselib.bean.homeBean.VideoNewsBean;
import com.galdara.commonbase.baselib.bean.homeBean.WeatherInfoBean;
import com.galdara.commonbase.baselib.bean.homeBean.WeekWeatherBean;
import com.galdara.commonbase.baselib.bean.homeBean.ZoneBottomTab;
import com.galdara.commonbase.baselib.bean.myBean.CircleMessageBean;
import com.galdara.commonbase.baselib.bean.myBean.ENUMBean;
import com.galdara.commonbase.baselib.bean.myBean.MessageBean;
import com.galdara.commonbase.baselib.bean.myBean.MyInfoBean;
import com.galdara.commonbase.baselib.bean.myBean.PictureSelectsBean;
import com.galdara.commonbase.baselib.bean.myBean.RealAuthenticationBean;
import com.galdara.commonbase.baselib.bean.myBean.SystemMessageBean;
import com.galdara.commonbase.baselib.bean.okgoBean.ResponseBean;
import com.galdara.commonbase.baselib.bean.shortVideoBean.ShortVideoBean;
import com.galdara.commonbase.baselib.bean.shortVideoBean.VideoTabBean;
import com.galdara.commonbase.baselib.bean.userBean.AliInfoBean;
import com.galdara.commonbase.baselib.bean.userBean.ConfirmOcrInfoResultBean;
import com.galdara.commonbase.baselib.bean.userBean.LoginResponseBean;
import com.galdara.commonbase.baselib.bean.userBean.RetrievePasswordBean;
import com.galdara.commonbase.baselib.bean.userBean.SecurityDetailBean;
import com.galdara.commonbase.baselib.bean.userBean.UserRealInfoBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app's server calls. Each path is the value of the ApiEndpoints constant for it, written
 * out so that this interface compiles on its own. Paths are relative to
 * ServerEnvironment.currentHeader. Where ApiEndpoints names no path for a call, the path is
 * written here and marked "no ApiEndpoints path".
 */public interface CityApiService {

    // ---- 启动 / 配置 ----

    @GET("crypto/status")
    Observable<ResponseBean<Boolean>> getUserState();

    /**
     * Takes no parameters; the whole app configuration comes back as a single AppGlobalBean.
     */
    @GET("xy-venus/app/config/detail")
    Observable<ResponseBean<AppGlobalBean>> getAppGlobal();

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null deviceId sends the
     * request with no deviceId at all.
     */
    @GET("xy-venus/app/version/checkUpdate")
    Observable<ResponseBean<CheckApkUpdateBean>> checkApkUpdate(@Query("deviceId") String deviceId);

    /**
     * Returns the list of bottom tabs for the given device; the same null rule for deviceId
     * applies here.
     */
    @GET("xy-venus/app/module/list")
    Observable<ResponseBean<List<ZoneBottomTab>>> getZoneBottomTabs(@Query("deviceId") String deviceId);

    /**
     * The three ad calls share the AdBigBean type but read different detail paths: splash screen,
     * popup and suspension icon.
     */
    @GET("xy-venus/app/splashScreen/detail")
    Observable<ResponseBean<AdBigBean>> getSplashAd();

    /**
     * Reads the popup detail and returns one AdBigBean, not a list.
     */
    @GET("xy-venus/app/popup/detail")
    Observable<ResponseBean<AdBigBean>> getAdList();

    @GET("xy-venus/app/suspensionIcon/detail")
    Observable<ResponseBean<AdBigBean>> getAd();

    /**
     * Sends exactly the same request as allZoneInfo below and parses the reply the same way, so
     * either one can be used.
     */
    @GET("xy-venus/app/districtDomain/list")
    Observable<ResponseBean<AllZoneResponseBean>> getAllZone();

    @GET("xy-venus/app/districtDomain/list")
    Observable<ResponseBean<AllZoneResponseBean>> allZoneInfo();

    /**
     * The data is a two-level map of strings, parsed just as the reply nests it.
     */
    @GET("api/cityservice/scWebviewJsInject/getScWebviewJsInjectMap")
    Observable<ResponseBean<Map<String, Map<String, String>>>> getResourceRules();

    /**
     * Uses the same path and body form as updateDeviceStatus; this one parses the data as Boolean,
     * that one as String.
     */
    @POST("xy-venus/app/userDeviceInfo/update")
    Observable<ResponseBean<Boolean>> uploadDeviceInfo(@Body Map<String, Object> params);

    /** 指纹开关: sent with the device record (deviceId, status, type). */
    @POST("xy-venus/app/userDeviceInfo/update")
    Observable<ResponseBean<String>> updateDeviceStatus(@Body Map<String, Object> params);

    /**
     * The data is typed as Object, so the reply is not bound to any bean.
     */
    @POST("xy-venus/app/action/service/record")
    Observable<ResponseBean<Object>> uploadBuryPoint(@Body Map<String, Object> params);

    @GET("xy-venus/app/agreementSign/getPrivacyAgreement")
    Observable<ResponseBean<AgreementResultBean>> getPrivacyAgreement();

    /**
     * Sent as a POST to checkSign with a body, even though the name starts with get; the reply
     * uses the same AgreementResultBean as getPrivacyAgreement.
     */
    @POST("xy-venus/app/agreementSign/checkSign")
    Observable<ResponseBean<AgreementResultBean>> getAgreement(@Body Map<String, Object> params);

    @POST("xy-venus/app/agreementSign/sign")
    Observable<ResponseBean<Object>> signAgreement(@Body Map<String, Object> params);

    // ---- 首页 / 组件 / 资讯 / 视频 ----

    @GET("xy-venus/app/module/componentDataList")
    Observable<ResponseBean<ElementDataBean>> getElementData(@Query("componentInstanceId") int componentInstanceId);

    /**
     * Shares the instanceList path with getModuleElements but sends deviceId, moduleId and type;
     * int parameters are always sent.
     */
    @GET("xy-venus/app/module/instanceList")
    Observable<ResponseBean<List<ModuleElementListBean>>> getElementListByModule(@Query("deviceId") String deviceId, @Query("moduleId") int moduleId, @Query("type") int type);

    /**
     * Same path as getElementListByModule, with a different set of queries: the Java parameter
     * page is sent as current, for example current=1&size=20.
     */
    @GET("xy-venus/app/module/instanceList")
    Observable<ResponseBean<List<ModuleElementListBean>>> getModuleElements(@Query("pageId") String pageId, @Query("current") int page, @Query("size") int size);

    @GET("xy-venus/app/module/transformersList")
    Observable<ResponseBean<List<ServiceInfoBean>>> getRoundingList(@Query("componentInstanceId") int componentInstanceId);

    /**
     * Sends the same request as getHomePageNews below; the two differ only in their Java parameter
     * names.
     */
    @GET("xy-venus/app/information/homePage")
    Observable<ResponseBean<NewsListBean>> getHomeNewsTitle(@Query("informationCategoryId") String id, @Query("severeFactor") String severeFactor, @Query("current") int page, @Query("size") int size);

    @GET("xy-venus/app/information/homePage")
    Observable<ResponseBean<NewsListBean>> getHomePageNews(@Query("informationCategoryId") String typeId, @Query("severeFactor") String severeFactor, @Query("current") int page, @Query("size") int size);

    @GET("xy-venus/app/weather/detail")
    Observable<ResponseBean<WeatherInfoBean>> getWeatherInfo(@QueryMap Map<String, Object> params);

    /**
     * Uses the same query-map form as getWeatherInfo, and the reply is one WeekWeatherBean per day
     * in a list.
     */
    @GET("xy-venus/app/weather/getSevenDaysWeatherInfo")
    Observable<ResponseBean<List<WeekWeatherBean>>> weekWeather(@QueryMap Map<String, Object> params);

    /**
     * The ui2 homePage calls take no parameters, except getCarouselInfo.
     */
    @GET("api/cityservice/ui2/homePage/getHeadlineNoticeInfo")
    Observable<ResponseBean<List<HeadLineBean>>> getHeadlineNoticeInfo();

    @GET("api/cityservice/ui2/homePage/getPopularActivityInfo")
    Observable<ResponseBean<List<HotActionBean>>> getPopularActivityInfo();

    @GET("api/cityservice/ui2/homePage/getPopularServiceInfo")
    Observable<ResponseBean<HomeHotServiceBean>> getPopularServiceInfo();

    @GET("api/cityservice/ui2/homePage/getSwanShoppingInfo")
    Observable<ResponseBean<OptimizationBean>> getOptimizationInfo();

    @GET("api/cityservice/ui2/homePage/getMediaPublicize")
    Observable<ResponseBean<HomeTwoLevelBean>> getMediaPublicize();

    /**
     * classifyId is a primitive int, so it is sent on every call.
     */
    @GET("api/cityservice/ui2/homePage/getCarouselInfo")
    Observable<ResponseBean<List<HomeBannerBean>>> getCarouselInfo(@Query("classifyId") int classifyId);

    /**
     * A null cityCode leaves the query out.
     */
    @GET("api/cms/article_type_selected/all_selected")
    Observable<ResponseBean<HomeNewsTitleBean>> getSelectedArticleTypes(@Query("cityCode") String cityCode);

    /**
     * Paged by current and size under the xy-gportal-media prefix, not the xy-venus one.
     */
    @GET("xy-gportal-media/api/videoNews/getApiVideoNews")
    Observable<ResponseBean<VideoNewsBean>> getVideoNews(@Query("current") int current, @Query("size") int size);

    @GET("xy-gportal-media/api/module/dropDownList")
    Observable<ResponseBean<List<VideoTabBean>>> getVideoTab();

    /**
     * Filters and paging come from the map, one query parameter per entry.
     */
    @GET("xy-gportal-media/api/video/page")
    Observable<ResponseBean<ShortVideoBean>> getShortVideoList(@QueryMap Map<String, Object> params);

    /**
     * thumbs and playShareCount both take a body map and do not type the reply data.
     */
    @POST("xy-gportal-media/api/video/thumbs")
    Observable<ResponseBean<Object>> videoThumbs(@Body Map<String, Object> params);

    @POST("xy-gportal-media/api/video/playShareCount")
    Observable<ResponseBean<Object>> shareNum(@Body Map<String, Object> params);

    /** 萤石 token; the reply is the raw token JSON. No ApiEndpoints path. */
    @Headers("url_header:shotVideoToken")
    @GET("xy-gportal-media/api/shotToken")
    Observable<ResponseBody> getShotToken();

    // ---- 服务 / 搜索 ----

    @GET("xy-venus/app/service/allList")
    Observable<ResponseBean<List<GroupServiceBean>>> getGroupServices();

    /**
     * Returns the user's custom service list; saveServices below writes it back.
     */
    @GET("xy-venus/app/service/listCustomService")
    Observable<ResponseBean<List<ServiceInfoBean>>> getServices();

    @POST("xy-venus/app/service/editCustomService")
    Observable<ResponseBean<Object>> saveServices(@Body Map<String, Object> params);

    /**
     * Both ints are always sent, for example id=12&dataType=1.
     */
    @GET("xy-venus/app/service/detail")
    Observable<ResponseBean<ServiceInfoBean>> getServiceInfo(@Query("id") int id, @Query("dataType") int dataType);

    @GET("api/cityservice/model/serviceId")
    Observable<ResponseBean<CityServiceSubPageBean>> getCityServiceSubPage(@Query("serviceId") int serviceId);

    /**
     * Retrofit turns the Object serviceId into its string form for the query; a null serviceId is
     * left out.
     */
    @GET("api/cityservice/model/serviceId/article")
    Observable<ResponseBean<List<HomeNewsItemBean.DataBean>>> getNewsList(@Query("serviceId") Object serviceId, @Query("current") int page, @Query("size") int size);

    @GET("api/cityservice/service_manage/query_auth")
    Observable<ResponseBean<ServicePermissionBean>> getServicePermission(@Query("serviceId") String serviceId);

    /**
     * Posts the body to the sc_service_user_auth auth path.
     */
    @POST("api/cityservice/sc_service_user_auth/auth")
    Observable<ResponseBean<Object>> rateService(@Body Map<String, Object> params);

    @POST("api/app/agreement/signAgreement")
    Observable<ResponseBean<Object>> readServiceAgreement();

    /** 收藏服务. No ApiEndpoints path. */
    @POST("xy-venus/app/service/collect")
    Observable<ResponseBean<AuthInfoBean>> collectService(@Query("serviceId") Integer serviceId, @Query("mark") int mark);

    /**
     * Sends the query as keyWord with a capital W, while search below sends keyword; query names
     * are case-sensitive.
     */
    @GET("xy-venus/app/service/getServiceListByKeyWord")
    Observable<ResponseBean<List<HomeSearchServiceBean>>> searchServices(@Query("keyWord") String keyWord);

    @GET("xy-venus/app/hotSearch/list")
    Observable<ResponseBean<List<HomeHotSearchBean>>> getHotSearch();

    /** 全局搜索. No ApiEndpoints path. */
    @GET("xy-venus/app/search/list")
    Observable<ResponseBean<HomeSearchResultBean>> search(@Query("keyword") String keyword);

    /**
     * id goes into the URL query while the rest of the feedback goes in the body.
     */
    @POST("api/app/feedback/save_feedback")
    Observable<ResponseBean<Object>> submitFeedback(@Query("id") String id, @Body Map<String, Object> params);

    // ---- 登录 / 注册 / 短信 / 密码 ----

    @Headers("url_header:login")
    @POST("blade-auth/oauth/token")
    Observable<LoginResponseBean> login(@Body Map<String, Object> params);

    /**
     * login, loginBySmsCode and oneClickLogin send the same url_header header to the same token
     * path, so the body map alone tells the three apart. The reply is parsed straight into
     * LoginResponseBean, with no ResponseBean envelope.
     */
    @Headers("url_header:login")
    @POST("blade-auth/oauth/token")
    Observable<LoginResponseBean> loginBySmsCode(@Body Map<String, Object> params);

    @Headers("url_header:login")
    @POST("blade-auth/oauth/token")
    Observable<LoginResponseBean> oneClickLogin(@Body Map<String, Object> params);

    /**
     * No body, so an empty POST is sent.
     */
    @POST("blade-auth/oauth/logout")
    Observable<ResponseBean<Object>> logoutUser();

    /**
     * The data is a Boolean.
     */
    @POST("xy-venus/app/sms/sendValidate")
    Observable<ResponseBean<Boolean>> sendSms(@Body Map<String, Object> params);

    @POST("xy-venus/app/userInfo/validateMessage")
    Observable<ResponseBean<Object>> verifySmsCode(@Body Map<String, Object> params);

    /**
     * Posts to phone/change, not to a validate path.
     */
    @POST("xy-venus/app/userInfo/phone/change")
    Observable<ResponseBean<Object>> checkSmsCode(@Body Map<String, Object> params);

    @POST("xy-venus/api/app/sms/verifyCodeUnderUse")
    Observable<ResponseBean<String>> checkVerification(@Body Map<String, Object> params);

    @POST("api/app/appUser/whetherCanModifyPhone")
    Observable<ResponseBean<Object>> checkPhoneRegistered(@Body Map<String, Object> params);

    /**
     * Takes no parameters and sends an empty POST; the data is a String.
     */
    @POST("xy-venus/api/app/sms/sendSmsRelatedUse")
    Observable<ResponseBean<String>> startCountdown();

    @POST("api/auth/jwt/appRegisterV2")
    Observable<ResponseBean<String>> registerAccount(@Body Map<String, Object> params);

    /**
     * Posts to userLogoff/cancelLogoff.
     */
    @POST("xy-venus/app/userLogoff/cancelLogoff")
    Observable<ResponseBean<String>> checkUser(@Body Map<String, Object> params);

    /**
     * The Java parameter account is sent as phone, and the data is the nested DataBean, not the
     * outer RetrievePasswordBean.
     */
    @GET("api/app/appUser/findPwdByPhone")
    Observable<ResponseBean<RetrievePasswordBean.DataBean>> retrievePassword(@Query("phone") String account);

    @POST("api/app/appUser/update_password_for_find_password_v2")
    Observable<ResponseBean<Object>> resetPasswordByPhone(@Body Map<String, Object> params);

    /**
     * The three password setters above and below post to different paths, each with its own body
     * map.
     */
    @POST("xy-venus/app/userInfo/pwd/add")
    Observable<ResponseBean<Object>> setNewPassword(@Body Map<String, Object> params);

    @POST("xy-venus/app/userInfo/updatePassword")
    Observable<ResponseBean<Object>> updatePassword(@Body Map<String, Object> params);

    @POST("api/app/appUser/updateUser")
    Observable<ResponseBean<Object>> setUserPassword(@Body Map<String, Object> params);

    // ---- 用户 / 安全 / 绑定 / 注销 ----

    @GET("xy-venus/app/userInfo/security/detail")
    Observable<ResponseBean<SecurityDetailBean>> getSecurityDetail(@QueryMap Map<String, Object> params);

    /**
     * Query parameters come from the map, as in getSecurityDetail.
     */
    @GET("xy-venus/app/userInfo/detail")
    Observable<ResponseBean<MyInfoBean>> getMyInfo(@QueryMap Map<String, Object> params);

    @POST("xy-venus/app/userInfo/edit")
    Observable<ResponseBean<Object>> updateUserInfo(@Body Map<String, Object> params);

    /**
     * code selects the dictionary, and the data is a list of ENUMBean entries.
     */
    @GET("xy-venus/app/common/dict")
    Observable<ResponseBean<List<ENUMBean>>> getEnumList(@Query("code") String code);

    /**
     * The token is sent as a query parameter, so it appears in the request URL.
     */
    @GET("xy-venus/api/app/appUser/getcurrentuser")
    Observable<ResponseBean<UserRealInfoBean>> getUserRealInfo(@Query("token") String token);

    @POST("xy-venus/app/userInfo/third/bind")
    Observable<ResponseBean<Object>> thirdBind(@Body Map<String, Object> params);

    @POST("xy-venus/app/userInfo/third/unbind")
    Observable<ResponseBean<Object>> unBindThird(@Body Map<String, Object> params);

    /**
     * Binds from the login page through its own path, separate from thirdBind.
     */
    @POST("xy-venus/app/userInfo/loginPage/bindThird")
    Observable<ResponseBean<Object>> bindChannel(@Body Map<String, Object> params);

    @POST("api/app/appUser/unBindVerify")
    Observable<ResponseBean<Object>> checkChannel(@Body Map<String, Object> params);

    /**
     * The data is a String.
     */
    @GET("api/app/appUser/alipay_sign")
    Observable<ResponseBean<String>> getAliAuthInfo();

    @GET("api/app/appUser/alipay_info")
    Observable<ResponseBean<AliInfoBean>> getAliUserInfo(@Query("authCode") String authCode);

    /**
     * Sends the same request as checkRealAuth further down.
     */
    @POST("xy-venus/app/userInfo/identity/verify")
    Observable<ResponseBean<Object>> queryIdCard(@Body Map<String, Object> params);

    /**
     * Sends status as a query to the appUser cancellation path.
     */
    @POST("api/app/appUser/cancellation")
    Observable<ResponseBean<Object>> updateAuthSwitch(@Query("status") String status);

    // ---- 实名 / 身份证 / 人脸 ----

    @POST("api/app/appUserVerify/confirmOcrInfo")
    Observable<ResponseBean<ConfirmOcrInfoResultBean>> confirmOcrInfo(@Body Map<String, Object> params);

    /**
     * The data is a String.
     */
    @POST("xy-venus/app/userIdentity/realNameIdentity/submit")
    Observable<ResponseBean<String>> submitRealNameInfo(@Body Map<String, Object> params);

    @POST("xy-venus/app/userIdentity/realNameIdentity/specialAppeal")
    Observable<ResponseBean<Object>> submitVoucher(@Body Map<String, Object> params);

    @POST("api/app/userVerifyAppealOrder/save")
    Observable<ResponseBean<Object>> submitAppeal(@Body Map<String, Object> params);

    @POST("api/app/appUser/verifyRealName")
    Observable<ResponseBean<Object>> verifyRealName(@Body Map<String, Object> params);

    /**
     * realName/verify, identity/verify and submitRealNameInfo are three separate paths.
     */
    @POST("xy-venus/app/userIdentity/realName/verify")
    Observable<ResponseBean<Object>> submitRealAuth(@Body Map<String, Object> params);

    @POST("xy-venus/app/userInfo/identity/verify")
    Observable<ResponseBean<Object>> checkRealAuth(@Body Map<String, Object> params);

    @POST("xy-venus/app/userIdentity/realPersonIdentity/send")
    Observable<ResponseBean<String>> requestRealAuth();

    @GET("xy-venus/app/userIdentity/realNameIdentity/info")
    Observable<ResponseBean<RealAuthenticationBean>> getRealAuthentication();

    /**
     * Same path as requestFaceVerifySign, but sent with an empty body instead of a map.
     */
    @POST("api/app/appUserVerify/submitUserLiveData")
    Observable<ResponseBean<FaceVerifySignResultBean>> getFaceVerifySign();

    @POST("api/app/appUserVerify/submitUserLiveData")
    Observable<ResponseBean<FaceVerifySignResultBean>> requestFaceVerifySign(@Body Map<String, Object> params);

    @POST("api/app/appUserVerify/faceVerifyStatus")
    Observable<ResponseBean<Object>> reportFaceVerifyResult(@Body Map<String, Object> params);

    @POST("xy-venus/app/userIdentity/realPersonIdentity/submit")
    Observable<ResponseBean<Object>> submitFaceVerify(@Body Map<String, Object> params);

    /**
     * compareFaceByType and compareFace below post to different services; both type the data as
     * String.
     */
    @POST("xy-venus/app/userIdentity/realPersonIdentity/compare")
    Observable<ResponseBean<String>> compareFaceByType(@Body Map<String, Object> params);

    @POST("api/app/appUserVerify/compareLiveUser")
    Observable<ResponseBean<String>> compareFace(@Body Map<String, Object> params);

    /**
     * No body; the data is not typed.
     */
    @POST("xy-venus/app/userIdentity/realPersonIdentity/inform")
    Observable<ResponseBean<Object>> readNotice();

    // ---- 隐私密码 ----

    @POST("xy-venus/app/userInfo/privacyPwd/add")
    Observable<ResponseBean<Object>> setPrivacyPwd(@Body Map<String, Object> params);

    @POST("xy-venus/app/userInfo/privacyPwd/verify")
    Observable<ResponseBean<Object>> checkPrivacyPwd(@Body Map<String, Object> params);

    @POST("xy-venus/app/userInfo/privacyPwd/edit")
    Observable<ResponseBean<Object>> updatePrivacyPwd(@Body Map<String, Object> params);

    @POST("xy-venus/app/userInfo/privacyPwd/reset")
    Observable<ResponseBean<Object>> resetPrivacyPwd(@Body Map<String, Object> params);

    /**
     * A GET with no parameters; the lock state comes back as a String.
     */
    @GET("xy-venus/app/userInfo/privacyPassword/isLock")
    Observable<ResponseBean<String>> getVerifyState();

    // ---- 消息 / 收藏 ----

    @GET("admin/message/app_message/message_list")
    Observable<ResponseBean<List<MessageBean.DataBean>>> getMessageList(@Query("current") int page, @Query("size") int size);

    /**
     * The message lists page with current and size; the Java parameter page is sent as current.
     */
    @GET("admin/message/app_message/v2/system_message_list")
    Observable<ResponseBean<List<SystemMessageBean.DataBean>>> getSystemMessages(@Query("current") int page, @Query("size") int size);

    /**
     * Marks one message as read; messageId is a primitive int and is always sent.
     */
    @POST("admin/message/app_message/v2/message_read_single")
    Observable<ResponseBean<Object>> updateMessageState(@Query("messageId") int messageId);

    @POST("admin/message/app_message/v2/message_read_all")
    Observable<ResponseBean<Object>> readAllMessages();

    @GET("admin/message/app_message/v2/message_no_read")
    Observable<ResponseBean<HasUnreadMessageBean>> hasUnreadMessage();

    /**
     * The data is the nested MessageUnReadBean.DataBean.
     */
    @GET("admin/message/app_message/v2/message_no_read_count")
    Observable<ResponseBean<MessageUnReadBean.DataBean>> getUnreadMessage();

    /**
     * num, current and size are all primitive ints and are always sent.
     */
    @GET("admin/message/app_message/circleMessageList")
    Observable<ResponseBean<List<CircleMessageBean.DataBean>>> getCircleMessageList(@Query("num") int num, @Query("current") int page, @Query("size") int size);

    /**
     * Sends type as a query to update_allread2.
     */
    @POST("admin/message/sc_message_receive/update_allread2")
    Observable<ResponseBean<Object>> updateSetting(@Query("type") int type);

    /**
     * Posts messageId to message_read, not to the oauth logout path that logoutUser uses.
     */
    @POST("admin/message/sc_message_receive/message_read")
    Observable<ResponseBean<Object>> logout(@Query("messageId") String messageId);

    @POST("admin/message/sc_message/updatePushSettings")
    Observable<ResponseBean<Object>> setOpenFlag(@Body Map<String, Object> params);

    /**
     * Has no current parameter, so only the first page of the given size is asked for, ordered by
     * sort and direction.
     */
    @GET("api/cms/cmsGoods/liked_list")
    Observable<ResponseBean<List<DiscoverCollectBean.DataBean>>> getCollectList(@Query("type") int type, @Query("size") int size, @Query("sort") String sort, @Query("direction") String direction);

    /** 商品喜欢/取消. No ApiEndpoints path. */
    @POST("api/cms/cmsGoods/like")
    Observable<ResponseBean<Object>> likeGoods(@Body Map<String, Object> params);

    /**
     * Posts the body to the article favorites path.
     */
    @POST("api/cms/article/favorites")
    Observable<ResponseBean<Object>> likeArticle(@Body Map<String, Object> params);

    // ---- 上传 / 下载 / 支付 / 通用 ----

    /** data is the stored file's URL. What the second argument means is not known; it is sent as "flag". */
    @Multipart
    @POST
    Observable<ResponseBean<Object>> uploadFile(@Url String url, @Query("flag") boolean flag, @Part MultipartBody.Part file);

    /**
     * Each map entry becomes one part named by its key; the reply is parsed straight into
     * PictureSelectsBean.
     */
    @Multipart
    @POST
    Observable<PictureSelectsBean> uploadFiles(@Url String url, @PartMap Map<String, RequestBody> files);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * totalFee is sent as text, exactly as the caller formats it.
     */
    @POST("pay/num")
    Observable<ResponseBean<String>> placeOrder(@Query("productId") String productId, @Query("totalFee") String totalFee);

    /**
     * A relative url is resolved against the base URL and a full one replaces it; each map entry
     * is sent as a header.
     */
    @GET
    Observable<ResponseBody> getWithHeaders(@Url String url, @HeaderMap Map<String, String> headers);

    /**
     * data is turned into the request body by the Retrofit converter, and the reply stays a raw
     * ResponseBody.
     */
    @POST
    Observable<ResponseBody> postWithHeaders(@Url String url, @HeaderMap Map<String, String> headers, @Body Object data);

    /** The DingTalk robot of ApiEndpoints.dingtalkRobotUrl (DTalkReporter). */
    @POST(ApiEndpoints.dingtalkRobotUrl)
    Observable<String> uploadDTalk(@Body DTalkBean bean);
}
