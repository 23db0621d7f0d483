package com.galdara.commonbase.web.jsBridge;

/**
 * Answer channel of one bridge call: a handler's answer to the page (see BridgeWebView for the
 * protocol), or the page's answer to BridgeWebView.callHandler. onResult and onCallBack are the
 * same; both names are used by the callers.
 */
public interface BridgeCallback {

    void onCallBack(String data);

    default void onResult(String data) {
        onCallBack(data);
    }
}
