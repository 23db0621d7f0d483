/*
 * Keeps one app-wide full-screen video state for web pages. showCustomView lays the page's video
 * view over the activity's decor view, sets the full-screen window flag, forces sensor landscape
 * and remembers the previous orientation. hideCustomView undoes those steps, tells the page the
 * view is gone and gives focus back to the web view. The two calls must be paired on the same
 * activity, because the stored view and orientation belong to it.
 */
package com.galdara.commonbase.web;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.galdara.commonbase.web.jsBridge.BridgeWebView;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

/**
 * Full-screen video of a web page: the page's video view is laid over the whole window in
 * landscape until the page or the back key ends it.
 */
public class WebViewVideo {

    /**
     * Shared by every screen, so only one full-screen video can exist in the process at a time.
     */
    public static final WebViewVideo instance = new WebViewVideo();

    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    private int requestedOrientation;

    private WebViewVideo() {
    }

    public View getCustomView() {
        return customView;
    }

    public void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback, Activity activity) {
        // One full-screen view at a time; a second one is refused at once.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        customView = view;
        customViewCallback = callback;
        // Read before landscape is forced, so that hideCustomView can restore it.
        requestedOrientation = activity.getRequestedOrientation();
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void hideCustomView(BridgeWebView webView, Activity activity) {
        if (customView == null) {
            return;
        }
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(requestedOrientation);
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        webView.requestFocus();
    }
}
