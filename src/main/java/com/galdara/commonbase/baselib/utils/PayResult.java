/*
 * resultStatus is copied from the map as is. The result string is split into pairs, and only three
 * keys are kept; any other key is ignored, and fields stay null when their key is absent.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 SDK 返回结果（支付、授权）。
 * 结果中 resultStatus 是状态码；授权时 result 是 key=value 用 & 连接的串，
 * 从中取 result_code、auth_code、user_id。
 */
public class PayResult {

    private String resultStatus; //9000 成功
    private String resultCode; //授权结果码，200 成功
    private String authCode;
    private String userId;

    public PayResult(Map<String, String> rawResult) {
        this(rawResult, false);
    }

    /**
     * @param removeBrackets 授权结果的值带引号时为 true，取值时去掉引号
     */
    public PayResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // An empty or missing result leaves only resultStatus set.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=' only, so a value that contains '=' stays whole:
            // "auth_code=a=b" gives "a=b". A pair without '=' is skipped, and a key that appears
            // twice keeps its last value.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    private static String removeBrackets(String value) {
        // Strips one quote at each end independently: "\"abc\"" and "\"abc" both become "abc".
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
