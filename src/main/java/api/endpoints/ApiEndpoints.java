/*
 * Holds the relative request paths that the app's network layer joins onto a base address, plus a
 * few absolute addresses and two methods that build full coupon addresses. The paths carry no
 * leading slash, and every base URL set in ServerEnvironment ends with one, so plain concatenation
 * gives a single separator. The first segment groups the paths by backend service, such as
 * xy-venus, api, admin/message, blade-auth or xy-gportal-media. Most fields are final constants.
 * The non-final ones can be reassigned at run time, and ServerEnvironment.applyServerSetting
 * rewrites imageUrlOne and imageUrlMore when a local server is configured.
 */
package api.endpoints;

/**
 * Every member is static, so the paths are read through the class name and no instance is needed.
 */
public class ApiEndpoints {

    //获取当前登录人信息
    public static final String currentUser = "xy-venus/api/app/appUser/getcurrentuser";

    //人脸识别结果检测
    public static final String faceVerifyStatus = "api/app/appUserVerify/faceVerifyStatus";
    /**
     * Shares the api/app/appUserVerify group with faceVerifyStatus above and the two paths below;
     * each string spells that group out in full, so moving the group means editing all four.
     */
    public static final String compareLiveUser = "api/app/appUserVerify/compareLiveUser";
    public static final String confirmOcrInfo = "api/app/appUserVerify/confirmOcrInfo";
    public static final String submitUserLiveData = "api/app/appUserVerify/submitUserLiveData";

    //获取隐私协议/服务协议
    public static final String privacyAgreement = "xy-venus/app/agreementSign/getPrivacyAgreement";

    //同意协议
    public static final String agreementSign = "xy-venus/app/agreementSign/sign";

    //判断用户是否已经同意/签订最新的协议
    public static final String checkSign = "xy-venus/app/agreementSign/checkSign";

    //判断是否有空的隐私密码
    public static final String privacyPasswordIsLock = "xy-venus/app/userInfo/privacyPassword/isLock";

    //获取配置信息
    public static final String configDetail = "xy-venus/app/config/detail";
    //获取首页弹窗信息
    public static final String popupDetail = "xy-venus/app/popup/detail";
    //获取闪屏信息
    public static final String splashScreenDetail = "xy-venus/app/splashScreen/detail";
    //获取悬浮图标信息
    public static final String suspensionIconDetail = "xy-venus/app/suspensionIcon/detail";
    //检查版本更新
    public static final String checkUpdate = "xy-venus/app/version/checkUpdate";
    //加密状态
    public static final String cryptoStatus = "crypto/status";

    //刷卡后录入service记录
    public static final String actionServiceRecord = "xy-venus/app/action/service/record";

    //查询userinfo详情
    public static final String userInfoDetail = "xy-venus/app/userInfo/detail";
    //查询安全信息（手机号、紧急联系人、协议版本）
    public static final String securityDetail = "xy-venus/app/userInfo/security/detail";
    //修改用户信息
    public static final String userInfoEdit = "xy-venus/app/userInfo/edit";
    //修改安全信息（手机号、紧急电话）
    public static final String securityEdit = "xy-venus/app/userInfo/security/edit";
    //热搜列表
    public static final String hotSearchList = "xy-venus/app/hotSearch/list";

    //获取最近选择的定位查询天气
    public static final String weatherDetail = "xy-venus/app/weather/detail";
    //获取七日天气
    public static final String sevenDaysWeatherInfo = "xy-venus/app/weather/getSevenDaysWeatherInfo";

    //查询区域
    public static final String districtDomainList = "xy-venus/app/districtDomain/list";

    //图标列表
    public static final String allServiceType = "api/cityservice/cityService/all_service_type";
    //分类下的服务
    public static final String serviceCategoryGetService = "api/cityservice/sc_service_category/get_service";
    //图标服务
    public static final String serviceAllList = "xy-venus/app/service/allList";
    //查询图标详情
    public static final String serviceDetail = "xy-venus/app/service/detail";
    //获取所有选中的服务图标
    public static final String listCustomService = "xy-venus/app/service/listCustomService";
    //更新用户选中的模块
    public static final String editCustomService = "xy-venus/app/service/editCustomService";
    /**
     * Unlike the h5 paths at the end, this path ends without a query marker, so appending a
     * keyword directly would alter the last path segment instead of adding a parameter.
     */
    public static final String serviceByKeyword = "xy-venus/app/service/getServiceListByKeyWord";

