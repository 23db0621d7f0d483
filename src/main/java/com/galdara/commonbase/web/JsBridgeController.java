/*
 * Exposes native features to the page shown in a BridgeWebView by registering named handlers that
 * page script can call. These features include user and token data, camera and files, payment,
 * scanning, contacts, location, login and the screen's own bars and buttons. Each handler reads
 * the string argument, often parsing it into a bean, and checks it. It then either answers at once
 * through its own callback with json(code, message, data), or hands the work to WebNativeBridge or
 * another helper that answers later. Handlers whose result arrives from another activity store
 * their callback in bridgeCallback, and the host must forward onActivityResult so the result
 * reaches that stored callback. A later request overwrites the stored callback. The host must also
 * call the public register methods that need its views, release() on teardown and
 * resumePendingLogin() when a deferred login should finish.
 */
package com.galdara.commonbase.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.bean.CheckApkUpdateBean;
import com.galdara.commonbase.baselib.bean.payBean.OrderBean;
import com.galdara.commonbase.baselib.bean.travel.TravelCollectStateBean;
import com.galdara.commonbase.baselib.bean.userBean.CameraShootBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.bean.webviewBean.JumpTargetBean;
import com.galdara.commonbase.baselib.bean.webviewBean.PaySubBean;
import com.galdara.commonbase.baselib.bean.webviewBean.PushLoginBean;
import com.galdara.commonbase.baselib.bean.webviewBean.PushUploadImageViewBean;
import com.galdara.commonbase.baselib.bean.webviewBean.TargetAppInfoBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebRequestBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewDownloadFileBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewIdCardIdentitySdkBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewMiniBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewNewScanBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewNewShareBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewPrivateOperationBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewUploadFileBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewUploadResultBean;
import com.galdara.commonbase.baselib.dialog.CertificationDialog;
import com.galdara.commonbase.baselib.dialog.ConfirmDialog2;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.AliAuthHelper;
import com.galdara.commonbase.baselib.utils.AppRouter;
import com.galdara.commonbase.baselib.utils.JsonUtils;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.LoginHelper;
import com.galdara.commonbase.baselib.utils.MessageJumper;
import com.galdara.commonbase.baselib.utils.MmkvStore;
import com.galdara.commonbase.baselib.utils.PermissionHelper;
import com.galdara.commonbase.baselib.utils.PhoneUtils;
import com.galdara.commonbase.baselib.utils.ServiceHelper;
import com.galdara.commonbase.baselib.utils.StatusBarUtils;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.loadsir.NetworkErrorCallback;
import com.galdara.commonbase.baselib.view.face.FaceLivenessActivity;
import com.galdara.commonbase.my.activity.AccountSecurityActivity;
import com.galdara.commonbase.my.activity.SettingActivity;
import com.galdara.commonbase.web.jsBridge.BridgeCallback;
import com.galdara.commonbase.web.jsBridge.BridgeWebView;

import com.galdara.commonbase.R;
import app.config.ConfigKeys;
import app.cityservice.ui.LocationHelper;
import app.cityservice.ui.RealNameVerifier;
import app.download.ApkUpdater;
import app.holder.ErrorCodes;
import app.face.LogoutManager;
import api.endpoints.ServerEnvironment;
import file.picker.SelectedFile;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 新版webView与js交互
 */
public class JsBridgeController extends ResultWrapper<BridgeWebView> {

    /**
     * Request codes matched in onActivityResult. REQUEST_QR_CODE is passed to the scanner launch
     * in handleScan. A result arrives under the other codes only if something starts an activity
     * with the same value.
     */
    private static final int REQUEST_TRIM_VIDEO = 0;
    private static final int REQUEST_QR_CODE = 1;
    private static final int REQUEST_RESPONSE = 2;
    /**
     * Public codes. The contact code is passed to PhoneUtils.pickContact, and both codes are
     * matched in onActivityResult.
     */
    public final static int REQUEST_CONTACT_PICK = 102;
    public final static int REQUEST_FILE_PICK = 103;

    /**
     * Timestamps for the 1.5 s throttles of voicePlay and getAliPayAuth. They start at 0, so the
     * first call always passes the check.
     */
    private long lastClickTime;
    private long lastAuthClickTime;
    /**
     * At most one player exists at a time, because voicePlay releases the previous one before
     * creating another and releaseMediaPlayer sets the field back to null.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Created on the first getIDcard call and reused by every later call.
     */
    private CertificationDialog idCardDialog;
    /**
     * Holds the most recently stored JS callback. Many handlers overwrite it, and respond() and
     * onActivityResult deliver into it, so only the latest pending request gets an answer.
     */
    public BridgeCallback bridgeCallback;
    /**
     * May be null. Handlers read it at call time and fall back to an empty string or an empty map
     * when it is null.
     */
    private UserInfoBean userInfo;
    private PayStatusNotifier payStatusNotifier;
    /**
     * Set by pushLogin when the page asks to close before logging in. resumePendingLogin reads it
     * to finish that login.
     */
    private PushLoginBean pendingLoginBean;

    /**
     * Resets the login state through LogoutManager, starts the login flow toward the bean's back
     * target, then finishes the settings screen, the account-security screen and the host
     * activity, in that order.
     */
    private void completeLogin(final PushLoginBean pushLoginBean) {
        LogoutManager.getInstance(activity).handleLoginState(false, false);

        LoginHelper.loginFromBack(activity, pushLoginBean.getBackTarget());

        //销毁页面
        ActivityCollector.finishActivity(SettingActivity.class);
        ActivityCollector.finishActivity(AccountSecurityActivity.class);
        activity.finish();
    }

