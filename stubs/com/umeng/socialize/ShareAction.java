// Stand-in for Umeng Share's ShareAction (share a web page, image, video, music or text to a
// platform), which no registry serves. No platform app is reached: a share answers cancelled,
// unless a test has called setSharedForTest(true) (a test hook the real SDK does not have).
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;

public class ShareAction {

    private static boolean sharedForTest;

    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    /** Test hook: true makes the next shares succeed, false (the default) cancels them. */
    public static synchronized void setSharedForTest(boolean shared) {
        sharedForTest = shared;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        boolean shared;
        synchronized (ShareAction.class) {
            shared = sharedForTest;
        }
        callback.onStart(platform);
        if (shared) {
            callback.onResult(platform);
        } else {
            callback.onCancel(platform);
        }
    }
}
