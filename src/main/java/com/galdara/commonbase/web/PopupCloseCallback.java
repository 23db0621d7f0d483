/*
 * Replies to the H5 callback with a 200 "弹窗关闭" JSON when the native popup it is attached to is
 * dismissed.
 */
package com.galdara.commonbase.web;

import com.galdara.commonbase.web.jsBridge.BridgeCallback;

/**
 * 弹窗关闭时回调 H5
 */
class PopupCloseCallback implements WebNativeBridge.DismissListener {
    final JsBridgeController jsHandler;
    final BridgeCallback callback;

    PopupCloseCallback(JsBridgeController jsHandler, BridgeCallback callback) {
        this.jsHandler = jsHandler;
        this.callback = callback;
    }

    @Override
    public void onDismiss() {
        // The null data argument means the reply carries no payload.
        callback.onCallBack(jsHandler.json(200, "弹窗关闭", null));
    }
}
