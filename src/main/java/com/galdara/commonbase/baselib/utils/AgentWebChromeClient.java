/*
 * AgentWeb UI controller that keeps the library's default handling of item-select prompts and
 * messages, and also logs the text of each message shown.
 */
package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.DefaultUIController;

public class AgentWebChromeClient extends DefaultUIController {
    private Activity activity;

    public AgentWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectItemsPrompt(WebView view, String origin, String[] resources, Handler.Callback callback) {
        // Passes straight through to the default behaviour.
        super.onSelectItemsPrompt(view, origin, resources, callback);
    }
    @Override
    public void onShowMessage(String message, String from) {
        super.onShowMessage(message, from);
        Log.i(TAG, "message:" + message);
    }
}
