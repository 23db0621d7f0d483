/*
 * Extends AgentWeb's WebChromeClient to log JavaScript alerts and page progress, and passes each
 * call on to the parent so default behaviour stays.
 */
package app.webview;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

//扩展自己的客户/*端*/

public class LogWebChromeClient extends WebChromeClient{



    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

        // Only the page URL is logged; the alert message text is not.
        Log.i("Info","onJsAlert:"+url);

        // Returns the parent's result, so whether the alert counts as handled is decided by the
        // default implementation.
        return super.onJsAlert(view, url, message, result);

    }



    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        super.onProgressChanged(view, newProgress);

        // Runs after the parent call and logs without the progress value.
        Log.i("Info","onProgressChanged:");

    }
}
