package com.galdara.commonbase.web.jsBridge;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * Client of a BridgeWebView. The bridge itself needs no URL scheme or script injection (see
 * BridgeWebView), so this keeps the WebView's default page handling; screens extend it.
 */
public class BridgeWebViewClient extends WebViewClient {

    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
