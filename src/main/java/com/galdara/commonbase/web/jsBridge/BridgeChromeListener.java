/*
 * Receives the chrome events that BridgeWebView forwards from its WebChromeClient, one method per
 * event.
 */
package com.galdara.commonbase.web.jsBridge;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * Chrome events of a BridgeWebView (title, progress, file chooser, full-screen video), set with
 * BridgeWebView.setOnBridgeChromeListener.
 */
public interface BridgeChromeListener {

    /**
     * Called with the title each time the page reports one.
     */
    void onReceivedTitle(String title);

    void onProgressChanged(int progress);

    /**
     * The callback must always be answered, even with null, because the chrome client returns true
     * and so claims the chooser.
     */
    void onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams);

    void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture);

    void onHideCustomView();

    void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback);
}