    //查询应用
    public static final String moduleList = "xy-venus/app/module/list";
    //查询颠覆列表
    public static final String transformersList = "xy-venus/app/module/transformersList";
    //查询指挥列表
    public static final String instanceList = "xy-venus/app/module/instanceList";
    //查询指定模块及子模块数据
    public static final String moduleComponentDataList = "xy-venus/app/module/componentDataList";

    //查询轮播图
    public static final String carouselInfo = "api/cityservice/ui2/homePage/getCarouselInfo";
    //精选活动
    public static final String popularActivityInfo = "api/cityservice/ui2/homePage/getPopularActivityInfo";
//    推广视频url
    public static final String mediaPublicize = "api/cityservice/ui2/homePage/getMediaPublicize";
    //获取网购部分数据
    public static final String swanShoppingInfo = "api/cityservice/ui2/homePage/getSwanShoppingInfo";
    //    查询热门服务
    public static final String popularServiceInfo = "api/cityservice/ui2/homePage/getPopularServiceInfo";
    //指定条件加载
    public static final String conditionLoad = "api/cityservice/ui2/homePage/conditionLoad";
    //    开关控制
    public static final String moduleSwitch = "api/cityservice/ui2/homePage/moduleSwitch";
    //首页天气接口
    public static final String weatherInfo = "api/cityservice/ui2/homePage/getWeatherInfo";
    //首页头条信息
    public static final String headlineNoticeInfo = "api/cityservice/ui2/homePage/getHeadlineNoticeInfo";

    //信息频道--新闻频道
    public static final String allSelectedArticleType = "api/cms/article_type_selected/all_selected";
    //信息频道--分享+点赞+收藏
    public static final String articleFavorites = "api/cms/article/favorites";
    //信息首页
    public static final String informationHomePage = "xy-venus/app/information/homePage";
    //信息首页
    public static final String informationHomePageV2 = "xy-venus/app/information/homePage";

    //获取商品列表
    public static final String cmsGoodsList = "api/cms/cmsGoods/list";
    //精选
    public static final String cmsGoodsDiscovery = "api/cms/cmsGoods/discovery";
    //喜欢
    public static final String cmsGoodsLikedList = "api/cms/cmsGoods/liked_list";
    //访客列表
    public static final String visitorHomepage = "api/cms/scVisitorList/homepage";
    /**
     * Sits under cmsArticle, like cmsCategoryType further down, rather than under the cmsGoods
     * group of the goods paths just above it.
     */
    public static final String cmsArticleGoodList = "api/cms/cmsArticle/good_list";

    //收藏
    public static final String favoriteList = "api/cms/article/favorite_list";
    //收藏分类
    public static final String cmsCategoryType = "api/cms/cmsArticle/cmsCategoryType";

    //    案件信息搜索
    public static final String caseInfoSearch = "api/cityservice/caseInfo/serach";
    //    案件信息查询
    public static final String caseInfoFindCase = "api/cityservice/caseInfo/find_case";
    //    案件文件上传
    public static final String caseInfoUploadFiles = "api/cityservice/caseInfo/upload_files";
    //    添加案件信息
    public static final String caseInfoAdd = "api/cityservice/caseInfo/add_caseinfo";
    //    是否显示添加按钮
    public static final String caseInfoShowAddButton = "api/cityservice/caseInfo/show_add_button";

    //    公交 车辆信息
    public static final String busInformation="api/bus/bus/bus_information";

    //    公交 获取收藏的线路
    public static final String busCollectionLineCollection = "api/bus/busCollection/get_line_collection";
    //    公交 获取所有站台信息
    public static final String siteInformation="api/bus/bus_site/site_information";
    //    公交 获取站台
    public static final String getBusSite = "api/bus/bus_site/getBusSite";
    //    公交 按名称查询站台
    public static final String busSiteGetByName = "api/bus/bus_site/get_by_name";
    //    公交 加入收藏
    public static final String busCollectionToJoin = "api/bus/busCollection/to_join";
    //    公交 取消收藏
    public static final String busCollectionDelJoin = "api/bus/busCollection/del_join";
    //    公交 查询用户是否收藏线路
    public static final String busCollectionViewLine = "api/bus/busCollection/view_line";
    //    公交 查询用户是否收藏站台
    public static final String busCollectionViewSite = "api/bus/busCollection/view_site";
    //    公交 查询用户是否收藏站路
    public static final String busCollectionViewPlanning = "api/bus/busCollection/view_planning";
    //    公交 获取收藏的规划
    public static final String busCollectionGetPlanning = "api/bus/busCollection/get_planning";

