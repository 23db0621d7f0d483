/*
 * Hosts a bridge-enabled web view in an activity, configures it, tracks page load state through a
 * LoadSir overlay and hands file-chooser results back to the page. onCreate sets the subclass
 * layout, binds views, configures the web view and then calls initViews. Subclasses call
 * initLoadService and setPageListener to attach the overlay and the BridgeWebClient. The client
 * shows a loading state when a page starts and records main-frame errors in loadError. When the
 * page finishes, it shows success or an error state and resets the flag. Requests whose URL
 * matches a resource rule are fetched directly, and HTML responses get an injected script before
 * they reach the web view.
 */
package com.galdara.commonbase.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.kingja.loadsir.core.Transport;
import com.galdara.commonbase.baselib.dialog.LoadingDialog;
import com.galdara.commonbase.baselib.utils.FileUtils;
import com.galdara.commonbase.baselib.utils.ActivityCollector;
import com.galdara.commonbase.baselib.utils.LogUtils;
import com.galdara.commonbase.baselib.utils.WindowHelper;
import com.galdara.commonbase.baselib.utils.SystemUtils;
import com.galdara.commonbase.baselib.utils.loadsir.NetworkErrorCallback;
import com.galdara.commonbase.baselib.utils.loadsir.NetworkErrorNoRetryCallback;
import com.galdara.commonbase.baselib.utils.loadsir.LoadingCallback;
import com.galdara.commonbase.web.jsBridge.BridgeWebView;
import com.galdara.commonbase.web.jsBridge.PageListener;
import com.galdara.commonbase.web.jsBridge.BridgeWebViewClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import com.galdara.commonbase.R;
import app.config.GlobalConfig;
import app.web.intercept.HtmlScriptInjector;
import app.web.intercept.ResourceRuleRegistry;
import app.net.HttpClient;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Calendar;
import java.util.Locale;

/**
 * Subclasses supply getLayoutId, whose layout must contain a view with id webview, and initViews.
 */
public abstract class BaseWebActivity extends AppCompatActivity {

    /**
     * Request code that openImageChooser passes to startActivityForResult, so subclasses can match
     * it when results come back.
     */
    protected static final int FILE_CHOOSER_RESULT_CODE = 99;
    /**
     * Pending page callbacks for single-file and multi-file choosers; each handle method delivers
     * one value and then clears its callback.
     */
    protected ValueCallback<Uri> fileCallback;
    protected ValueCallback<Uri[]> filePathCallback;
    /**
     * Cleared in onDestroy so subscriptions that subclasses add do not outlive the activity.
     */
    public io.reactivex.disposables.CompositeDisposable compositeDisposable;
    private BridgeWebView webView;
    public LoadingDialog loadingDialog;

    public LoadService loadService;

    /**
     * Created lazily per activity by getLoadState, with the network-error layout and error code -1
     * as defaults.
     */
    protected static class LoadStateHolder {
        private int errorLayoutRes = R.layout.state_network_error_layout;
        private int errorCode = -1;

        public int getErrorLayoutRes() {
            return errorLayoutRes;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public void setErrorLayoutRes(int i) {
            this.errorLayoutRes = i;
        }

        public void setErrorCode(int i) {
            this.errorCode = i;
        }
    }

    private LoadStateHolder loadState;

    private PageListener pageListener;
    /**
     * Set by either onReceivedError overload and consumed by the next onPageFinished, which resets
     * it to false.
     */
    private boolean loadError = false;

    /**
     * Used by shouldInterceptRequest to fetch matched resources outside the web view's own
     * loading.
     */
    private HttpClient urlConnector = new HttpClient();

    /**
     * Appends tokens to the engine's default agent string: the default string, then "
     * smxVenusApp/" and the version name, then " smxVenusBaseLib/1.0.0", then " smxVenusTenant/"
     * and the tenant code from GlobalConfig.
     */
    private String buildUserAgent(WebSettings webSettings) {
        String versionName = SystemUtils.getVersionName(getApplicationContext());
        String baseLibVersion = "1.0.0";
        String appVersionName = versionName;
        return webSettings.getUserAgentString() + " smxVenusApp/" + appVersionName + " smxVenusBaseLib/" + baseLibVersion
                + " smxVenusTenant/" + GlobalConfig.instance.getCode();
    }

