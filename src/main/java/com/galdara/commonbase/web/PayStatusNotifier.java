package com.galdara.commonbase.web;

import com.galdara.commonbase.baselib.bean.webviewBean.WebViewDownloadFileBean;
import com.galdara.commonbase.baselib.bean.webviewBean.WebViewResultBean;
import com.galdara.commonbase.web.jsBridge.BridgeWebView;

/**
 * 支付状态通知管理器。
 *
 * 通过 JSBridge 向 H5 页面发送支付和下载状态。
 */
public class PayStatusNotifier {
    private BridgeWebView bridgeWebView;

    /**
     * 构造函数
     *
     * @param bridgeWebView 网站的webview
     */
    public PayStatusNotifier(BridgeWebView bridgeWebView) {
        this.bridgeWebView = bridgeWebView;
    }

    /**
     * 通知下载状态
     *
     * @param code 业务码，200 代表成功，500 代表失败
     * @param msg  错误信息,成功失败都会有,为了便于调试
     */

    public void notifyDownloadStatus(int code, String msg, WebViewDownloadFileBean data) {
        WebViewResultBean bean = new WebViewResultBean(code, data, msg);
        bridgeWebView.callHandler("downloadFileStatus", bean.getJson(), response -> {
        });
    }

    /**
     * 通知支付状态
     *
     * @param code 业务码，200 代表成功，500 代表失败
     * @param msg  错误信息,成功失败都会有,为了便于调试
     * @param json 代表着是微信支付 抑或是支付宝支付
     */
    public void notifyPayStatus(int code, String msg, String json) {
        WebViewResultBean bean = new WebViewResultBean(code, json, msg);
        bridgeWebView.callHandler("payStatus", bean.getJson(), response -> {
        });
    }
}