    /**
     * Unlike the ui2/homePage paths, this one sits under api/cityservice/pageHome and ends in a
     * fixed all segment with no parameters in the path.
     */
    public static final String pageHomeAll = "api/cityservice/pageHome/pagehome/all";

    //获取服务事项
    public static final String serviceIdModel = "api/cityservice/model/serviceId";
    //获取服务事项文章
    public static final String serviceIdArticle = "api/cityservice/model/serviceId/article";

    //服务电话
    public static final String allPhoneInfo = "api/cityservice/scServicePhoneType/allPhoneInfo";
    /**
     * Holds exactly the same path as allPhoneInfo, so editing one constant leaves the other
     * unchanged and the two can then diverge.
     */
    public static final String servicePhoneTypeAllPhoneInfo = "api/cityservice/scServicePhoneType/allPhoneInfo";

    //webview注入的js
    public static final String webviewJsInjectMap = "api/cityservice/scWebviewJsInject/getScWebviewJsInjectMap";

    /**
     * A two-segment path with no api or xy-venus prefix, like the pay and pay_type paths further
     * down.
     */
    public static final String xypayApp = "xypay/app";

    // 提交意见反馈
    public static String saveFeedbackPath = "api/app/feedback/save_feedback";

    /**
     * payNum, payZpay, payWpay and payTypeUse form the pay group; ServerEnvironment keeps a
     * separate payBaseUrl, and which base a caller joins these paths to is decided outside this
     * class.
     */
    public static final String payNum = "pay/num";

    // 应用/通知服务认证
    public static final String queryAuth = "api/cityservice/service_manage/query_auth";

//    服务用户授权
    public static final String serviceUserAuth = "api/cityservice/sc_service_user_auth/auth";

    // 圈子关键字
    public static final String keywords = "api/cityservice/key_words/keywords";

    //退出登陆
    public static final String logoutPath = "blade-auth/oauth/logout";

    /**
     * A page path that already carries a query string, so a further parameter must be added with
     * an ampersand: appending &lang=x gives agreement.html?version=V4&tag=2&lang=x. Being
     * non-final, it can also be reassigned at run time.
     */
    public static String agreementPathV4 = "app/m/agreement.html?version=V4&tag=2";

    /**
     * Same page as agreementPathV4 but with version V10 and tag 1; both values are fixed inside
     * the string, so another version needs a different string.
     */
    public static String agreementPathV10 = "app/m/agreement.html?version=V10&tag=1";

    /**
     * Ends with an empty id parameter, so the caller appends the identifier directly:
     * foundDetailPath + "42" gives travel-m/found-detail?id=42.
     */
    public static String foundDetailPath = "travel-m/found-detail?id=";

    /**
     * Same pattern as foundDetailPath; an appended id goes into the query unencoded, so a value
     * containing & or # would split or cut the query.
     */
    public static String foundListPath = "travel-m/found-list?id=";

    /**
     * Lives under api/app/appUser like alipayInfo further down; signing and fetching the info are
     * separate paths.
     */
    public static final String alipaySign = "api/app/appUser/alipay_sign";

    /**
     * Identical to agreementPathV4 except that the version value is lowercase v4; the two strings
     * are not equal, so pick the one the receiving page expects.
     */
    public static String agreementPathV4Lower = "app/m/agreement.html?version=v4&tag=2";

    /**
     * Begins with xy-gportal-media, the group shared by the video, module and audio paths below;
     * ServerEnvironment holds a separate gportalBaseUrl, and this class does not fix which base
     * these paths are paired with.
     */
    public static final String videoNewsApi = "xy-gportal-media/api/videoNews/getApiVideoNews";

    public static final String tenantUpload = "blade-resource/storage/file/tenantUpload";
    /**
     * 发现内容
     */
    public static final String videoPage = "xy-gportal-media/api/video/page";

