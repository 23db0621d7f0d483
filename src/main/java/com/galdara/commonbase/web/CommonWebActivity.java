/*
 * Hosts an H5 page in a bridge-enabled X5 web view and connects it to native features. initViews
 * reads the cached user, builds the start URL through getUrl (which may append the user token) and
 * hides the native toolbar when the URL asks for it. It then loads the page and registers the JS
 * handlers. Native results arrive either through onActivityResult or as sticky EventBus ErrorCodes
 * events, and are sent back to the page with JsBridgeController.respond or PayStatusNotifier. Back
 * handling closes the activity outright while a loading or network-error screen is shown or the
 * participation page is current; otherwise it uses goBackOrFinish.
 */
package com.galdara.commonbase.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.bean.userBean.FaceLivenessResultBean;
import com.galdara.commonbase.baselib.bean.userBean.PrivacyOperationVerifyResultBean;
import com.galdara.commonbase.baselib.bean.userBean.UserInfoBean;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.PermissionHelper;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.ToastTextUtils;
import com.galdara.commonbase.baselib.utils.AliAuthHelper;
import com.galdara.commonbase.baselib.utils.UserInfoDaoHelper;
import com.galdara.commonbase.baselib.utils.loadsir.NetworkErrorCallback;
import com.galdara.commonbase.baselib.utils.loadsir.LoadingCallback;
import com.galdara.commonbase.web.jsBridge.BridgeWebView;
import com.galdara.commonbase.web.jsBridge.PageListener;
import com.galdara.commonbase.web.jsBridge.BridgeChromeListener;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.galdara.commonbase.R;
import app.holder.ErrorCodes;

/**
 * 通用 WebView 容器，通过 JSBridge 与 H5 交互。
 */
@Route(path = "/cityWebview/webview")
public class CommonWebActivity extends BaseWebActivity {

    private static final String H5_SOCIAL_KEY = "token";           // 拼接到 H5 地址上的 token 参数名
    /**
     * When currentUrl contains this page name, both the back key and the back button finish the
     * activity instead of walking the web history.
     */
    private static final String SOCIALTIES_PAGE_TAG = "participateActivities.html";
    /**
     * A start URL containing this query fragment makes initViews hide the toolbar and its divider
     * line, so the page draws its own header.
     */
    private static final String HEADER_HIDE_NAVBAR = "_hide_native_navbar=1";
    @BindView(R.id.webview)
    BridgeWebView webview;

    @BindView(R.id.ll_web)
    RelativeLayout llWeb;
    @BindView(R.id.iv_webview_back)
    ImageView ivWebviewBack;
    @BindView(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @BindView(R.id.iv_webview_more)
    ImageView ivWebviewMore;
    @BindView(R.id.iv_webview_close)
    ImageView ivWebviewClose;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.view_line)
    View view_line;
    /**
     * Overwritten with the raw WEBVIEW_URL extra each time getUrl runs, and again in onNewIntent.
     */
    private String url;
    /**
     * Set only when a page finishes loading, so it is null until then; the back handlers treat
     * null like any page other than the participation page.
     */
    private String currentUrl;
    private UserInfoBean userInfo;
    private JsBridgeController jsHandler;
    /**
     * Created in initJsHandler around the same web view and shared with JsBridgeController;
     * onEvent uses it to push WeChat and Alipay payment status.
     */
    private PayStatusNotifier payStatusNotifier;

    /**
     * Needs userInfo and the bound views to be set first, which is why initViews calls it last.
     * Each register call hands the controller one toolbar view, the web view or the URL for a kind
     * of page request. The share registration gets the same token-extended URL the page was loaded
     * with.
     */
    private void initJsHandler() {
        payStatusNotifier = new PayStatusNotifier(webview);
        jsHandler = new JsBridgeController(this, webview, userInfo, payStatusNotifier);

        jsHandler.registerTopViewButtonShowWithStatus(ivWebviewMore);
        jsHandler.registerTopViewButtonShowWithShare(ivWebviewMore);
        jsHandler.registerHiddenRightBtn(ivWebviewMore);
        jsHandler.registerPreviewImageView(webview);
        jsHandler.registerTopViewStatus(rl_toolbar, view_line);
        jsHandler.registerCloseButtonStatus(ivWebviewClose);
        jsHandler.registerOpenShare(getUrl());
    }

