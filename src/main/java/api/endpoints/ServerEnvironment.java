/*
 * Holds the process-wide, mutable base addresses for the API, payment and video services and
 * chooses them once. switchEnvironment maps an environment name to a set of bases, takes
 * currentHeader from one of the four per-environment header fields, derives currentHost from it
 * and resets the shared RetrofitClient. applyServerSetting does the same from a system property.
 * The single initialized flag makes switchEnvironment one-shot, and applyServerSetting sets it
 * too.
 */
package api.endpoints;

import android.text.TextUtils;

import net.jalvovia.RetrofitClient;

/**
 * 服务器环境配置
 * 用于切换不同的环境（开发环境、测试环境、预发布环境、生产环境）
 */
public class ServerEnvironment {

    // 默认是生产环境
    public static String environment = EnvNames.PRODUCE_NAME;
    // 数据请求接口
    public static String apiBaseUrl = "https://test.venus.cityapp.example:30060/";
    //当前实际数据请求接口
    public static String currentHeader = "";
    //当前实际数据请求接口域名(无端口)
    public static String currentHost;
    // 和pay支付相关的接口
    public static String payBaseUrl = "https://pay.cityapp.example/app-payment/";
    // 视频基础接口
    public static String gportalBaseUrl = "https://gportal.cityapp.example/gportal-api/";
    //备份域名地址
    public static String backupHost = "";
    //切换环境是否已经设置环境过了
    public static boolean initialized;
    // 默认是开发 环境数据请求接口
    public static String devHeader = "";
    // 默认是测试 环境数据请求接口
    public static String testHeader = "";
    // 默认是预发布 环境数据请求接口
    public static String preHeader = "";
    // 默认是生产 环境数据请求接口
    public static String produceHeader = "";
    //查询使用
    public static String getEnvironment() {
        return environment;
    }

    // 截取 "venus-api" 之前的部分作为域名
    private static String extractHost(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Keeps everything before the last venus-api, trailing slash included, so X/venus-api/
            // gives X/. A missing marker (-1), a marker at index 0, or a null or empty url all
            // give the empty string.
            int start = url.lastIndexOf("venus-api");
            if (start > 0) return url.substring(0, start);
        }
        return "";
    }

    //是否是生产环境
    public static boolean isProduce() {
        // True until switchEnvironment selects another name; applyServerSetting leaves environment
        // untouched, so this still reports the earlier name while a local server is in use.
        return environment.equals(EnvNames.PRODUCE_NAME);
    }

    public static final String payHeaderKey = "url_header:pay";
    public static final String headerKey = "url_header:header";

    /**
     * shotVideo
     */
    public static final String shotVideoKey = "url_header:shotVideo";
    public static final String shotVideoTokenKey = "url_header:shotVideoToken";

    /**
     * Crypto 相关
     */
    public static final String noEncryptKey = "url_header:noEncrypt";

    /**
     * 登录注册塞入唯一标记
     */
    public static final String loginKey = "url_header:login";

    /**
     * 切换环境
     */
    public static void switchEnvironment(String env) {
        // A second call returns here, so the first chosen environment holds for the whole process;
        // the matching header field must be filled before that first call, or currentHeader and
        // currentHost stay empty.
        if (initialized) return;
        initialized = true;
        // Null or empty falls back to the current name, which also keeps a null from reaching the
        // switch, where it would throw; a name that matches no case leaves the bases unchanged,
        // yet the client is still reset.
        if (TextUtils.isEmpty(env)) env = environment;
        switch (env) {
            case EnvNames.DEV_NAME:
                environment = EnvNames.DEV_NAME;
                gportalBaseUrl = "http://192.168.9.139/";
                currentHeader = devHeader;
                apiBaseUrl = "http://203.0.113.10:10002/";
                payBaseUrl = "http://203.0.113.10:10012/app-payment/";
                break;
            case EnvNames.TEST_NAME:
                environment = EnvNames.TEST_NAME;
                currentHeader = testHeader;
                apiBaseUrl = "https://testol.cityapp.example:30045/";
                payBaseUrl = "http://203.0.113.10:10012/app-payment/";
                gportalBaseUrl = "https://testol.cityapp.example:30045/bladex-api/";
                break;
            case EnvNames.PRE_NAME:
                environment = EnvNames.PRE_NAME;
                currentHeader = preHeader;
                apiBaseUrl = "https://preol.cityapp.example/";
                payBaseUrl = "https://prepay.cityapp.example/app-payment/";
                gportalBaseUrl = "https://pre.gportal.cityapp.example/gportal-api/";
                break;
            case EnvNames.PRODUCE_NAME:
                environment = EnvNames.PRODUCE_NAME;
                currentHeader = produceHeader;
                apiBaseUrl = "https://venus.cityapp.example/";
                payBaseUrl = "https://pay.cityapp.example/app-payment/";
                gportalBaseUrl = "https://gportal.cityapp.example/gportal-api/";
                break;
        }
        currentHost = extractHost(currentHeader);

        // 重置服务器环境，并创建相应的地址
        RetrofitClient.getInstance().reset();
    }

    /**
     * 本机服务: the system property naming the base of a server on this machine, e.g.
     * "http://127.0.0.1:8080/".
     */
    public static final String SERVER_PROPERTY = "sc.server";

    /**
     * Read at app start. With SERVER_PROPERTY set, every base URL and both upload addresses point
     * at that server, and the one-shot switchEnvironment is spent so it cannot replace them.
     * Without it nothing changes.
     */
    public static void applyServerSetting() {
        String base = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(base)) return;
        if (!base.endsWith("/")) base = base + "/";
        // Set without checking it first, so this override wins in either order: run first, it
        // blocks switchEnvironment; run after, it overwrites that call's addresses.
        initialized = true;
        currentHeader = base + "venus-api/";
        // With base X/ the header is X/venus-api/ and currentHost becomes X/; since base is
        // non-empty, the marker is never at index 0 here.
        currentHost = extractHost(currentHeader);
        apiBaseUrl = base;
        payBaseUrl = base + "app-payment/";
        gportalBaseUrl = base + "gportal-api/";
        ApiEndpoints.imageUrlOne = base + "img/one";
        ApiEndpoints.imageUrlMore = base + "img/more";
        RetrofitClient.getInstance().reset();
    }

    /**
     * 环境名称
     */
    public static class EnvNames {
        /**
         * Compile-time String constants, which is what lets switchEnvironment use them as case
         * labels.
         */
        public static final String DEV_NAME = "dev";
        public static final String TEST_NAME = "test";
        public static final String PRE_NAME = "pre";
        public static final String PRODUCE_NAME = "produce";
    }
}
