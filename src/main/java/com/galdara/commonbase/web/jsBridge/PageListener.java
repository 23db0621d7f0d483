package com.galdara.commonbase.web.jsBridge;

import com.tencent.smtt.sdk.WebView;

/**
 * Page load events of a BridgeWebView, forwarded by BaseWebActivity's client.
 */
public interface PageListener {

    void onPageStarted(String url);

    void onPageFinished(WebView webView, String url);
}
