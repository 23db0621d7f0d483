/*
 * Shows a page in the platform android.webkit.WebView rather than the bridge view, exposing only
 * the activity itself to JavaScript as "android". initView builds the URL from the WEBVIEW_URL
 * extra, appending tenantId from GlobalConfig and domainId from the stored Hall-Id. It then loads
 * the page and turns on JavaScript, zoom and wide viewport. Links stay inside the view, and back
 * navigation walks the web history before the activity finishes.
 */
package com.galdara.commonbase.web;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galdara.commonbase.baselib.base.BaseActivity;
import com.galdara.commonbase.baselib.base.CommonApplication;
import com.galdara.commonbase.baselib.utils.MmkvStore;

import com.galdara.commonbase.R;
import app.config.GlobalConfig;

import java.io.UnsupportedEncodingException;

@Route(path = "/cityWebview/googleweb")
public class GoogleWebActivity extends BaseActivity {

    @BindView(R.id.iv_webview_back)
    ImageView ivWebviewBack;
    @BindView(R.id.tv_webview_title)
    TextView tvWebviewTitle;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_google_web;
    }

    @Override
    protected void initData() {

    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Hall-Id falls back to an empty string, which gives an empty domainId value rather than
        // dropping the parameter.
        String hallId = MmkvStore.getInstance(CommonApplication.getInstance()).getString("Hall-Id", "");
        String url = getIntent().getStringExtra("WEBVIEW_URL");
        if (!TextUtils.isEmpty(url)) {
            // Example: with code C and Hall-Id H, page?x=1 becomes page?x=1&tenantId=C&domainId=H
            // and page becomes page?tenantId=C&domainId=H. An empty or missing extra stays empty
            // and loads "".
            url = url + (url.contains("?") ? "&" : "?") + "tenantId=" + GlobalConfig.instance.getCode() + "&domainId=" + hallId;
        }
        webview.loadUrl(TextUtils.isEmpty(url) ? "" : url);
        // Registers this activity as the JavaScript object named android.
        webview.addJavascriptInterface(this, "android");

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles starting with http are skipped, so a URL does not replace the toolbar
                // title.
                if (!title.startsWith("http")) {
                    tvWebviewTitle.setText(title);
                }
            }

        });
        //跳转监听
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //返回值true表示该App可以处理该url，否则会弹出调用第三方浏览器处理
                view.loadUrl(url);
                return true;
            }
        });

        // Zoom with built-in controls, a wide viewport and overview mode let wide pages fit the
        // screen and be pinch-zoomed.
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);//打开js支持
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    protected void initView() {
        initWebView();
    }

    @Override
    protected void loadData() throws UnsupportedEncodingException {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is destroyed after the base teardown, and the field is cleared.
        webview.destroy();
        webview = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; otherwise the key falls through to
        // the default handling.
        if (webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_webview_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_webview_back) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                this.finish();
            }
        }
    }

}
