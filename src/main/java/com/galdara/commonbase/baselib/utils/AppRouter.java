/*
 * Starts other screens through ARouter paths and opens WeChat mini programs through the WeChat
 * SDK. One eagerly created instance is shared through getInstance. ARouter passes extras only by
 * name, so the route strings and extra keys here must match those the target pages read.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import app.config.RuntimeConfig;

/**
 * 页面跳转：网页、协议页、扫一扫、微信小程序
 */
public class AppRouter {
    private static final AppRouter instance = new AppRouter();

    public static AppRouter getInstance() {
        return instance;
    }

    public void openWebView(String url) {
        // The url goes under WEBVIEW_URL. openWebViewWithService uses the same route and adds
        // serviceId and news_type.
        ARouter.getInstance().build("/cityWebview/webview").withString("WEBVIEW_URL", url).navigation();
    }

    public void openWebViewWithService(String url, int serviceId, int newsType) {
        ARouter.getInstance().build("/cityWebview/webview").withString("WEBVIEW_URL", url)
                .withInt("serviceId", serviceId).withInt("news_type", newsType).navigation();
    }

    public void openGoogleWeb(String url) {
        ARouter.getInstance().build("/cityWebview/googleweb").withString("WEBVIEW_URL", url).navigation();
    }

    public void openScanner() {
        ARouter.getInstance().build("/cityService/scaner").navigation();
    }

    /**
     * 网页发起的扫一扫，结果通过 onActivityResult 交回网页
     */
    public void openScannerForResult(Activity activity, int requestCode, String parameter, List<String> safeDnsList,
                                     String safeContentRegExp, String scanHintContent) {
        // Uses the same scanner route as openScanner but sets isWeb. Navigating with the activity
        // and requestCode makes the result arrive in that activity's onActivityResult. safeDnsList
        // is copied into an ArrayList because withStringArrayList takes that type, and a null list
        // is passed as null.
        ARouter.getInstance().build("/cityService/scaner")
                .withBoolean("isWeb", true)
                .withString("parameter", parameter)
                .withStringArrayList("safeDNSList", safeDnsList == null ? null : new ArrayList<>(safeDnsList))
                .withString("safeContentRegExp", safeContentRegExp)
                .withString("scanHintContent", scanHintContent)
                .navigation(activity, requestCode);
    }

    /**
     * 打开微信小程序，未安装微信时不做任何事
     */
    public void launchMiniProgram(Activity activity, String userName, String path) {
        // The WeChat API is created with RuntimeConfig's getAuthToken value as its app id.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, RuntimeConfig.instance.getAuthToken());
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        // An empty or null path leaves req.path unset.
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        // Always targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