    private void initWebSettings() {
        // Needs setContentView to have run already, which onCreate does before calling this.
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDomStorageEnabled(true);
        // Long.MAX_VALUE effectively removes the app cache size cap.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setAllowFileAccess(true);
        // 开启 Application H5 Caches 功能
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        //设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 支持缩放
        settings.setSupportZoom(true);
        settings.setUserAgentString(buildUserAgent(settings));
    }


    /**
     * Camera output target set by openImageChooser; the result handlers fall back to it, and it is
     * the media-scan target, when the chooser returns no data URI.
     */
    private Uri fileUri;

    private void notifyMediaScan() {
        // The scan broadcast adds the file at fileUri to the media store so gallery apps can list
        // it.
        Intent intent = new Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(fileUri);
        sendBroadcast(intent);
    }

    @NonNull
    protected LoadStateHolder getLoadState() {
        if (loadState == null)
            loadState = new LoadStateHolder();
        return loadState;
    }

    protected WebView getWebView() {
        return webView;
    }

    /**
     * Steps back through the web view's history and finishes the activity only when there is no
     * earlier page.
     */
    public void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public abstract int getLayoutId();

    protected void initLoadService(View targetView) {
        // Wraps targetView in a LoadSir container; the BridgeWebClient callbacks call loadService
        // directly, so this must run before a page loads through that client.
        loadService = LoadSir.getDefault().register(targetView);
        // The Transport wires the error layout's refresh button to reload the current page
        // whenever the network-error state is shown.
        loadService.setCallBack(NetworkErrorCallback.class, new Transport() {
            @Override
            public void order(Context context, View view) {
                view.findViewById(R.id.tv_error_refresh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getWebView().reload();
                    }
                });
            }
        });
    }


    public class BridgeWebClient extends BridgeWebViewClient {

        public BridgeWebClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            // The listener hears about every finished page, failed ones included, before the load
            // state is resolved.
            if (null != pageListener) {
                pageListener.onPageFinished(webView, url);
            }

            if (!loadError) {

                LogUtils.error("webview 加载成功 = ");

                loadService.showSuccess();
            } else {
                // A failed page on the fixed payment address gets the no-retry error state; any
                // other URL gets the error state with a refresh button.
                if (!url.contains("https://pay.partner.example")) {
                    loadService.showCallback(NetworkErrorCallback.class);
                } else {
                    loadService.showCallback(NetworkErrorNoRetryCallback.class);
                }

            }

            // Resetting here makes each load start clean, so an error only affects the page on
            // which it occurred.
            loadError = false;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);

            // Every page start, including redirects and reloads, shows the loading overlay until
            // onPageFinished replaces it.
            loadService.showCallback(LoadingCallback.class);

            if(null != pageListener) {
                pageListener.onPageStarted(url);
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            // On API 23 and later the request-based overload below reports errors with main-frame
            // filtering, so this older callback only sets the flag on earlier versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            loadError = true;

        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // Cancelling rejects the load for any certificate error, and no error state is set
            // here.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.d("kjfddf@@", request.getUrl().toString());
            // A non-empty rule string means the URL is fetched here; an empty or null result falls
            // through to default handling.
            String hitRule = ResourceRuleRegistry.getInstance().matchRule(request.getUrl().toString());

            if (!TextUtils.isEmpty(hitRule)) {
                try {
                    URL url = new URL(request.getUrl().toString());
                    HttpURLConnection urlConn = urlConnector.openConnection(url);

                    String mEncoding;
                    String mType = urlConn.getContentType();
                    // The charset is cut from the Content-Type parameters. For text/html;
                    // charset="UTF-8"; x, the text after charset= is "UTF-8"; x, the split keeps
                    // "UTF-8", and trimming and quote removal give UTF-8.
                    if (mType != null && mType.toLowerCase(Locale.ROOT).contains("charset=")) {
                        mEncoding = mType.substring(mType.toLowerCase(Locale.ROOT).indexOf("charset=") + 8)
                                .split(";")[0].trim().replace("\"", "");
                    } else {
                        // With no declared charset, the platform default charset name is used both
                        // to encode the rewritten HTML and as the response encoding.
                        mEncoding = Charset.defaultCharset().displayName();
                    }

                    String mMIME = urlConn.getContentType();

                    byte[] mData = FileUtils.readStreamToBytes(urlConn.getInputStream());

                    // A null content type makes contains throw, and the catch turns that into
                    // default handling; non-HTML bodies pass through unchanged.
                    if (mMIME.contains("text/html")) {
                        // The injector gets the matched rule and the raw bytes, and its string
                        // result is encoded again with the response charset.
                        byte[] resData = HtmlScriptInjector.injectScript(hitRule, mData).getBytes(mEncoding);
                        mData = resData;
                        // Resetting the MIME type drops parameters such as charset, since the
                        // encoding is passed separately to WebResourceResponse.
                        mMIME = "text/html";
                    }

                    ByteArrayInputStream bis = new ByteArrayInputStream(mData);

                    return new WebResourceResponse(mMIME, mEncoding, bis);

                } catch (Exception e) {
                    // Any failure in the fetch or rewrite lets the web view load the resource
                    // itself.
                    e.printStackTrace();
                }
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // Only main-frame failures count as a page error; failing subresources such as images
            // leave the page shown as loaded.
            if (request.isForMainFrame()) {
                LogUtils.error("webview出错了 error = " + error);
                loadError = true;
            }
        }

    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
        // The BridgeWebClient is attached here, so load-state handling and request interception
        // apply only after a subclass calls this.
        webView.setWebViewClient(new BridgeWebClient(webView));
    }

    /**
     * Only adjusts the status bar: a light style on API 23 and later, a translucent one on older
     * versions.
     */
    protected void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowHelper.setLightStatusBar(this);
        } else {
            WindowHelper.setTranslucentStatusBar(this, 0);
        }
    }

    protected void openImageChooser() {
        // The camera target is Pictures/IMG_yyyyMMdd_HHmmss.jpg in external storage. HH uses
        // 24-hour time.
        String filePath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        CharSequence date = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
        String filename = "IMG_" + date + ".jpg";
        // fileUri is kept so the result handlers can return the photo when the camera returns no
        // data URI.
        fileUri = Uri.fromFile(new File(filePath + filename));
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");

        Intent chooserIntent = Intent.createChooser(i, "File Chooser");
        // The camera intent is offered next to any-type content pickers in the same chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

        startActivityForResult(chooserIntent, FILE_CHOOSER_RESULT_CODE);
    }

    public abstract void initViews();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps run in order: status bar styling, layout, view binding, web settings, then
        // initViews, so subclasses see a configured webView in initViews.
        requestStoragePermission();
        compositeDisposable = new io.reactivex.disposables.CompositeDisposable();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (loadingDialog == null) {
            // The dialog is created only if a subclass has not already assigned one.
            loadingDialog = new LoadingDialog(this, R.style.custom_loading_dialog);
        }
        initWebSettings();
        initViews();
        // Registration comes last, after views are set up, and onDestroy removes it.
        ActivityCollector.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every pending subscription while keeping the container reusable.
        compositeDisposable.clear();
        super.onDestroy();
        ActivityCollector.removeActivity(this);
    }

    /**
     * Delivers the multi-file result: the picked URI if the returned intent has one, otherwise the
     * camera file. A result other than RESULT_OK delivers null.
     */
    protected void handleFileChooserResult(int resultCode, Intent intent) {
        if (RESULT_OK == resultCode) {
            // The scan is requested for the camera file on every successful result, even when a
            // picked file is returned.
            notifyMediaScan();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    filePathCallback.onReceiveValue(new Uri[]{result});
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{fileUri});
                }
            } else {
                filePathCallback.onReceiveValue(new Uri[]{fileUri});
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        // Clearing the callback after its single delivery keeps the same callback from being
        // invoked again.
        filePathCallback = null;
    }

    /**
     * Single-file variant: a returned intent with no data gives null, while no intent at all gives
     * the camera file.
     */
    protected void handleSingleFileResult(int resultCode, Intent intent) {
        if (RESULT_OK == resultCode) {
            notifyMediaScan();
            if (intent != null) {
                Uri result = intent.getData();
                if (null != result) {
                    fileCallback.onReceiveValue(result);
                } else {
                    fileCallback.onReceiveValue(null);
                }
            } else {
                fileCallback.onReceiveValue(fileUri);
            }
        } else {
            fileCallback.onReceiveValue(null);
        }
        fileCallback = null;
    }

}
