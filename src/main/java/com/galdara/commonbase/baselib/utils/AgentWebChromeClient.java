package com.galdara.commonbase.baselib.utils;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;

import com.just.agentweb.h_2;

public class AgentWebChromeClient extends h_2 {
    private Activity activity;

    public AgentWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void n(WebView view, String origin, String[] resources, Handler.Callback callback) {
        // Delegates to the superclass without adding anything.
        super.n(view, origin, resources, callback);
    }
    @Override
    public void p(String message, String from) {
        // The superclass runs first, then the message is logged.
        super.p(message, from);
        Log.i(e, "message:" + message);
    }
}
