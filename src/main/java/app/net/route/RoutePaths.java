/*
 * Holds ARouter path strings as interface constants, which are implicitly public static final, so
 * callers such as RouteNavigator use names instead of literals. A path resolves only when it
 * equals one declared in an @Route annotation. ARouter takes the first segment as the group and
 * loads a group's routes on first use. For example "/circle/fans" and "/circle/replyDetail" share
 * the group circle, while "/circleHome/main" falls in the separate group circleHome.
 */
package app.net.route;

/**
 * 路由路径常量类
 * 所有路由路径统一管理，避免硬编码
 */
public interface RoutePaths {

    // ==================== 应用入口模块 ====================
    /** 应用启动页 */
    String APP_LAUNCH = "/app/LaunchActivity";

    /** 闪屏页 */
    String MAIN_SPLASH = "/main/splashactivity";
    /** 首页主界面 */
    String HOME_MAIN_ACTIVITY = "/home/MainActivity";

    /** 登录页 */
    String TEST_LOGIN = "/test/login";

    /** 密码登录 */
    String PASSWORD_LOGIN = "/password/login";

    /** 找回密码 */
    String RETRIEVE_PASSWORD = "/tests/RetrievePassword";

    //=======================启动页容器=========================

    String LAUNCH_CONTAINER = "/launch/containerFragment";

    // ==================== 验证码模块 ====================
    /** 验证码页面 */
    String USER_SMS_CODE = "/user/smsCode";

    // ==================== 首页和导航模块 ====================
    /** 首页主页面 */
    String HOME_MAIN = "/home/main";

    // ==================== 我的页面模块 ====================
    /** 账号安全 */
    String MY_ACCOUNT_SECURITY = "/my/accountSecurity";

    /** 指纹识别详情 */
    String MY_FINGERPRINT_DETAILS = "/my/fingerprintIdentityDetails";

    /** 手动实名 */
    String MY_MANUALLY_REAL = "/my/manuallyReal";

    /** 安全设置 */
    String MY_SECURITY_SETTING = "/my/securitySetting";

    /** 实名认证 */
    String MY_REAL_AUTHENTICATION = "/my/realAuthentication";

    /** 下载文件列表 */
    String MY_DOWNLOAD_FILE_LIST = "/my/downloadFileList";

    //==================人脸采集教程=================
    /** 人脸采集教程 */
    String USER_FACE_COLLECT_GUIDE = "/user/faceCollectGuide";

    // ==================== 手机号管理模块 ====================
    /** 我的手机号页面 */
    String MY_PHONE_NUMBER = "/my/phoneNumber";

    /** 绑定成功页 */
    String MY_BINDING_SUCCEED = "/my/BindingSucceed";

    /** 绑定新号码 */
    String MY_BINDING_NEW_PHONE = "/my/BindingNewPhone";

    // ==================== 绑定和认证模块 ====================
    /** 解绑申请 */
    String USER_UNBIND_APPLY = "/user/unbindApply";

    /** 身份证实名 */
    String USER_ID_CARD_IDENTITY = "/user/IDCardIdentity";

    /** 实名认证 */
    String USER_REAL_NAME = "/user/realNameActivity";

    /** 身份认证 */
    String USER_IDENTITY_AUTH = "/user/identityAuthentication";

    /** 人脸采集页 */
    String FACE_PLATFORM_UI = "/face/platformui";

    /** 人脸验证结果 */
    String USER_CERTIFICATION_RESULT = "/user/certificationResult";

    // ==================== 手机号管理模块 ====================
    /** 身份申诉 */
    String USER_APPEAL_IDENTITY = "/user/appealIdentity";

    // ==================== 客服服务模块 ====================
    /** 客服页面 */
    String CUSTOMER_SERVICE = "/service/customerService";

    // ==================== 我的页面模块 ====================
    /** 我的页面 */
    String MY_HOME_MAIN = "/myHome/main";


    // ==================== 消息模块 ====================

    /** 消息设置 */
    String MESSAGE_SETTING = "/message/mysetting";

    /**
     * 动感单车
     */
    String SMART_BUS = "/smart/busactivity";

    // ==================== 动感单车其他页面 ====================
    /** 动感单车首页 */
    String BUS_HOME_FRAGMENT = "/bushome/busfragment";

    /** 骑行轨迹 */
    String PATH_PLANNING_FRAGMENT = "/pathplanning/fragment";

    /** 我的收藏页*/
    String MY_COLLECT_FRAGMENT = "/mycollect/fragment";