    //模块下拉列表
    public static final String mediaModuleDropDownList = "xy-gportal-media/api/module/dropDownList";

    //今日音频
    public static final String todayAudio = "xy-gportal-media/api/audio/todayAudio";

    /**
     * Pairs with reportType further down, which uses the sibling screport_type segment under
     * api/circle.
     */
    public static final String screportReport = "api/circle/screport/report";

    /**
     * A complete absolute URL with its own query, unlike the relative paths, so prefixing it with
     * a base would produce an invalid address.
     */
    public static final String dingtalkRobotUrl = "https://oapi.dingtalk.com/robot/send?access_token=YOUR_ACCESS_TOKEN";

    /**
     * First of the api/circle/circle paths; the circle-level actions below share this prefix,
     * while topic, comment and fan actions use sibling segments.
     */
    public static final String circleGroup = "api/circle/circle/circle_group";

    public static final String circleList = "api/circle/circle/list";

    public static final String circleGetByName = "api/circle/circle/get_by_name";

    public static final String circleGetUser = "api/circle/circle/get_user";

    public static final String reportType = "api/circle/screport_type/report_type";

//    视频的点赞
    public static final String videoThumbs = "xy-gportal-media/api/video/thumbs";

    /**
     * Shares the xy-gportal-media/api/video prefix with videoThumbs above and videoPage higher up.
     */
    public static final String playShareCount = "xy-gportal-media/api/video/playShareCount";

    public static final String circleOne = "api/circle/circle/one";

    public static final String circleJoin = "api/circle/circle/circle_join";
    public static final String circleExit = "api/circle/circle/circle_exit";
    public static final String circleHome = "api/circle/circle/circle_home";
    public static final String circleGuideJoin = "api/circle/circle/guide_join";
    /**
     * allCircle and allCircles two lines down differ only by a final s and name different paths,
     * so mixing them up quietly calls the other endpoint.
     */
    public static final String allCircle = "api/circle/circle/allcircle";
    public static final String circleTop = "api/circle/circle/circle_top";
    public static final String allCircles = "api/circle/circle/allcircles";

    /**
     * Topic actions live under api/circle/topic; each last segment must match the server path
     * character for character, so these strings must not be respelled when edited.
     */
    public static final String topicPraise = "api/circle/topic/topic_praise";
    public static final String topicDelete = "api/circle/topic/topic_del";
    public static final String homeRecommendList = "api/circle/topic/home_recomment_list";
    public static final String topicDetail = "api/circle/topic/topic_detail";
    public static final String topicShare = "api/circle/topic/share";
    public static final String topicTop = "api/circle/topic/topic_top";
    public static final String topicMinePublish = "api/circle/topic/topic_mine_publish";
    public static final String circleMember = "api/circle/circle_mumber/circle_mumber";

    //api/circle/circle_mumber/attention
    public static final String circleAttention = "api/circle/circle_mumber/attention";
    //circle_mumber/user_home
    public static final String circleUserHome = "api/circle/circle_mumber/user_home";
    public static final String topicRelease = "api/circle/topic/release";
    /**
     * Comments and replies use separate topic_comment and topic_comment_reply groups, and
     * commentDetail sits under the reply group.
     */
    public static final String commentPost = "api/circle/topic_comment/comment";
    public static final String replyPost = "api/circle/topic_comment_reply/reply";
    public static final String commentDetail = "api/circle/topic_comment_reply/comment_detail";
    /**
     * Both fan lists share api/circle/sc_fans and differ only in the final segment.
     */
    public static final String fansList = "api/circle/sc_fans/fans";
    public static final String fansAttentions = "api/circle/sc_fans/attentions";

    //    获取服务皮肤菜单
    public static final String serviceSkinMenu = "api/cityservice/service_skin/menu";

//    大喇叭消息
    public static final String circleMessageList = "admin/message/app_message/circleMessageList";

    /**
     * Account changes here use api/app/appUser, while cancelLogoff two lines down uses
     * xy-venus/app/userLogoff, so the log-off paths belong to different service groups.
     */
    public static final String updateUser = "api/app/appUser/updateUser";

