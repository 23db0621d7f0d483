package com.galdara.commonbase.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galdara.commonbase.element.activity.PictureSelectActivity;
import com.galdara.commonbase.web.jsBridge.BridgeWebView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallevo.sc.AppTestCase;
import com.vallevo.sc.R;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Opens one of the server's bridge pages (venus-app-h5/bridge/NAME) on the web route and talks to the
 * app as the page's script does: window.NativeBridge.callHandler(name, data, callbackId) in, and
 * window.nativeBridgeCallback / window.nativeBridgeDispatch out.
 */
public abstract class BridgePageTestCase extends AppTestCase {
    private int seq;

    /** Opens the page through /cityWebview/webview, as the app opens an H5 service. */
    protected CommonWebActivity openBridgePage(String name) {
        ARouter.getInstance().build("/cityWebview/webview")
                .withString("WEBVIEW_URL", server.baseUrl() + "venus-app-h5/bridge/" + name).navigation();
        return followStartedActivity(CommonWebActivity.class);
    }

    /** Calls the bridge as the page does and returns the callback id the page used. */
    protected String callBridge(CommonWebActivity web, String handler, String data) {
        String id = "cb" + (++seq);
        ((BridgeWebView.JsEntry) shadowOf(systemView(web)).getJavascriptInterface(BridgeWebView.JS_INTERFACE_NAME))
                .callHandler(handler, data, id);
        idle();
        return id;
    }

    /** Taps the button of the page the screen shows, making the bridge call its script makes; the callback id the page used. */
    protected String pressPageButton(CommonWebActivity web) throws IOException {
        String page = new String(new URL(shadowOf(systemView(web)).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher call = Pattern.compile("onclick=\"call\\('(\\w+)',(.*)\\)\">").matcher(page);
        assertTrue("no bridge button on the page: " + page, call.find());
        String data = call.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
        return callBridge(web, call.group(1), JsonParser.parseString(data).toString());
    }

    /** Types the text into the upload form, submits it and returns what the server keeps of it once the form says so. */
    protected Map<String, Object> submitted(PictureSelectActivity form, String text) {
        type(form, R.id.et_picture_select_content, text);
        form.findViewById(R.id.tv_picture_select_submit).performClick();
        waitUntil("the form to be sent", () -> lastToast().equals("提交成功"));
        List<Map<String, Object>> kept = server.records("feedback");
        return kept.get(kept.size() - 1);
    }

    /** Waits for the app's answer to that call and returns it ({code, data, msg}). */
    protected JsonObject answer(CommonWebActivity web, String callbackId) {
        waitUntil("the answer to " + callbackId, () -> {
            JsonArray call = lastToPage(web, "nativeBridgeCallback");
            return call != null && call.get(0).getAsString().equals(callbackId);
        });
        return JsonParser.parseString(lastToPage(web, "nativeBridgeCallback").get(1).getAsString()).getAsJsonObject();
    }

    /** Waits for the app to dispatch this event to the page and returns its data ({code, data, msg}). */
    protected JsonObject dispatched(CommonWebActivity web, String event) {
        waitUntil("the event " + event, () -> {
            JsonArray call = lastToPage(web, "nativeBridgeDispatch");
            return call != null && call.get(0).getAsString().equals(event);
        });
        return JsonParser.parseString(lastToPage(web, "nativeBridgeDispatch").get(1).getAsString()).getAsJsonObject();
    }

    /** The arguments of the last script the app ran in the page, if it called this page function. */
    private static JsonArray lastToPage(CommonWebActivity web, String function) {
        String script = shadowOf(systemView(web)).getLastEvaluatedJavascript();
        String prefix = "window." + function + "(";
        if (script == null || !script.startsWith(prefix)) {
            return null;
        }
        return JsonParser.parseString("[" + script.substring(prefix.length(), script.length() - 1) + "]").getAsJsonArray();
    }

    /** The system WebView the X5 view runs on when the X5 core is absent, as here. */
    private static WebView systemView(CommonWebActivity web) {
        com.tencent.smtt.sdk.WebView x5 = web.findViewById(R.id.webview);
        return (WebView) x5.getView();
    }
}
