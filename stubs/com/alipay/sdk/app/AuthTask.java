// Stand-in for Alipay's AuthTask (Alipay App authorization SDK), which no registry serves. No Alipay
// app or server is reached: every authorization answers "6001" (cancelled by the user), unless a
// test has set the answer with setResultForTest (a test hook the real SDK does not have).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> resultForTest;

    public AuthTask(Activity activity) {
    }

    /** Test hook: the result map (resultStatus, result, memo) the next authorizations answer with; null = cancelled. */
    public static synchronized void setResultForTest(Map<String, String> result) {
        resultForTest = result == null ? null : new HashMap<>(result);
    }

    /** Answers at once with resultStatus, result and memo, as the SDK does after its authorization page. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        synchronized (AuthTask.class) {
            if (resultForTest != null) {
                return new HashMap<>(resultForTest);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
