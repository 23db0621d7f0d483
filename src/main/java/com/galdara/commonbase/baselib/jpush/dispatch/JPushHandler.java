/*
 * Singleton that parses a push bundle's EXTRA JSON into JPushBean and acts on it. On a tapped
 * notification it picks exactly one branch: service request, route navigation with an optional
 * message-id call, or logout handling. On an arriving notification it logs out the current user
 * and shows or stores a dialog message when the push names that user. getInstance overwrites the
 * shared static context on every call, so later work uses the most recent caller's context.
 */
package com.galdara.commonbase.baselib.jpush.dispatch;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.baselib.bean.jPushBean.JPushBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.AppStateUtils;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;

import app.config.ConfigKeys;
import app.face.LogoutManager;
import app.user.presenter.SettingPresenter;

public class JPushHandler {

    private static JPushHandler instance;
    /**
     * Replaced on every getInstance call, even when the instance already exists.
     */
    private static Context appContext;
    /**
     * Created lazily once, with whatever appContext held at that moment, and reused afterwards.
     */
    private SettingPresenter dialogHelper;

    private JPushHandler() {

    }

    private void navigateTo(String payload, String path, String param) {
        ARouter.getInstance().build(path)
                .withString(param, payload)
                .navigation();
    }

    /**
     * Lazy creation without synchronization; the context assignment runs before the null check on
     * every call.
     */
    public static JPushHandler getInstance(Context context) {
        appContext = context;
        if (instance == null) {
            instance = new JPushHandler();
        }
        return instance;
    }

    private void handleMessageId(String messageId) {
        if (dialogHelper == null) {
            dialogHelper = new SettingPresenter(appContext, null);
        }
        dialogHelper.logout(messageId);
    }

    public void handleNotificationOpen(Bundle bundle) {
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        LogUtils.error("EXTRA_EXTRA : " + extraJson);
        JPushBean extraObj = JsonUtils.fromJson(extraJson, JPushBean.class);
        // A null parse result ends handling with no action.
        if (extraObj == null) return;
        String payload = extraObj.getServiceId();
        String path = extraObj.getDetailsType();
        String param = extraObj.getId();
        String logOut = extraObj.getLogout();
        String messageId = extraObj.getMessageId();
        // Branch order decides the action: serviceId first, then detailsType, then the logout
        // flag. A bean with serviceId "s1" and logout "1" only goes to submitRequest.
        if (!TextUtils.isEmpty(payload)) {//跳转服务
            JPushNavigator
                    .getInstance()
                    .setParams(ConfigKeys.jpushExtra)
                    .submitRequest(payload, path, param);
        } else if (!TextUtils.isEmpty(path)) {//需要路由跳转
            JPushNavigator
                    .getInstance()
                    .setParams(ConfigKeys.jpushExtra)
                    .handleDetailsType(path, TextUtils.isEmpty(extraObj.getBizParam()) ? param : extraObj.getBizParam());
            // The message id is acted on only in this route branch, after navigation is requested.
            if (!TextUtils.isEmpty(messageId)) {
                handleMessageId(messageId);
            }
        } else if (!TextUtils.isEmpty(logOut) && logOut.equals("1")) {//处理下线逻辑
            UserInfoBean userInfo = UserInfoDaoHelper.queryUserInfo();
            // A user still stored locally opens the main screen; otherwise the login state is
            // reset and, in background, the alert is shown as a dialog.
            if (userInfo != null) {
                ARouter.getInstance().build("/home/MainActivity").navigation();
            } else {
                LogoutManager.getInstance(appContext).handleLoginState(false, false);
                String message = bundle.getString("cn.jpush.android.ALERT");
                if (!AppStateUtils.isAppForeground(appContext)) {
                    ARouter.getInstance().build("/jpusho/jpushDialogActivity").withString("dialog_message", message).navigation();
                    // Any dialog_message stored earlier by handleLogoutPush is removed after the
                    // dialog is opened.
                    MmkvStore.getInstance(appContext).remove("dialog_message");
                }
            }
        }


    }

    public void handleLogoutPush(Bundle bundle) {
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        LogUtils.error("EXTRA_EXTRA : " + extraJson);
        JPushBean pushBean = JsonUtils.fromJson(extraJson, JPushBean.class);
        if (pushBean == null) return;
        String logOut = pushBean.getLogout();
        String userId = pushBean.getUserId();
        String message = bundle.getString("cn.jpush.android.ALERT");
        UserInfoBean userInfo = UserInfoDaoHelper.queryUserInfo();
        // All three checks must pass. With logout "1", userId "42" and stored appUserId "7", the
        // push is ignored.
        if ("1".equals(logOut) && userInfo != null && TextUtils.equals(userId, userInfo.getAppUserId())) {

            LogoutManager.getInstance(appContext).handleLoginState(false, false);
            // In background the alert text is saved under "dialog_message"; in foreground the
            // dialog is opened at once.
            if (!AppStateUtils.isAppForeground(appContext)) {
                MmkvStore.getInstance(appContext).putString("dialog_message", message);
            } else {
                ARouter.getInstance().build("/jpusho/jpushDialogActivity").withString("dialog_message", message).navigation();
                LogUtils.error("推送了");
            }
        }
    }
}
