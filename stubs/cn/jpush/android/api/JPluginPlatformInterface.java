// Stand-in for JPush's JPluginPlatformInterface (vendor push channel plug-in bound to an Activity's
// start/stop); the stand-in has no vendor channel, so it only accepts the calls.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;

public class JPluginPlatformInterface {

    public JPluginPlatformInterface(Context context) {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
