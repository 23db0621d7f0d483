/*
 * Holds the string constants shared across the app as keys, tags and event names: twenty-one
 * numeric strings, then named keys for the stored user info, city service reports, circle IM data,
 * the clicked point of interest and several event names. The class has no methods; the only state
 * is these static fields.
 */
package app.config;

/**
 * 键信息
 */

public class ConfigKeys {
    /**
     * Each indexN constant holds the decimal string of N, from "0" to "20". Because they are
     * static final with literal values, Java treats them as compile-time constants and inlines
     * them into the classes that use them, so changing one means recompiling those classes.
     */
    public static final String index0 = "0";
    public static final String index1 = "1";
    public static final String index2 = "2";
    public static final String index3 = "3";
    public static final String index4 = "4";
    public static final String index5 = "5";
    public static final String index6 = "6";
    public static final String index7 = "7";
    public static final String index8 = "8";
    public static final String index9 = "9";
    public static final String index10 = "10";
    public static final String index11 = "11";
    public static final String index12 = "12";
    public static final String index13 = "13";
    public static final String index14 = "14";
    public static final String index15 = "15";
    public static final String index16 = "16";
    public static final String index17 = "17";
    public static final String index18 = "18";
    public static final String index19 = "19";
    public static final String index20 = "20";
    /**
     * Unlike the index constants, this field and every field after it is static but not final, so
     * any code can reassign it at runtime and every later reader sees the new value.
     */
    public static String  massageIntentTag= "im_massage_intent_tag";
    /**
     * Shares the "event_" prefix with the other event-name keys further down.
     */
    public static String  forgetPasswordEvent= "event_forget_password_set";//忘记密码

    // 用户信息存储
    public static String myUserInfo = "my_user_info";
    /**
     * The string value differs in spelling from the field name, so searches by value must use the
     * value exactly as written.
     */
    public static String mySuggestionFeedback = "my_siggestion_feedback";

    //城市服务上报事件
    public static String city12345Report="city_service_12345_report";
    /**
     * These report keys share the "city_service_" prefix; the two help-poor keys differ only by
     * their trailing digit.
     */
    public static String cityEnvironmentReport="city_service_environment_report";
    public static String cityHelpPoorReport1="city_service_helppoor_report1";
    public static String cityHelpPoorReport2="city_service_helppoor_report2";

    //圈子IM信息记录
    public static String circleImYxAccount = "circle_im_yxAccount";
    /**
     * The three circle IM keys share the "circle_im_" prefix.
     */
    public static String circleImYxToken = "circle_im_yxToken";
    public static String circleImEnvironment = "circle_im_environment";

    /**
     * The release save-data key also uses the circle prefix, but it sits outside the IM group.
     */
    public static String circleReleaseSaveData = "circle_release_save_data";

    //点击Poi的的Poi
    public static String clickPoiName="click_poi_name";

    //点击Poi的的地址
    public static String clickPoiAddress="click_poi_address";

    //点击Poi的的纬度
    public static String clickPoiLatitude="click_poi_latitude";

    //点击Poi的的经度
    public static String clickPoiLongitude="click_poi_longitude";

    //点击Poi的的城市
    public static String clickPoiCity="click_poi_city";
    /**
     * Holds the same string as clickPoiCity, so wherever only the string value counts, the two
     * names are interchangeable.
     */
    public static String clickPoiCityAlt="click_poi_city";

    /**
     * stringTwo and stringOne hold the same values as index2 and index1, but they are not final,
     * so they are neither inlined nor fixed.
     */
    public static String stringTwo="2";
    public static String stringOne="1";
    public static String jpushExtra="jpush_extra";
    public static String realAuthenticationNo="real_authentication_no";

    public static String myUserInfoHeadPhotoEvent="event_my_userinfo_head_photo";
    public static String myChangePhoneEvent="event_my_change_phone";

    public static String privacyPasswordAgainEvent="event_privacy_password_again";
    public static String loginPasswordEvent="event_login_password";
    public static String privacyPasswordEvent="event_privacy_password";
    public static String homeUsedList="home_used_list";

}
