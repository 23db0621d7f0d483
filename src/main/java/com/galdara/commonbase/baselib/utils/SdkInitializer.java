/*
 * Holds one eagerly built shared instance whose methods start MMKV storage, JPush push and the
 * Umeng share API, and pass the application context to the customer-service config. Several
 * methods have empty bodies, so calling them does nothing and callers can still run the same
 * start-up sequence.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMShareAPI;

import app.unicorn.config.UnicornConfig;
import cn.jpush.android.api.JPushInterface;

/**
 * 第三方SDK初始化：MMKV在Application中最先初始化；推送、分享等在用户同意隐私协议后由MainActivity初始化
 */
public class SdkInitializer {
    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final SdkInitializer instance = new SdkInitializer();

    public static SdkInitializer getInstance() {
        return instance;
    }

    public void initMmkv(Context context) {
        // Must run before any MMKV instance is opened, because MMKV takes its storage root from
        // this call.
        MMKV.initialize(context);
    }

    /**
     * 行为统计由BuryPointReporter上报到服务端，没有另外的统计SDK
     */
    public void initAnalytics(Application application) {
    }

    /**
     * 预留：后台线程中初始化的其余SDK
     */
    public void initReserved(Context context) {
    }

    public void initJPush(Application application) {
        JPushInterface.init(application);
    }

    public void initUmeng(Context context) {
        // Getting the share API instance with this context is the whole setup step.
        UMShareAPI.get(context);
    }

    /**
     * 网页使用系统WebView，无需初始化内核
     */
    public void initX5(Context context) {
    }

    /**
     * 客服SDK使用的上下文与用户头像
     */
    public void configureSdk(Context context, String avatar) {
        // Only the application context is stored, so the static config does not keep an Activity
        // alive.
        UnicornConfig.appContext = context.getApplicationContext();
    }

    /**
     * 依赖页面的SDK（定位权限等）在页面中各自申请，这里无需处理
     */
    public void initSdks(Activity activity) {
    }
}