    /**
     * Stores the user info and the pay notifier, then registers every handler that needs nothing
     * beyond the constructor arguments. Handlers that take host views are registered later by the
     * host through the public methods.
     */
    public JsBridgeController(final Activity activity,
                              BridgeWebView data,
                              UserInfoBean userInfo,
                              PayStatusNotifier payStatusNotifier) {
        // The superclass receives the activity and the web view. The register methods below reach
        // them through the inherited activity and data fields.
        super(activity, data);
        this.userInfo = userInfo;
        this.payStatusNotifier = payStatusNotifier;

        registerGetUser();//getUser
        registerCallCameraOrPhoto();//callCameraOrPhoto
        registerOpenCameraOrPhoto();//openCameraOrPhoto
        registerPushMapApp();//pushMapApp
        registerGoBack();//goBack
        registerPushUploadImageView();//pushUploadImageView
        registerPushLogin();//pushLogin
        registerGetOrder();//getOrder
        registerHandleScan();//handleScan
        registerGetIDcard();//getIDcard
        registerGetLocation();//getLocation
        registerShowNetErrorView();//showNetErrorView
        registerShowWithShare();//showWithShare
        registerSaveImageWithURL();//saveImageWithURL
        registerByCollectState();//byCollectState
        registerGetAliPayAuth();//getAliPayAuth
        registerGetUserInfo();//getUserInfo
        registerCloseWeb();//closeWeb
        registerVoicePlay();//voicePlay
        registerJumpTargetPage();// jumpTargetPage
        registerInvokeFaceDetection();// invokeFaceDetection
        registerHandlePayment();// handlePayment
        registerHandleCustomerService();// handleCustomerService
        registerDirectShare();// directShare
        registerCopyContentToClipboard();// copy
        registerUserTokenExpired();// userTokenExpired
        registerVerifyPrivateOperation();// verifyPrivateOperation
        registerShowFaceSDK();// showFaceSDK;
        registerGetENV();// getENV;
        registerCallNativeRequest();// callNativeRequest;
        registerFindLocalFileList();// findLocalFileList;
        registerDownloadFile();// downloadFile;
        registerOpenLocalFile();// openLocalFile;
        registerScreenOrientation();// screenOrientation;
        registerCallPhone();// callPhone;
        registerCallCameraShoot();// callCameraShoot;
        registerControlStatusBar();// controlStatusBar;
        registerCleanHistoryPager();// cleanHistoryPager;
        registerOpenAddressBook();// openAddressBook;
        registerGetZoneId();// getZoneId;
        registerUploadFileList();// uploadFileList;
        registerGetUserAccountInfo();// getUserAccountInfo;
        registerOpenUpdate();// openUpdate;
        registerGetDomainId();// getDomainId;
        registerWakeTargetAPP();// wakeTargetAPP 唤起外部应用;
        registerOpenPermission();// 自动申请权限;
        registerOpenLocation();//检测手机位置信息开关是否开启;
        registerOpenWXMini();//openWXMini;
    }

