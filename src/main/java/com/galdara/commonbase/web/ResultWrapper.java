/*
 * Pairs an Activity with a value and builds the JSON reply format used for answers to JS calls.
 */
package com.galdara.commonbase.web;

import android.app.Activity;
import android.text.TextUtils;

import com.galdara.commonbase.baselib.bean.webviewBean.WebViewResultBean;

/**
 * JS 调用结果包装器
 *
 * 统一将原生响应结果包装为 JSON 格式返回给 JS。
 */
public class ResultWrapper<T> {
    public Activity activity;
    public T data;

    public ResultWrapper(Activity activity, T object) {
        this.activity = activity;
        this.data = object;
    }

    /**
     * 构建统一响应 JSON
     */
    public String json(int code, String message, Object data) {
        // An empty or null message becomes 成功 only when the code is 200; for example, json(500,
        // "", x) keeps the empty message.
        return new WebViewResultBean(code, data, code == 200 && TextUtils.isEmpty(message) ? "成功" : message).getJson();
    }

}
