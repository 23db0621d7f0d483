// Stand-in for Umeng Share's UMShareAPI (social login through WeChat/QQ/Weibo), which no registry
// serves. No platform app is reached: a login answers cancelled, unless a test has set the
// platform's answer with setAuthResultForTest (a test hook the real SDK does not have).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static UMShareAPI instance;
    private static Map<String, String> authResultForTest;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Test hook: the user data the next logins answer with (uid, openid, name, iconurl...); null = cancelled. */
    public static synchronized void setAuthResultForTest(Map<String, String> data) {
        authResultForTest = data == null ? null : new HashMap<>(data);
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        Map<String, String> data;
        synchronized (UMShareAPI.class) {
            data = authResultForTest == null ? null : new HashMap<>(authResultForTest);
        }
        listener.onStart(platform);
        if (data == null) {
            listener.onCancel(platform, UMAuthListener.ACTION_GET_PROFILE);
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, data);
        }
    }

    /** The stand-in opens no platform app, so no activity result is its own. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