    /**
     * 播放音频
     */
    private void registerVoicePlay() {
        // Inside this lambda, data is the audio URL string and shadows the web-view field. An
        // empty URL gets a 500 reply at once.
        data.registerHandler("voicePlay", (data, function) -> {
            if (!TextUtils.isEmpty(data)) {
                // A call within 1500 ms of the last accepted one is dropped without any reply. For
                // example, if the last call was accepted at t=0 and the next comes at t=1000, then
                // 1000 is not above 1500 and the call is ignored.
                if (System.currentTimeMillis() - lastClickTime > 1500) {
                    lastClickTime = System.currentTimeMillis();
                    try {
                        // Stops and frees any earlier playback, so two sounds never overlap.
                        releaseMediaPlayer();
                        mediaPlayer = new MediaPlayer();
                        // Completion only frees the player. The 200 reply is sent from the
                        // prepared listener, so it tells the page that playback started, not that
                        // it finished.
                        mediaPlayer.setOnCompletionListener(mp -> releaseMediaPlayer());
                        mediaPlayer.setOnPreparedListener(mp -> {
                            mp.start();
                            function.onCallBack(json(200, "", null));
                        });
                        // Returning true marks the error as handled, so MediaPlayer does not also
                        // call the completion listener after this release.
                        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                            releaseMediaPlayer();
                            function.onCallBack(json(500, "播放失败", null));
                            return true;
                        });
                        mediaPlayer.setDataSource(data);
                        // prepareAsync returns at once. The outcome reaches the page only through
                        // the prepared listener or the error listener.
                        mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                        function.onCallBack(json(500, e.toString(), null));
                    }
                }
            } else {
                function.onCallBack(json(500, "播放地址不能为空", null));
            }
        });
    }

    /**
     * 获取域id
     */
    private void registerGetDomainId() {
        // Replies with the stored "Hall-Id" string, or an empty string when none is saved.
        // getZoneId reads the same key, so both handlers return the same value.
        data.registerHandler("getDomainId", (jsonStr, function) -> function.onCallBack(json(200
                , ""
                , MmkvStore.getInstance(CommonApplication.getInstance()
        ).getString("Hall-Id", ""))));
    }

    /**
     * 获取公共域id
     */
    private void registerGetZoneId() {
        // Reads the same MMKV key as getDomainId.
        data.registerHandler("getZoneId", (jsonStr, function) -> function.onCallBack(json(200
                , ""
                , MmkvStore.getInstance(CommonApplication.getInstance()
                ).getString("Hall-Id", ""))));
    }

    /**
     * 获取环境
     */
    private void registerGetENV() {
        // Maps "pre" to "pre-product" and passes every other environment name through unchanged.
        // For example, "pre" becomes "pre-product" and "test" stays "test".
        data.registerHandler("getENV", (jsonStr, function) -> function.onCallBack(json(200
                , ""
                , ServerEnvironment.getEnvironment().equals("pre") ? "pre-product" : ServerEnvironment
                        .getEnvironment())));
    }

    /**
     * 清除网页历史记录
     */
    private void registerCleanHistoryPager() {
        // Here data is the web-view field. No reply is sent to the page.
        data.registerHandler("cleanHistoryPager", (jsonStr, function) -> data.clearHistory());
    }

    /**
     * http 请求
     */
    private void registerCallNativeRequest() {
        // Empty input and unparsable JSON both get the same 500 reply. For a valid bean, the reply
        // comes from WebNativeBridge.sendHttpRequest through function.
        data.registerHandler("callNativeRequest", (jsonStr, function) -> {
            if (!TextUtils.isEmpty(jsonStr)) {
                WebRequestBean requestBean = JsonUtils.fromJson(jsonStr, WebRequestBean.class);
                if (requestBean != null) {
                    WebNativeBridge.getInstance(activity).sendHttpRequest(requestBean, function);
                } else {
                    function.onCallBack(json(500, "参数异常", null));
                }
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });
    }

    /**
     * 查询H5缓存文件
     */
    private void registerFindLocalFileList() {
        // Needs non-empty JSON that parses to a bean with a bizType. The file list itself is sent
        // back by listDownloadFiles.
        data.registerHandler("findLocalFileList", (jsonStr, function) -> {
            LogUtils.error("findLocalFileList data : " + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                if (!TextUtils.isEmpty(jsonStr)) {
                    WebViewDownloadFileBean requestBean = JsonUtils.fromJson(jsonStr, WebViewDownloadFileBean.class);
                    if (requestBean != null && requestBean.bizType != null) {
                        WebNativeBridge.getInstance(activity).listDownloadFiles(requestBean.bizType, function);
                    } else {
                        function.onCallBack(json(500, "参数异常", null));
                    }
                } else {
                    function.onCallBack(json(500, "参数异常", null));
                }
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });

    }

    /**
     * 下载文件
     */
    private void registerDownloadFile() {
        // Passes the pay notifier along with the callback, and downloadFile reports the result.
        data.registerHandler("downloadFile", (jsonStr, function) -> {
            LogUtils.error("downloadFile data : " + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                WebViewDownloadFileBean requestBean = JsonUtils.fromJson(jsonStr, WebViewDownloadFileBean.class);
                if (requestBean != null) {
                    WebNativeBridge.getInstance(activity).downloadFile(requestBean, function, payStatusNotifier);
                } else {
                    function.onCallBack(json(500, "参数异常", null));
                }
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });
    }

    /**
     * 打开H5缓存文件
     */
    private void registerOpenLocalFile() {
        // A non-empty argument that parses to a bean goes to openDownloadedFile, which answers the
        // page. Anything else gets a 500 reply.
        data.registerHandler("openLocalFile", (jsonStr, function) -> {
            LogUtils.error("downloadFile data : " + jsonStr);
            if (!TextUtils.isEmpty(jsonStr)) {
                WebViewDownloadFileBean requestBean = JsonUtils.fromJson(jsonStr, WebViewDownloadFileBean.class);
                if (requestBean != null) {
                    WebNativeBridge.getInstance(activity).openDownloadedFile(requestBean, function);
                } else {
                    function.onCallBack(json(500, "参数异常", null));
                }
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });
    }


    /**
     * 设置屏幕方向
     */
    private void registerScreenOrientation() {
        // Only the exact string "landscape" selects landscape. Any other non-empty value, such as
        // "Landscape" or "auto", selects portrait.
        data.registerHandler("screenOrientation", (jsonStr, function) -> {
            if (!TextUtils.isEmpty(jsonStr)) {
                if (jsonStr.equals("landscape")) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                function.onCallBack(json(200, "", null));
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });

    }

    /**
     * 拨打电话
     */
    private void registerCallPhone() {
        // A valid number gets no reply. Only empty input is answered, with a 500.
        data.registerHandler("callPhone", (jsonStr, function) -> {
            if (!TextUtils.isEmpty(jsonStr)) {
                PhoneUtils.callPhone(jsonStr, activity);
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });
    }

    /**
     * 唤起外部应用
     */
    private void registerWakeTargetAPP() {
        // Needs a package name and a path. If the package is not installed, a toast names the app
        // when appName is set; otherwise the path URI is opened.
        data.registerHandler("wakeTargetAPP", (jsonStr, function) -> {
            if (!TextUtils.isEmpty(jsonStr)) {
                TargetAppInfoBean targetAppInfoBean = JsonUtils.fromJson(jsonStr, TargetAppInfoBean.class);
                if (targetAppInfoBean != null && !TextUtils.isEmpty(targetAppInfoBean.getPackageName())&&!TextUtils.isEmpty(targetAppInfoBean.getPath())) {
                    if (!SystemUtils.isPackageInstalled(activity, targetAppInfoBean.getPackageName())) {
                        ToastTextUtils.showShortText("请前往应用商店下载" + (targetAppInfoBean.getAppName() == null ? "" : targetAppInfoBean.getAppName()));
                    } else {
                        SystemUtils.openUri(activity, targetAppInfoBean.getPath());
                    }
                    // The 200 reply is sent in both branches, so it only confirms that the input
                    // was valid, not that the app opened.
                    function.onCallBack(json(200, "", null));
                }else {
                    function.onCallBack(json(500, "参数异常", null));
                }
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });
    }

    /**
     * 调用相机拍摄
     */
    private void registerCallCameraShoot() {
        // The parsed bean and the callback go to startVideoCapture, which answers the page.
        data.registerHandler("callCameraShoot", (jsonStr, function) -> {
            if (!TextUtils.isEmpty(jsonStr)) {
                CameraShootBean requestBean = JsonUtils.fromJson(jsonStr, CameraShootBean.class);
                WebNativeBridge.getInstance(activity).startVideoCapture(requestBean, function);
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });
    }


    /**
     * 设置状态栏
     */
    private void registerControlStatusBar() {
        // "hide" hides the status bar and any other non-empty value shows it. No reply is sent in
        // either case.
        data.registerHandler("controlStatusBar", (jsonStr, function) -> {
            if (!TextUtils.isEmpty(jsonStr)) {
                StatusBarUtils.setStatusBarHidden(activity, jsonStr.equals("hide"));
            }
        });
    }

    /**
     * 检测手机位置信息开关是否开启
     */
    private void registerOpenLocation() {
        // With GPS on, asks for location permission and replies 200 with the grant result as both
        // message and data. With GPS off, shows a confirm dialog instead.
        data.registerHandler("openLocation", (jsonStr, function) -> {
            if (SystemUtils.isGpsEnabled(activity.getApplicationContext())) {
                PermissionHelper.getInstance().requestLocation(activity, aBoolean -> {
                    function.onCallBack(json(200,
                            aBoolean ? "已授权" : "未授权", aBoolean));
                });
            } else {
                //如果未开启,跳转系统开启页面
                ConfirmDialog2 dialog2 = new ConfirmDialog2(activity, "定位服务未授权", "请开启定位服务授权以获取地址信息", "取消", "立即开启");
                // data is the dialog's boolean choice here. Confirming opens the system location
                // settings without replying, while cancelling replies false.
                dialog2.setListener(data -> {
                    if (data) {
                        SystemUtils.openLocationSettings(activity);
                    } else {
                        function.onCallBack(json(200, "未授权", false));
                    }
                });
                dialog2.show();
            }

        });
    }

    /**
     * 自动申请权限
     */
    private void registerOpenPermission() {
        data.registerHandler("openPermission", (jsonStr, function) -> {
            // Parses the argument as a JSON array of strings. The result is null when that fails.
            List<String> permission = JsonUtils.fromJsonType(jsonStr, new
                    StringListTypeToken(this).getType());
            if (permission != null) {
                // Keeps only entries containing "android". For example,
                // ["android.permission.CAMERA","camera"] becomes ["android.permission.CAMERA"].
                // Removal goes through the iterator, so the list can change during the loop
                // without a ConcurrentModificationException.
                for (Iterator<String> iterator = permission.iterator(); iterator.hasNext(); ) {
                    String permissionName = iterator.next();
                    if (!permissionName.contains("android")) {
                        iterator.remove();
                    }
                }
            }
            // Unparsable input, or a list left empty after filtering, gets a 500 reply.
            if (permission == null || permission.size() == 0) {
                function.onCallBack(json(500, "参数异常", null));
            } else {
                String[] pick = permission.toArray(new String[permission.size()]);
                // Whenever PermissionHelper invokes this callback, the reply is 200 with true. The
                // callback's boolean argument is not read.
                PermissionHelper.getInstance().requestPermissions(activity,
                        1007, aBoolean -> function.onCallBack(json(200, "已授权", true)), pick);
            }
        });
    }

    /**
     * Replaces the user data read by getUser, getUserAccountInfo, getUserInfo and
     * handleCustomerService. Those handlers read the field per call, so nothing needs to be
     * registered again.
     */
    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * 获取用户token
     */
    private void registerGetUser() {
        // Replies with the token, or an empty string when no user is set.
        data.registerHandler("getUser", (jsonStr, function) -> function.onCallBack(
                json(200, "", userInfo == null ? "" : userInfo.getToken())));
    }

    /**
     * 网页调用调起相机
     */
    private void registerCallCameraOrPhoto() {
        // Any non-empty string is passed through unparsed. showPhotoSourceDialog shows the chooser
        // and answers.
        data.registerHandler("callCameraOrPhoto", (jsonStr, function) -> {
            LogUtils.error("callCameraOrPhoto data : " + jsonStr);
            if (TextUtils.isEmpty(jsonStr)) {
                function.onCallBack(json(500, "数据异常", null));
            } else {
                WebNativeBridge.getInstance(activity).showPhotoSourceDialog(jsonStr, function);
            }
        });
    }

    /**
     * 打开相机或相册
     */
    private void registerOpenCameraOrPhoto() {
        data.registerHandler("openCameraOrPhoto", (jsonStr, function) -> {
            LogUtils.error("openCameraOrPhoto data : " + jsonStr);
            if (TextUtils.isEmpty(jsonStr)) {
                function.onCallBack(json(500, "数据异常", null));
            } else {
                // Expects a JSON object holding "type" and "maxNumber". A missing field or a JSON
                // null field becomes a Java null.
                JsonElement jsonElement = new JsonParser().parse(jsonStr);
                JsonElement typeElement = jsonElement.getAsJsonObject().get("type");
                JsonElement maxNumberElement = jsonElement.getAsJsonObject().get("maxNumber");
                String type = typeElement == null || typeElement.isJsonNull() ? null : typeElement.getAsString();
                // getAsString accepts a JSON number as well as a string, so 9 and "9" both give
                // "9".
                String maxNumber = maxNumberElement == null || maxNumberElement.isJsonNull() ? null : maxNumberElement.getAsString();
                // Both values must be non-empty, otherwise the reply is 500.
                if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(maxNumber)) {
                    WebNativeBridge.getInstance(activity).openCameraOrAlbum(type, maxNumber, function);
                } else {
                    function.onCallBack(json(500, "数据异常", null));
                }
            }
        });
    }

    /**
     * 新系统分享
     */
    public void registerOpenShare(String url) {
        // Replies 200 first, then builds the share dialog from the parsed bean, the web view's
        // settings and the web view itself.
        data.registerHandler("openShare", (jsonStr, function) -> {
            function.onCallBack(json(200, "", null));
            WebViewNewShareBean newShareBean = JsonUtils.fromJson(jsonStr, WebViewNewShareBean.class);
            WebNativeBridge.getInstance(activity).showShareSettingsDialog(newShareBean,
                    data.getSettings(), data);
        });
    }

    /**
     * 复制内容到剪切板
     */
    private void registerCopyContentToClipboard() {
        data.registerHandler("copyContentToClipboard", (jsonStr, function) -> {
            // Empty text gets a 500 reply. With a null activity, nothing is copied and no reply is
            // sent.
            if (TextUtils.isEmpty(jsonStr)) {
                function.onCallBack(json(500, "复制内容不能为空", null));
            } else {
                if (activity != null) {
                    SystemUtils.copyToClipboard(activity.getApplicationContext(), jsonStr);
                    function.onCallBack(json(200, "", null));
                }
            }
        });
    }

    /**
     * 返回或关闭界面
     */
    private void registerGoBack() {
        // The reply goes out before navigating back. The cast throws ClassCastException if the
        // host is not a CommonWebActivity.
        data.registerHandler("goBack", (jsonStr, function) -> {
            LogUtils.error("goBack");
            function.onCallBack(json(200, "", null));
            if (activity != null) {
                ((CommonWebActivity) activity).goBackOrFinish();
            }
        });
    }

    /**
     * 获取用户账户信息
     */
    private void registerGetUserAccountInfo() {
        data.registerHandler("getUserAccountInfo", (jsonStr, function) -> {
            // Holds only userId, turned into a string. For example, userId 42 gives
            // {"userId":"42"}, and with no user the map stays empty.
            Map<String, String> param = new HashMap<>(1);
            if (userInfo != null) {
                param.put("userId", "" + userInfo.userId);
            }
            function.onCallBack(json(200, "", param));
        });
    }

    /**
     * 获取用户信息
     */
    private void registerGetUserInfo() {
        data.registerHandler("getUserInfo", (jsonStr, function) -> {
            // realName, phone and realID are copied as they are, so a null field becomes a null
            // value. With no user, an empty map is returned.
            Map<String, String> param = new HashMap<>();

            if (userInfo != null) {
                param.put("realName", userInfo.realName);
                param.put("phone", userInfo.phone);
                param.put("realID", userInfo.realID);
            }

            function.onCallBack(json(200, "", param));
        });
    }

    /**
     * 预览图片多张图片
     */
    public void registerPreviewImageView(View footView) {
        // The footer view is passed to previewImages. This method is public so the host can supply
        // that view.
        data.registerHandler("previewImageView", (jsonStr, function) ->
                WebNativeBridge.getInstance(activity).previewImages(jsonStr, function, footView));
    }

    /**
     * 保存图片
     */
    private void registerSaveImageWithURL() {
        // Uses the host's loadingDialog, so the host must be a CommonWebActivity.
        data.registerHandler("saveImageWithURL", (jsonStr, function) -> {
            LogUtils.error("saveImageWithURL data : " + jsonStr);
            WebNativeBridge.getInstance(activity).requestWithDialog(jsonStr,
                    ((CommonWebActivity) activity).loadingDialog, function);
        });
    }

    /**
     * 通过最近保存的js回调返回结果
     */
    public void respond(int code, String message, Object object) {
        // Does nothing when no handler has stored a callback yet.
        if (bridgeCallback != null) {
            bridgeCallback.onCallBack(json(code, message, object));
        }
    }

    /**
     * 设置关闭按钮状态
     */
    public void registerCloseButtonStatus(ImageView servicePay) {
        data.registerHandler("closeButtonStatus", (jsonStr, function) -> {
            // Only the exact string "hide" hides the button. Empty input or any other value shows
            // it.
            if (!TextUtils.isEmpty(jsonStr) && jsonStr.equals("hide")) {
                servicePay.setVisibility(View.GONE);
            } else {
                //显示(默认)
                servicePay.setVisibility(View.VISIBLE);
            }

            function.onCallBack(json(200, "", null));
        });
    }

    /**
     * 设置顶部按钮显示分享
     */
    public void registerTopViewButtonShowWithShare(ImageView headerCamera) {
        data.registerHandler("topViewButtonShowWithShare", (jsonStr, function) -> {
            LogUtils.error("topViewButtonShowWithShare data : " + jsonStr);
            // Stores the callback so respond() can report later button actions. The button is
            // shown with the "more" icon even when the input is empty and the reply is 500.
            bridgeCallback = function;
            headerCamera.setVisibility(View.VISIBLE);
            headerCamera.setBackgroundResource(R.drawable.ic_more_black);
            if (!TextUtils.isEmpty(jsonStr)) {
                // Replies 200 before handing the JSON and the callback to setTopViewAction.
                function.onCallBack(json(200, "", null));
                WebNativeBridge.getInstance(activity).setTopViewAction(jsonStr, function,
                        "topViewButtonShowWithShare");
            } else {
                function.onCallBack(json(500, "数据异常", null));
            }
        });
    }


    /**
     * 设置顶部按钮显示分享状态
     */
    public void registerTopViewButtonShowWithStatus(ImageView headerCamera) {
        data.registerHandler("topViewButtonShowWithStatus", (jsonStr, function) -> {
            LogUtils.error("topViewButtonShowWithStatus data : " + jsonStr);
            // Stores the callback, shows the button and passes the JSON to setMoreButtonData.
            bridgeCallback = function;
            headerCamera.setVisibility(View.VISIBLE);
            WebNativeBridge.getInstance(activity).setMoreButtonData(jsonStr, function);
            // The type is read only after setMoreButtonData has handled this JSON. "uploadContent"
            // gets the camera icon and "setting" gets the more icon. Any other type keeps the
            // current background.
            String type = WebNativeBridge.getInstance(activity).getButtonType();
            if (type.equals("uploadContent")) {
                headerCamera.setBackgroundResource(R.drawable.ic_camera);
            } else if (type.equals("setting")) {
                headerCamera.setBackgroundResource(R.drawable.ic_more_black);
            }

            function.onCallBack(json(200, "", null));
        });
    }

    /**
     * 设置顶部状态
     */
    public void registerTopViewStatus(View topView, View webTopView) {
        data.registerHandler("topViewStatus", (jsonStr, function) -> {
            // Both views are hidden or shown together. Only the exact string "hide" hides them.
            if (!TextUtils.isEmpty(jsonStr) && jsonStr.equals("hide")) {
                topView.setVisibility(View.GONE);
                webTopView.setVisibility(View.GONE);
            } else {
                //显示(默认)
                topView.setVisibility(View.VISIBLE);
                webTopView.setVisibility(View.VISIBLE);
            }
            function.onCallBack(json(200, "", null));
        });
    }

    /**
     * 直接分享
     */
    public void registerDirectShare() {
        data.registerHandler("directShare", (jsonStr, function) -> {
            // Replies 200 before parsing, then passes the parsed bean to shareToPlatform.
            function.onCallBack(json(200, "", null));
            WebViewNewShareBean bean = JsonUtils.fromJson(jsonStr, WebViewNewShareBean.class);
            WebNativeBridge.getInstance(activity).shareToPlatform(bean);
        });
    }

    /**
     * 显示网络错误页面
     */
    public void registerShowNetErrorView() {
        data.registerHandler("showNetErrorView", (jsonStr, function) -> {
            LogUtils.error("hiddenRightBtn data : " + jsonStr);
            // Replies, then switches the host's load service to the network-error callback. This
            // needs a CommonWebActivity host.
            function.onCallBack(json(200, "", null));
            ((CommonWebActivity) activity).loadService.showCallback(NetworkErrorCallback.class);
        });
    }

    /**
     * 分享等按钮显示
     */
    private void registerShowWithShare() {
        data.registerHandler("showWithShare", (jsonStr, function) -> {
            LogUtils.error("showWithShare data : " + jsonStr);
            // data is the web-view field here. The page callback is wrapped in a
            // PopupCloseCallback together with this controller, and showShareDialog receives it.
            WebNativeBridge.getInstance(activity).showShareDialog(jsonStr, data, activity,
                    new PopupCloseCallback(this, function));
        });
    }

    /**
     * 隐藏右侧按钮
     */
    public void registerHiddenRightBtn(ImageView headerRightBtn) {
        data.registerHandler("hiddenRightBtn", (jsonStr, function) -> {
            LogUtils.error("hiddenRightBtn data : " + jsonStr);
            // Replies before hiding the header button.
            function.onCallBack(json(200, "", null));
            headerRightBtn.setVisibility(View.GONE);
        });
    }

    /**
     * 关闭页面
     */
    private void registerCloseWeb() {
        data.registerHandler("closeWeb", (jsonStr, function) -> {
            // Replies before finishing the activity that hosts the page.
            function.onCallBack(json(200, "", null));
            activity.finish();
        });
    }

    /**
     * token过期,退出登录
     */
    private void registerUserTokenExpired() {
        data.registerHandler("userTokenExpired", (jsonStr, function) -> {
            // Shows the logout dialog and replies 200 at once, without waiting for the user's
            // choice.
            WebNativeBridge.getInstance(activity).showLogoutDialog();
            function.onCallBack(json(200, "", null));
        });
    }

    /**
     * 人脸识别
     */
    private void registerShowFaceSDK() {
        data.registerHandler("showFaceSDK", (jsonStr, function) -> {
            // Stores the callback, then passes the face type to verifyIdentity. JSON that does not
            // parse gets no reply from this handler.
            bridgeCallback = function;
            WebViewIdCardIdentitySdkBean bean = JsonUtils.fromJson(jsonStr, WebViewIdCardIdentitySdkBean.class);
            if (bean != null) {
                WebNativeBridge.getInstance(activity).verifyIdentity(bean.getFaceType(), function);
            }
        });
    }

    /**
     * 隐私操作验证
     */
    private void registerVerifyPrivateOperation() {
        data.registerHandler("verifyPrivateOperation", (jsonStr, function) -> {
            // Follows the same flow as showFaceSDK, but with the bean's verify type.
            bridgeCallback = function;
            WebViewPrivateOperationBean bean = JsonUtils.fromJson(jsonStr, WebViewPrivateOperationBean.class);
            if (bean != null) {
                WebNativeBridge.getInstance(activity).verifyIdentity(bean.getVerifyType(), function);
            }
        });
    }

    /**
     * 设置webView跳转新页面
     */
    private void registerJumpTargetPage() {
        data.registerHandler("jumpTargetPage", (jsonStr, function) -> {
            if (!TextUtils.isEmpty(jsonStr)) {
                JumpTargetBean targetBean = JsonUtils.fromJson(jsonStr, JumpTargetBean.class);
                if (targetBean != null) {
                    // Sets the jump parameters from ConfigKeys.jpushExtra, then jumps by details
                    // type and id. Non-empty JSON that does not parse gets no reply.
                    MessageJumper.getInstance().setParams(ConfigKeys.jpushExtra).jumpByType(targetBean.getDetailsType(),
                            targetBean.getId());
                    function.onCallBack(json(200, "", null));
                }
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });
    }

    /**
     * 人脸检测
     */
    private void registerInvokeFaceDetection() {
        data.registerHandler("invokeFaceDetection", (jsonStr, function) -> {
            // Stores the callback. FaceLivenessActivity starts with type 0 only when camera
            // permission is granted. A denial sends no reply.
            bridgeCallback = function;
            PermissionHelper.getInstance().requestCamera(activity, granted -> {
                if (granted) {
                    activity.startActivity(new Intent(activity, FaceLivenessActivity.class).putExtra("type", 0));
                }
            });
        });
    }

    /**
     * 自定义支付方式
     */
    private void registerHandlePayment() {
        data.registerHandler("handlePayment", (jsonStr, function) -> {
            // Stores the callback before any branch, so a payment result that arrives later can
            // reach respond().
            bridgeCallback = function;
            if (!TextUtils.isEmpty(jsonStr)) {
                PaySubBean payInfoBean = JsonUtils.fromJson(jsonStr, PaySubBean.class);
                if (payInfoBean != null) {
                    String openType = payInfoBean.getOpenType();
                    // openType "native" sends the raw JSON to the payment activity under
                    // "h5_data". Any other type pays through WebNativeBridge.pay with the
                    // callback.
                    if (!TextUtils.isEmpty(openType) && openType.equals("native")) {
                        ARouter.getInstance().build("/pay/paySubActivity")
                                .withString("h5_data", jsonStr).navigation();
                    } else {
                        WebNativeBridge.getInstance(activity).pay(activity, payInfoBean, function);
                    }
                } else {
                    function.onCallBack(json(500, "数据结构异常", null));
                }
            } else {
                function.onCallBack(json(500, "参数异常", null));
            }
        });
    }

    /**
     * 客户服务
     */
    private void registerHandleCustomerService() {
        data.registerHandler("handleCustomerService", (jsonStr, function) -> {
            // Replies 200 before checking anything. Customer service opens only when a user is
            // logged in and userInfo is set.
            function.onCallBack(json(200, "", null));
            if (RealNameVerifier.getInstance(activity).hasLoginUser() && userInfo != null) {
                ServiceHelper.Companion.getInstance()
                        .contactService(activity, String.valueOf(userInfo.userId),
                                userInfo.nickName, userInfo.phone, userInfo.userIcon);
            }
        });
    }

    /**
     * 打开地图应用
     */
    private void registerPushMapApp() {
        // The raw argument goes to openMapNavigation, which answers the page.
        data.registerHandler("pushMapApp", (jsonStr, function)
                -> WebNativeBridge.getInstance(activity).openMapNavigation(jsonStr, function));
    }

    /**
     * 上传图片页面
     */
    private void registerPushUploadImageView() {
        data.registerHandler("pushUploadImageView", (jsonStr, function) -> {
            // Stores the callback, then needs both submit URLs before opening the picture
            // selector.
            bridgeCallback = function;
            LogUtils.error("pushUploadImageView data : " + jsonStr);

            PushUploadImageViewBean imageViewBean = JsonUtils.fromJson(jsonStr, PushUploadImageViewBean.class);
            if (imageViewBean != null && !TextUtils.isEmpty(imageViewBean.getSubmitDataURL())
                    && !TextUtils.isEmpty(imageViewBean.getSubmitImageURL())) {
                String subMitDataUrl = imageViewBean.getSubmitDataURL();
                String subMitImageUrl = imageViewBean.getSubmitImageURL();
                int subMitType = imageViewBean.getSubmitType();
                String hintString = imageViewBean.getTextViewDefaultText();
                String title = imageViewBean.getTitle();
                // submitDic is serialized back to a JSON string so it can travel in the Bundle.
                String subMitDic = JsonUtils.toJson(imageViewBean.getSubmitDic());

                Bundle bundle = new Bundle();
                bundle.putString("submitDic", subMitDic);
                bundle.putString("submitImageURL", subMitImageUrl);
                bundle.putString("upDataUrl", subMitDataUrl);
                bundle.putString("title", title);
                bundle.putString("hintString", hintString);
                bundle.putInt("submitType", subMitType);
                // The selection is capped at 3 when the title equals the fixed literal, and at 9
                // otherwise.
                bundle.putInt("maxSelectNum", imageViewBean != null
                        && "环境问题上报".equals(imageViewBean.getTitle()) ? 3 : 9);
                // The route gets isWeb true and the bundle carrying all page settings.
                ARouter.getInstance().build("/global/pictureselect")
                        .withBoolean("isWeb", true)
                        .withBundle("bundle", bundle).navigation();
                function.onCallBack(json(200, "", null));
            }

            // Complements the check above, so each call gets exactly one reply: 200 after
            // navigating, or 500.
            if (imageViewBean == null || TextUtils.isEmpty(imageViewBean.getSubmitDataURL())
                    || TextUtils.isEmpty(imageViewBean.getSubmitImageURL())) {
                function.onCallBack(json(500, "数据异常", null));
            }
        });
    }

    /**
     * 支付宝授权
     */
    private void registerGetAliPayAuth() {
        data.registerHandler("getAliPayAuth", (jsonStr, function) -> {
            // The callback is stored before the throttle check, so even a dropped repeat call
            // replaces the callback that awaits the auth result.
            bridgeCallback = function;
            // 防止1.5s双击多次跳转，弹出多个对话框
            if (System.currentTimeMillis() - lastAuthClickTime > 1500) {
                lastAuthClickTime = System.currentTimeMillis();
                AliAuthHelper.getInstance(activity).requestAuth(true, false);
            }
        });
    }

    /**
     * 收藏状态变化通知
     */
    private void registerByCollectState() {
        data.registerHandler("byCollectState", (jsonStr, function) -> {
            // A parsed bean gets a 200 reply, then an ErrorCodes event with code 200030 and the
            // bean is posted to the default EventBus. Otherwise the reply is 500.
            TravelCollectStateBean bean = JsonUtils.fromJson(jsonStr, TravelCollectStateBean.class);
            if (bean != null) {
                function.onCallBack(json(200, "", null));
                EventBus.getDefault().post(new ErrorCodes(200030, bean));
            } else {
                function.onCallBack(json(500, "数据异常", null));
            }
        });
    }

    /**
     * 应用更新
     */
    private void registerOpenUpdate() {
        data.registerHandler("openUpdate", (jsonStr, function) -> {
            // A null bean or a null activity falls through to the 500 reply. The early return
            // keeps a success from also getting that error reply.
            CheckApkUpdateBean bean = JsonUtils.fromJson(jsonStr, CheckApkUpdateBean.class);
            if (bean != null) {
                if (activity != null) {
                    ApkUpdater.getInstance(activity).checkUpdate(bean, null);
                    function.onCallBack(json(200, "", null));
                    return;
                }
            }
            function.onCallBack(json(500, "参数异常", null));
        });
    }

    /**
     * 手机联系人
     */
    private void registerOpenAddressBook() {
        data.registerHandler("openAddressBook", (jsonStr, function) -> {
            // Stores the callback, then asks for contacts permission. The picked contact comes
            // back through onActivityResult under REQUEST_CONTACT_PICK.
            bridgeCallback = function;
            requestContactPermission();
        });
    }

    /**
     * APP 跳转到微信小程序
     */
    private void registerOpenWXMini() {
        // Empty input and a bean without a mini-program id get different 500 messages. The path
        // may be empty.
        data.registerHandler("openWXMini", (jsonStr, function) -> {
            if (TextUtils.isEmpty(jsonStr)) {
                function.onCallBack(json(500, "参数不能为空", null));
            } else {
                WebViewMiniBean bean = JsonUtils.fromJson(jsonStr, WebViewMiniBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.getMiniId())) {
                    AppRouter.getInstance().launchMiniProgram(activity, bean.getMiniId(), bean.getPath());
                    function.onCallBack(json(200, "", null));
                } else {
                    function.onCallBack(json(500, "参数异常", null));
                }
            }
        });
    }

    /**
     * 扫一扫
     */
    private void registerHandleScan() {
        data.registerHandler("handleScan", (jsonStr, function) -> {
            LogUtils.error("ScanLife data : " + jsonStr);
            // Stores the callback. The scanned text comes back through onActivityResult under
            // REQUEST_QR_CODE.
            bridgeCallback = function;
            if (jsonStr != null) {
                WebViewNewScanBean webViewNewNativeWebBean = JsonUtils.fromJson(jsonStr, WebViewNewScanBean.class);
                if (webViewNewNativeWebBean != null) {
                    String openType = webViewNewNativeWebBean.getOpenType();
                    // openType "native" does nothing here. A null argument, an unparsable bean or
                    // missing web parameters also send no reply.
                    if (!TextUtils.isEmpty(openType) && openType.equals("native")) {

                    } else {
                        WebViewNewScanBean.WebBean webBean = webViewNewNativeWebBean.getWebParameters();
                        if (webBean != null) {
                            AppRouter.getInstance().openScannerForResult(activity, REQUEST_QR_CODE, webBean.getParameters(),
                                    webBean.getSafeDNSList(), webBean.getSafeContentRegExp(), webViewNewNativeWebBean.getScanHintContent());
                        }
                    }
                }
            }
        });
    }

    /**
     * 文件上传
     */
    private void registerUploadFileList() {
        data.registerHandler("uploadFileList", (jsonStr, function) -> {

            // Missing or unparsable input falls back to a default bean, so the file manager opens
            // in every case.
            WebViewUploadFileBean webViewUploadFileBean;
            if (!TextUtils.isEmpty(jsonStr)) {
                webViewUploadFileBean = JsonUtils.fromJson(jsonStr, WebViewUploadFileBean.class);
            } else {
                webViewUploadFileBean = null;
            }
            if (webViewUploadFileBean == null) {
                webViewUploadFileBean = new WebViewUploadFileBean();
            }

            // onActivityResult turns a REQUEST_FILE_PICK result into name and URL pairs for this
            // stored callback.
            bridgeCallback = function;
            WebNativeBridge.getInstance(activity).openFileManager(webViewUploadFileBean);
        });
    }


    /**
     * Finishes a login deferred by pushLogin. It does nothing when none is pending.
     */
    public void resumePendingLogin() {
        if (pendingLoginBean != null) {
            completeLogin(pendingLoginBean);
        }
    }

    /**
     * 跳转登录
     */
    private void registerPushLogin() {
        data.registerHandler("pushLogin", (jsonStr, function) -> {
            // Replies 200 before acting. A null bean does nothing more.
            PushLoginBean pushLoginBean = JsonUtils.fromJson(jsonStr, PushLoginBean.class);
            function.onCallBack(json(200, "", null));
            if (pushLoginBean != null) {
                // When the page asks to close first, the bean is stored for resumePendingLogin.
                // Otherwise the login completes now, which finishes this activity.
                if (pushLoginBean.isCloseToLogin()) {
                    pendingLoginBean = pushLoginBean;
                } else {
                    completeLogin(pushLoginBean);
                }
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void requestContactPermission() {
        // The contact picker starts only when permission is granted. A denial sends no reply to
        // the stored callback.
        PermissionHelper.getInstance().requestContacts(activity, aBoolean -> {
            if (aBoolean) {
                PhoneUtils.pickContact(activity, REQUEST_CONTACT_PICK);
            }
        });
    }

    /**
     * For each row of the picked-contact URI, reads the display name and id, then looks up that
     * id's phone rows and takes the first number, or "" when there is none. Each row overwrites
     * the same two keys, so the map holds the last row's values.
     */
    private HashMap<String, String> queryContact(Intent data) {
        Uri contactData = data.getData();
        ContentResolver resolver = activity.getContentResolver();
        Cursor cursor = resolver.query(contactData, null, null, null, null);
        HashMap<String, String> hashMap = new HashMap<>();
        try {
            while (cursor.moveToNext()) {
                String contactName = cursor.getString(cursor.getColumnIndex
                        (ContactsContract.CommonDataKinds.Photo.DISPLAY_NAME));
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // The contact id is joined into the selection text, so only phone rows for this
                // contact match.
                Cursor numberCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                String number = "";
                if (numberCursor.moveToNext()) {
                    number = numberCursor.getString(numberCursor.getColumnIndex
                            (ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                hashMap.put("name", contactName);
                hashMap.put("mobile", number);
                // Closes each row's phone cursor inside the loop. The outer cursor is closed in
                // finally, even if reading throws.
                numberCursor.close();
            }
        } finally {
            cursor.close();
        }
        return hashMap;
    }

    /**
     * 获取定位信息
     */
    private void registerGetLocation() {
        data.registerHandler("getLocation", (jsonStr, function) -> {
            LogUtils.error("getLocation data : " + jsonStr);
            // A new LocationHelper is created for each call. The first fix stops it, so each call
            // replies once.
            LocationHelper helper = new LocationHelper(activity);
            helper.startLocation(aMapLocation -> {
                helper.stopLocation();
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();

                // Both coordinates are reported as empty when latitude is exactly 0. For example,
                // latitude 30.5 and longitude 120.1 give "30.5" and "120.1", while latitude 0
                // gives "" for both.
                String resultLng = latitude == 0 ? "" : String.valueOf(longitude);
                String resultLat = latitude == 0 ? "" : String.valueOf(latitude);
                Map<String, String> param = new HashMap<>();
                param.put("latitude", resultLat);
                param.put("longitude", resultLng);
                function.onCallBack(json(200, "", param));
            });
        });
    }

    /**
     * 显示身份证认证弹窗
     */
    private void registerGetIDcard() {
        data.registerHandler("getIDcard", (jsonStr, function) -> {
            LogUtils.error("getIDcard data : " + jsonStr);
            // Stores the callback and replies 200 at once, so the dialog's outcome is not part of
            // this reply.
            bridgeCallback = function;
            function.onCallBack(json(200, "", null));
            if (idCardDialog == null) {
                idCardDialog = new CertificationDialog(activity);
            }
            // The existing dialog is reused, and show is skipped while it is visible, so repeat
            // calls do not stack dialogs.
            if (!idCardDialog.isShowing()) {
                idCardDialog.show();
            }
        });
    }

    /**
     * 获取订单信息
     */
    private void registerGetOrder() {
        data.registerHandler("getOrder", (jsonStr, function) -> {
            LogUtils.error("getOrder data : " + jsonStr);
            bridgeCallback = function;
            // Needs a channel order number and a channel id. createOrder gets the host's
            // compositeDisposable along with the raw JSON.
            OrderBean bean = JsonUtils.fromJson(jsonStr, OrderBean.class);
            if (bean != null && !TextUtils.isEmpty(bean.getChannelOrderNo())
                    && !TextUtils.isEmpty(bean.getChannelId())) {
                String channelOrderNo = bean.getChannelOrderNo();
                String channelId = bean.getChannelId();
                LogUtils.error("channelOrderNo : " + channelOrderNo + " channelId " + channelId);
                WebNativeBridge.getInstance(activity).createOrder(((CommonWebActivity) activity).compositeDisposable,
                        channelOrderNo, channelId, jsonStr);
            }

            // Mirrors the check above. Only invalid input is answered here, with a 500.
            if (bean == null || TextUtils.isEmpty(bean.getChannelOrderNo())
                    || TextUtils.isEmpty(bean.getChannelId())) {
                function.onCallBack(json(500, "数据异常", null));
            }
        });

    }

    /**
     * The host must forward its results here. Any result that is not RESULT_OK is ignored, so a
     * cancelled picker leaves the stored callback unanswered.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CONTACT_PICK:
                // The reply is 200 with the name and mobile map only when a number was found.
                // Otherwise it is 500.
                HashMap<String, String> hashMap = queryContact(data);
                if (!TextUtils.isEmpty(hashMap.get("mobile"))) {
                    bridgeCallback.onCallBack(json(200, null, hashMap));
                } else {
                    bridgeCallback.onCallBack(json(500, "数据异常", null));
                }
                break;
            case REQUEST_FILE_PICK:
                if (data != null) {
                    // The "data" extra is read as an ArrayList of SelectedFile. Each file becomes
                    // a result bean with its name and URL. A null intent or a null list sends no
                    // reply.
                    ArrayList<SelectedFile> fileList = (ArrayList<SelectedFile>) data
                            .getSerializableExtra("data");
                    if (fileList != null) {
                        List<WebViewUploadResultBean> resultBeans = new ArrayList<>();
                        for (SelectedFile file : fileList) {
                            resultBeans.add(new WebViewUploadResultBean(file.getFileName(), file.getFileUrl()));
                        }
                        LogUtils.info(JsonUtils.toJson(resultBeans));
                        bridgeCallback.onCallBack(json(200, "成功", resultBeans));
                    }
                }
                break;
            //扫码
            case REQUEST_QR_CODE:
                // Sends the "QrCode" extra back as the data, which is null if the extra is absent.
                String qrCode = data.getStringExtra("QrCode");
                LogUtils.error("qrCode = " + qrCode);
                bridgeCallback.onCallBack(json(200, "", qrCode));
                break;
            case REQUEST_TRIM_VIDEO:
                // The trimmed video path is wrapped as a single LocalMedia with choose model 2. It
                // then goes to the same onPictureSelected used for picture results, with
                // REQUEST_TRIM_VIDEO as the request code.
                String trimPath = data.getStringExtra("trim_path");
                LocalMedia video = new LocalMedia();
                video.setPath(trimPath);
                video.setChooseModel(2);
                List<LocalMedia> list = new ArrayList<>();
                list.add(video);
                WebNativeBridge.getInstance(activity).onPictureSelected(requestCode,
                        resultCode,
                        data,
                        list);
                break;
            case REQUEST_RESPONSE:
                // Sends the "response" extra back unchanged as the data.
                String result = data.getStringExtra("response");
                bridgeCallback.onCallBack(json(200, "", result));
                break;
            case 188:
                // Results under request code 188 are read with
                // PictureSelector.obtainMultipleResult before going to onPictureSelected.
                WebNativeBridge.getInstance(activity).onPictureSelected(requestCode,
                        resultCode,
                        data,
                        PictureSelector.obtainMultipleResult(data));
                break;
            default:
                break;
        }
    }

    /**
     * The host should call this on teardown so that audio started by voicePlay stops.
     */
    public void release() {
        releaseMediaPlayer();
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            try {
                // stop throws IllegalStateException when the player was never started or prepared,
                // for example while still preparing. Catching it lets reset and release still run.
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            // Setting the field to null makes later calls skip the block and tells voicePlay that
            // no player exists.
            mediaPlayer = null;
        }
    }
}
