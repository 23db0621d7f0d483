// Stand-in for Qiyu's Unicorn (NetEase Qiyu customer-service SDK), which no registry serves. It
// opens no chat and reaches no server: it records each request
// to open the service, which a test reads with getOpenRequestsForTest (a test hook the real SDK
// does not have).
package com.qiyukf.unicorn.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Unicorn {

    private static final List<String> openRequests = new ArrayList<>();

    /** Records the request (its title); no chat screen is opened. */
    public static synchronized void openServiceActivity(Context context, String title, ConsultSource source) {
        openRequests.add(title);
    }

    /** Answers success; there are no chats for the user info. */
    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    /** Test hook: the titles of the service requests so far, oldest first. */
    public static synchronized List<String> getOpenRequestsForTest() {
        return new ArrayList<>(openRequests);
    }
}
