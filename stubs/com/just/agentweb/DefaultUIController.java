// Stand-in for AgentWeb's DefaultUIController (com.just.agentweb, served by no registry here): the web page's
// prompts shown as Android UI: a list to pick from, and short messages.
package com.just.agentweb;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.webkit.WebView;
import android.widget.Toast;

public class DefaultUIController {

    protected String TAG = getClass().getSimpleName();
    /** The context of the last web view seen, for messages that come without one. */
    private Context context;

    /** Lets the user pick one of ways; callback gets a message whose what is the chosen index. */
    public void onSelectItemsPrompt(WebView view, String url, String[] ways, Handler.Callback callback) {
        context = view.getContext();
        new AlertDialog.Builder(context)
                .setItems(ways, (dialog, which) -> {
                    if (callback != null) {
                        Message message = Message.obtain();
                        message.what = which;
                        callback.handleMessage(message);
                    }
                })
                .setOnCancelListener(dialog -> {
                    if (callback != null) {
                        Message message = Message.obtain();
                        message.what = -1;
                        callback.handleMessage(message);
                    }
                })
                .show();
    }

    /** Shows message briefly; intent names where it came from. */
    public void onShowMessage(String message, String intent) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            Log.i(TAG, message + " (" + intent + ")");
        }
    }
}