    /** 实名认证 */
    String REAL_AUTHENTICATION = "/real/authentication";

    /** 隐私密码 */
    String PRIVACY_PASSWORD = "/privacy/privacyPassword";

    /** 验证 */
    String VERIFY_PRIVACY_PASSWORD = "/verifyPrivacy/privacyPassword";

    /** 极光推送Dialog */
    String JPUSH_DIALOG = "/jpusho/jpushDialogActivity";

    /** 极光推送详情页 */
    String JPUSH_MESSAGE = "/jpushs/messageActivity";

    /**
     * 系统消息
     */
    String SYSTEM_MESSAGE = "/systemMessage/activity";

    /**
     * 评论消息
     */
    String COMMENT_MESSAGE = "/commentMessage/activity";

    /**
     * 赞过我的消息
     */
    String LIKE_MESSAGE = "/likeMessage/activity";



    // ==================== 城市服务模块（单独管理）====================
    /** 城市首页ActivityTemplate */
    String CITY_SERVICE_TEMPLATE = "/cityService/template";

    /** 扫码识别URL*/
    String CITY_SERVICE_SCANER = "/cityService/scaner";


    /** 12345热线WebView */
    String CITY_SERVICE_12345 = "/cityService/12345";

    /** 12345网页详情页 */
    String CITY_SERVICE_12345_INFO = "/cityService/12345Info";

    /** 民生诉求 */
    String CITY_SERVICE_COMMON_MOB = "/cityService/commonMob";


    // ==================== Web通用页面模块 ====================
    /** 城市WebView */
    String CITY_WEBVIEW = "/cityWebview/webview";

    /** Google WebView */
    String CITY_GOOGLE_WEB = "/cityWebview/googleweb";


    // ==================== 全局功能模块 ====================
    /** 全局图片选择页面 */
    String GLOBAL_PICTURE_SELECT = "/global/pictureselect";


    // ==================== 人群管理模块 ====================
    /** 企业服务团队 */
    String ENTERPRISE_MAIN = "/enterprise/main";

    /** 人群审核首页 */
    String PEOPLE_MAIN = "/people/main";


    // ==================== 智慧出行模块 ====================
    /** 智慧出行 */
    String TRAVEL_MAIN = "/travel/main";


    // ==================== 市民云圈模块 ====================
    /** 市民云圈首页 */
    String CIRCLE_FIRST_MAIN = "/circle/first/main";

    /** 话题圈子详情 */
    String CIRCLE_TOPIC_DETAIL = "/circle/TopicDetail";
    /** 预览VideoTrim*/
    String CIRCLE_VIDEO_TRIM = "/circle/VideoTrimActivity";
    /** 用户主页 */
    String CIRCLE_HOME_MAIN = "/circleHome/main";

    /**
     * 消息列表页
     */
    String CIRCLE_IM_PRIVATE_LETTER =  "/circleim/privateletter";

    /**
     * 消息详情页
     */
    String IM_CHAT_DETAILS = "/smxim/chatdetails";

    /**
     * 扩展圈主页
     */
    String CIRCLE_HOME = "/circle/home/main";

    /**
     * 扩展圈关注
     */
    String CIRCLE_ATTENTIONS = "/circle/attentions";

    /**
     * 扩展圈圈子粉丝列表
     */
    String CIRCLE_FANS = "/circle/fans";

    /**
     * 扩展圈所有人短视频列表
     */
    String SHORT_VIDEO = "/video/shortVideo";

    /**
     * 选择地区页
     */
    String FUNCTION_ZONE_CHOOSE = "/function/zoneChoose";

    /**
     * 支付页面
     */
    String PAY_ACTIVITY = "/pay/payActivity";

    /**
     * 子支付页面
     */
    String PAY_SUB_ACTIVITY = "/pay/paySubActivity";

    /**
     * 访客
     */
    String GUEST_OUTSIDER = "/guest/outsider";
    /**
     * 圈子详情
     */
    String CIRCLE_DETAIL = "/circle/circleDetail";
    /**
     * 圈子主页
     */
    String CIRCLE_PERSONAL_HOMEPAGE = "/circle/personalHomepager";

    /**
     * Lies in the circle group with CIRCLE_DETAIL and CIRCLE_TOPIC_DETAIL, so its target class
     * must be annotated with this exact string for navigation to find it.
     */
    String CIRCLE_REPLY_DETAIL = "/circle/replyDetail";
}