    /**
     * The page and chrome listeners are installed before the first loadUrl, so the first page's
     * finish event and title are already observed.
     */
    private void initWebView() {
        setPageListener(new PageListener() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                // Used by the back handlers and passed to WebNativeBridge when the overflow button
                // is tapped.
                currentUrl = url;
            }

            @Override
            public void onPageStarted(String url) {

            }
        });

        webview.setOnBridgeChromeListener(new BridgeChromeListener() {
            @Override
            public void onReceivedTitle(String s) {
                // Titles that begin with http, such as a bare URL, are skipped, so the toolbar
                // keeps its previous text.
                if (!s.startsWith("http")) {
                    tvWebviewTitle.setText(s);
                }
            }

            @Override
            public void onProgressChanged(int i) {

            }

            @Override
            public void onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Stores the multi-file callback; onActivityResult later sends a request-code-99
                // result to whichever chooser callback is stored.
                filePathCallback = valueCallback;
                openImageChooser();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                // Single-file variant; onActivityResult checks this callback before
                // filePathCallback.
                fileCallback = uploadFile;
                openImageChooser();
            }

            @Override
            public void onHideCustomView() {
                // Entering and leaving full-screen video both go through the shared WebViewVideo
                // instance, which onKeyDown also checks.
                WebViewVideo.instance.hideCustomView(webview, CommonWebActivity.this);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                WebViewVideo.instance.showCustomView(view, customViewCallback, CommonWebActivity.this);
            }
        });
        getWebView().loadUrl(getUrl());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web;
    }

    /**
     * Appends the user token only when serviceId is 4, news_type is anything but 1, and a user is
     * cached; in every other case the extra is returned unchanged. Example: with serviceId 4, no
     * news_type (so -1) and token T, page.html?id=7 becomes page.html?id=7&token=T, and page.html
     * becomes page.html?token=T. It is called from initViews, initWebView and initJsHandler, and
     * it rereads the intent each time.
     */
    public String getUrl() {
        url = getIntent().getStringExtra("WEBVIEW_URL");
        int serviceId = getIntent().getIntExtra("serviceId", -1);
        int newsType = getIntent().getIntExtra("news_type", -1);
        if (serviceId == 4 && newsType != 1) {
            if (userInfo != null)
                if (url.contains("?")) {
                    // 有问号说明地址带有参数，参数拼接在后面
                    return url + "&" + H5_SOCIAL_KEY + "=" + userInfo.getToken();
                } else {
                    // 拼接参数和问号
                    return url + "?" + H5_SOCIAL_KEY + "=" + userInfo.getToken();
                }
        }
        return url;
    }

    @Override
    public void initViews() {
        // The guard avoids EventBus's duplicate-registration error. Because the subscription is
        // sticky, a matching event posted before this point is delivered when registration
        // happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initLoadService(webview);
        // Must run before getUrl so the token can be appended for service 4 pages.
        userInfo = UserInfoDaoHelper.queryUserInfo();
        if (getUrl().contains(HEADER_HIDE_NAVBAR)) {
            rl_toolbar.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }
        initWebView();
        initJsHandler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI sees every result for its share flows. Request code 99 is the file chooser,
        // and the result is then forwarded to the JS controller as well.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // 文件选择结果
        if (requestCode == 99) {
            if (fileCallback != null) {
                handleSingleFileResult(resultCode, data);
            } else if (filePathCallback != null) {
                handleFileChooserResult(resultCode, data);
            } else {
                // Shown when a code-99 result arrives but neither chooser callback is held.
                ToastTextUtils.showShortText("发生错误");
            }
        }
        jsHandler.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the event subscription is dropped and the page is replaced with
        // an empty URL and its cache cleared. Then the shared native bridge and Ali auth are
        // cleared and the JS controller released.
        EventBus.getDefault().unregister(this);
        getWebView().loadUrl("");
        if (webview != null) {
            webview.clearCache(true);
        }
        WebNativeBridge.getInstance(this).clear();
        AliAuthHelper.getInstance(this).cancelAuth();
        if (jsHandler != null)
            jsHandler.release();
    }

    /**
     * Dispatches native results by code on the main thread. Each branch either pushes a status
     * through payStatusNotifier or replies through jsHandler.respond, and codes not listed are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ErrorCodes errorCodes) {
        switch (errorCodes.code) {
            // Re-reads the cached user, hands it to the controller and reloads, so the page is
            // served with the updated user.
            case 20002:
                // 刷新用户信息并重新加载页面
                userInfo = UserInfoDaoHelper.queryUserInfo();
                jsHandler.setUserInfo(userInfo);
                getWebView().reload();
                break;
            case 20005:
                jsHandler.respond(200, "成功", null);
                break;
            case 20009: {
                // 微信支付结果
                int respCode = (int) errorCodes.data;
                LogUtils.error("respCode :" + respCode);
                if (respCode == 0) {
                    payStatusNotifier.notifyPayStatus(200, "微信支付成功", "wxPayStatus");
                } else if (respCode == -1) {
                    payStatusNotifier.notifyPayStatus(500, "微信支付失败", "wxPayStatus");
                } else if (respCode == -2) {
                    payStatusNotifier.notifyPayStatus(500, "微信支付取消", "wxPayStatus");
                }
                break;
            }
            case 100049: {
                // 人脸识别结果
                String url = "";
                FaceLivenessResultBean result = (FaceLivenessResultBean) errorCodes.data;
                // A null result still gets a 200 reply with an empty faceUrl, while a result whose
                // type is not 0 leaves the switch without any reply.
                if (result != null) {
                    if (result.getType() != 0) {
                        break;
                    }
                    url = result.base64Img;
                }
                Map<String, String> dataMap = new HashMap<>(2);
                dataMap.put("faceUrl", url);
                dataMap.put("deviceId", SystemUtils.getAndroidId(this));
                jsHandler.respond(200, "成功",
                        dataMap);
                break;
            }
            case 100050: {
                // 吊起微信结果
                boolean isSuccess = (boolean) errorCodes.data;
                jsHandler.respond(isSuccess ? 200 : 500,
                        isSuccess ? "吊起微信成功" : "吊起微信失败",
                        null);
                break;
            }
            case 100051: {
                boolean isSuccess = (boolean) errorCodes.data;
                jsHandler.respond(isSuccess ? 200 : 500, isSuccess ? "成功" : "失败", null);
                break;
            }
            case 100054:
            case 100057: {
                // Both codes share one handler. Only results of type 1 get a reply, which carries
                // the result's own code, and the message is 成功 only for 200.
                PrivacyOperationVerifyResultBean result1 = (PrivacyOperationVerifyResultBean) errorCodes.data;
                if (result1 != null) {
                    if (result1.getType() == 1) {
                        int code = result1.getCode();
                        jsHandler.respond(code, code == 200 ? "成功" : "失败",
                                null);
                    }
                }
                break;
            }
            case 200010: {
                // 支付宝支付结果
                jsHandler.respond(200, "支付成功", null);
                String aliStatus = (String) errorCodes.data;
                // Only the exact string 9000 counts as success; any other string, null included,
                // is pushed as a failure.
                if (TextUtils.equals(aliStatus, "9000")) {
                    payStatusNotifier.notifyPayStatus(200, "支付宝支付成功", "aliPayStatus");
                } else {
                    payStatusNotifier.notifyPayStatus(500, "支付宝支付失败", "aliPayStatus");
                }
                break;
            }
            case 200015: {
                String code = "200";
                String addressInfo = (String) errorCodes.data;
                // Empty or null data turns the reply into code 500 with message 异常. The map still
                // carries the code as a string and the raw data under order; for example, "" gives
                // code "500" and order "".
                if (TextUtils.isEmpty(addressInfo)) {
                    code = "500";
                }
                Map<String, String> map = new HashMap<>();
                map.put("code", code);
                map.put("order", addressInfo);
                jsHandler.respond(Integer.parseInt(code), Integer.parseInt(code) == 200 ? "成功" : "异常", map);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. An open full-screen video is closed first.
        // Otherwise goBackOrFinish runs when neither a loading nor an error screen is shown and
        // the participation page is not current; in the remaining cases the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isBackCallback = loadService.getCurrentCallback() == LoadingCallback.class
                    || loadService.getCurrentCallback() == NetworkErrorCallback.class;
            if(WebViewVideo.instance.getCustomView()!=null){
                WebViewVideo.instance.hideCustomView(webview,this);
            }else if (!isBackCallback && (TextUtils.isEmpty(currentUrl) || !currentUrl.contains(SOCIALTIES_PAGE_TAG))) {
                goBackOrFinish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Loads the new extra as given, without the token parameter that getUrl can append.
        url = intent.getStringExtra("WEBVIEW_URL");
        getWebView().loadUrl(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, but only once the controller exists.
        if (jsHandler != null)
            jsHandler.resumePendingLogin();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to PermissionHelper in addition to the default handling.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The back button follows the same rules as the back key, minus the video check: it finishes
     * from the loading or error screen and from the participation page, and otherwise calls
     * goBackOrFinish. The close button always finishes. The overflow button passes the current
     * page URL to WebNativeBridge.
     */
    @OnClick({R.id.iv_webview_back, R.id.iv_webview_close, R.id.iv_webview_more})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_webview_back) {
            boolean isBackCallback = loadService.getCurrentCallback() == LoadingCallback.class
                    || loadService.getCurrentCallback() == NetworkErrorCallback.class;
            if (isBackCallback || (!TextUtils.isEmpty(currentUrl) && currentUrl.contains(SOCIALTIES_PAGE_TAG))) {
                finish();
            } else {
                goBackOrFinish();
            }
        } else if (id == R.id.iv_webview_more) {
            LogUtils.error("点击了溢出菜单");
            WebNativeBridge.getInstance(this).handleTopButtonClick(webview, ivWebviewMore, currentUrl);
        } else if (id == R.id.iv_webview_close) {
            finish();
        }
    }
}
