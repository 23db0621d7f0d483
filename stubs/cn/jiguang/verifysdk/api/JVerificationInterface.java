// Stand-in for JVerification's JVerificationInterface (JiGuang one-click phone-number login), which
// no registry serves. One-click login is never available here: loginAuth answers with a failure
// code at once and shows no authorization page, so the app falls back to its other login pages.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    /** Code of a failed token fetch; the app treats any code but 6000/6002/6004 as "use another login". */
    static final int CODE_UNAVAILABLE = 6001;

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        if (listener != null) {
            listener.onResult(CODE_UNAVAILABLE, "one-click login is not available", null);
        }
    }

    /** No authorization page is ever shown, so there is none to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, RequestCallback<String> callback) {
        if (callback != null) {
            callback.onResult(0, "no authorization page is showing");
        }
    }
}