    public static final String cancellation = "api/app/appUser/cancellation";
    public static final String cancelLogoff = "xy-venus/app/userLogoff/cancelLogoff";

//    站内信 消息列表
    public static final String messageList = "admin/message/app_message/message_list";
    /**
     * The v2 message paths sit beneath admin/message/app_message/v2; messageList above has no v2
     * segment, and messageRead further down uses sc_message_receive instead.
     */
    public static final String messageNoRead = "admin/message/app_message/v2/message_no_read";
    //    /v2/message_read_single 单一已读
    public static final String messageReadSingle = "admin/message/app_message/v2/message_read_single";
    //    /v2/message_no_read_count 消息未读数量
    public static final String messageNoReadCount = "admin/message/app_message/v2/message_no_read_count";
    public static final String messageReadAll = "admin/message/app_message/v2/message_read_all";
    public static final String messageRead = "admin/message/sc_message_receive/message_read";
    public static final String systemMessageList = "admin/message/app_message/v2/system_message_list";

    /**
     * oauth 路径
     */
    public static final String oauthToken = "blade-auth/oauth/token";
    /**
     * Already carries grant_type=exchange, so other query values must be added with an ampersand
     * rather than a question mark.
     */
    public static final String oauthTokenExchange = "blade-auth/oauth/token?grant_type=exchange";

    //核人身份微信扫描跳转调用
    public static final String verifyIm = "api/app/appUser/verifyIm?userId=";
    public static final String validateMessage = "xy-venus/app/userInfo/validateMessage";
    public static final String updatePassword = "xy-venus/app/userInfo/updatePassword";

    /**
     * The jwt login and registration paths sit under api/auth, apart from the blade-auth oauth
     * paths above.
     */
    public static final String jwtAppLogin = "api/auth/jwt/applogin";
    public static final String jwtAppRegisterV2 = "api/auth/jwt/appRegisterV2";
    public static final String alipayInfo = "api/app/appUser/alipay_info";

    public static final String privacyPwdAdd = "xy-venus/app/userInfo/privacyPwd/add";
    public static final String payZpay = "pay/zpay";
    public static final String payWpay = "pay/wpay";
    public static final String payTypeUse = "pay_type/use";
    public static final String updatePasswordForFind = "api/app/appUser/update_password_for_find_password_v2";

//    在聊天界面，点击头像，入住查询用户信息
    public static final String getUserByPhone = "api/app/appUser/getuserbyphone";
    /**
     * Non-final absolute address; applyServerSetting replaces it with the configured base plus
     * img/one, so reading it before that call returns the default shown here.
     */
    public static String imageUrlOne = "https://test.blade.cityapp.example:30060/img/one";
    /**
     * Also rewritten by applyServerSetting, to the base plus img/more.
     */
    public static String imageUrlMore = "https://uploads.cityapp.example/img/more";
    /**
     * Final and absolute, with groupName=usercenter in its query; applyServerSetting does not
     * rewrite it, so it keeps this address even when the other two image URLs point at a
     * configured server.
     */
    public static final String imageUrlMoreUserCenter = "https://uploads.cityapp.example/img/more/?groupName=usercenter";

    public static final String findPwdByPhone = "api/app/appUser/findPwdByPhone";

    public static final String sendValidate = "xy-venus/app/sms/sendValidate";
    /**
     * Has an extra api segment: sendValidate uses xy-venus/app/sms, while this path and
     * sendSmsRelatedUse use xy-venus/api/app/sms.
     */
    public static final String verifyCodeUnderUse = "xy-venus/api/app/sms/verifyCodeUnderUse";

    public static final String updateAllRead2 = "admin/message/sc_message_receive/update_allread2";
    public static final String updatePushSettings = "admin/message/sc_message/updatePushSettings";

    public static final String privacyPwdEdit = "xy-venus/app/userInfo/privacyPwd/edit";

//    /api/app/agreement/signAgreement
    public static final String signAgreement = "api/app/agreement/signAgreement";

// /api/app/appUser/verifyRealName
    public static final String verifyRealName = "api/app/appUser/verifyRealName";

    public static final String appealOrderSave = "api/app/userVerifyAppealOrder/save";

    public static final String updatePasswordNoOriginal = "xy-venus/app/userInfo/updatePasswordNoOriginal";
    public static final String pwdAdd = "xy-venus/app/userInfo/pwd/add";

