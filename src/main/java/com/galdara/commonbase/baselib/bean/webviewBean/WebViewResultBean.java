/*
 * Builds the reply to an H5 page and turns it into JSON text with Gson.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import com.google.gson.Gson;

/**
 * Describe:回给 H5 的结果 {code, data, msg}
 */
public class WebViewResultBean {

    private int code;
    private Object data;
    private String msg;

    public WebViewResultBean(int code, Object data, String msg) {
        this.code = code;
        this.data = data;
        this.msg = msg;
    }

public String getJson() {
    // Gson's default settings omit null fields, so a null msg or data produces no key in the
    // output.
    return new Gson().toJson(this);
}
}
