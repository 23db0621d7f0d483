package com.galdara.commonbase.web.jsBridge;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.HashMap;
import java.util.Map;

/**
 * X5 WebView with a JavaScript bridge:
 * <ul>
 * <li>page to native: {@code window.NativeBridge.callHandler(handlerName, data, callbackId)}, all
 * strings; data goes as is to the handler registered under handlerName.</li>
 * <li>native answer: {@code window.nativeBridgeCallback(callbackId, result)}, result the handler's
 * JSON text; a handler may answer later and more than once; an empty callbackId gets no answer.</li>
 * <li>native to page: callHandler runs {@code window.nativeBridgeDispatch(name, data)}; its return
 * value goes to callback.onCallBack.</li>
 * </ul>
 * Handlers run on the main thread.
 */
public class BridgeWebView extends WebView {

    public static final String JS_INTERFACE_NAME = "NativeBridge";

    private static final String TAG = "BridgeWebView";

    /**
     * Native side of one handler name: data as the page sent it, function answers the page.
     */
    public interface BridgeHandler {
        void handler(String data, BridgeCallback function);
    }

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsEntry(), JS_INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's dispatcher; callback (may be null) gets the page's answer.
     */
    public void callHandler(String handlerName, String data, BridgeCallback callback) {
        String script = "window.nativeBridgeDispatch(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data == null ? "" : data) + ")";
        runOnMain(() -> evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (callback != null) {
                    callback.onCallBack(decode(value));
                }
            }
        }));
    }

    public void setOnBridgeChromeListener(BridgeChromeListener listener) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                listener.onReceivedTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                listener.onProgressChanged(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                listener.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                listener.openFileChooser(uploadFile, acceptType, capture);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                listener.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                listener.onHideCustomView();
            }
        });
    }

    private void dispatch(String handlerName, String data, String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            Log.w(TAG, "no handler " + handlerName);
            return;
        }
        handler.handler(data, result -> {
            if (callbackId == null || callbackId.isEmpty()) {
                return;
            }
            String script = "window.nativeBridgeCallback(" + JSONObject.quote(callbackId) + ","
                    + JSONObject.quote(result == null ? "" : result) + ")";
            runOnMain(() -> evaluateJavascript(script, null));
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * evaluateJavascript answers the value as JSON: a string literal is unquoted, anything else is
     * passed on as JSON text.
     */
    private static String decode(String value) {
        if (value == null || "null".equals(value)) {
            return null;
        }
        if (value.startsWith("\"")) {
            try {
                return (String) new JSONTokener(value).nextValue();
            } catch (Exception e) {
                return value;
            }
        }
        return value;
    }

    /**
     * The object added as window.NativeBridge. The page calls it on the WebView's JavaBridge thread,
     * so the call moves to the main thread.
     */
    public class JsEntry {
        @JavascriptInterface
        public void callHandler(String handlerName, String data, String callbackId) {
            mainHandler.post(() -> dispatch(handlerName, data, callbackId));
        }
    }
}