    /**
     * The bind and unbind paths are split between xy-venus/app/userInfo (bindThird, thirdBind,
     * thirdUnbind) and api/app (unBindVerify, unbindVerifiedInfo).
     */
    public static final String bindThird = "xy-venus/app/userInfo/loginPage/bindThird";
    public static final String unBindVerify = "api/app/appUser/unBindVerify";
    public static final String thirdBind = "xy-venus/app/userInfo/third/bind";
    public static final String thirdUnbind = "xy-venus/app/userInfo/third/unbind";
    public static final String unbindVerifiedInfo = "api/app/verifiedInfo/unbind";
    public static final String phoneNumLogin = "api/auth/jwt/phoneNumLogin";

//    记录推送服务的设备
    public static final String deviceInfoUpdate = "xy-venus/app/userDeviceInfo/update";

//    通用字典
    public static final String commonDict = "xy-venus/app/common/dict";

//getCircle   所有圈子
    public static final String getCircle = "api/circle/circle/get_circle";

//    是否可以修改手机号
    public static final String whetherCanModifyPhone = "api/app/appUser/whetherCanModifyPhone";
    public static final String phoneChange = "xy-venus/app/userInfo/phone/change";
    public static final String sendSmsRelatedUse = "xy-venus/api/app/sms/sendSmsRelatedUse";

    /**
     * The identity paths sit under xy-venus/app/userIdentity in realNameIdentity,
     * realPersonIdentity and realName groups; the last three of this block move to
     * xy-venus/app/userInfo.
     */
    public static final String specialAppeal = "xy-venus/app/userIdentity/realNameIdentity/specialAppeal";
    public static final String realNameIdentityInfo = "xy-venus/app/userIdentity/realNameIdentity/info";
    public static final String realNameSubmit = "xy-venus/app/userIdentity/realNameIdentity/submit";
    public static final String realPersonIdentityCompare = "xy-venus/app/userIdentity/realPersonIdentity/compare";
    public static final String realPersonIdentitySubmit = "xy-venus/app/userIdentity/realPersonIdentity/submit";
    public static final String realPersonIdentitySend = "xy-venus/app/userIdentity/realPersonIdentity/send";
    public static final String realPersonIdentityInform = "xy-venus/app/userIdentity/realPersonIdentity/inform";
    public static final String realNameVerify = "xy-venus/app/userIdentity/realName/verify";
    public static final String identityVerify = "xy-venus/app/userInfo/identity/verify";
    public static final String privacyPwdVerify = "xy-venus/app/userInfo/privacyPwd/verify";
    public static final String privacyPwdReset = "xy-venus/app/userInfo/privacyPwd/reset";

    //h5页面
    public static final String h5About = "venus-app-h5/about";
    /**
     * The h5 paths name web pages under venus-app-h5 rather than API calls; the two list pages
     * below end in an open parameter that takes an appended id.
     */
    public static final String h5Feedback = "venus-app-h5/feedback";
    /**
     * Appending a category id completes the query: for 7 the result is
     * venus-app-h5/recommend/list?categoryId=7.
     */
    public static final String h5RecommendList = "venus-app-h5/recommend/list?categoryId=";
    /**
     * align=right comes first, so the appended id becomes the second parameter: adding 7 ends the
     * path with &activeCategoryId=7.
     */
    public static final String h5NewsList = "venus-app-h5/news/list?align=right&activeCategoryId=";
    public static final String h5CollectionList = "venus-app-h5/collection/list";
    public static final String h5CustomerService = "venus-app-h5/kf";
    public static final String h5Logoff = "venus-app-h5/logoff";

    /**
     * 获取优惠券的链接
     */
    public static String couponOneselfUrl() {
        // Built on each call from the current apiBaseUrl rather than held as a constant, so it
        // follows any earlier switchEnvironment or applyServerSetting; with a base of X/ it
        // returns X/coupons/client/coupon/oneself.
        return ServerEnvironment.apiBaseUrl+"coupons/client/coupon/oneself";
    }

    /**
     * Built the same way as couponOneselfUrl but with the order path; the base already ends with a
     * slash, so no separator is added here.
     */
    public static String couponOrderUrl() {
        return ServerEnvironment.apiBaseUrl+"coupons/client/order";
    }
}
