/*
 * An HTTP request that an H5 page asks native code to send: the method, URL, a header map, and a
 * body map whose values may be of any type.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;
import java.util.Map;

/**
 * Describe:H5 让原生发的请求
 */
public class WebRequestBean implements Serializable {

    private String requestType; //get/post
    private String url;
    private Map<String, String> headers;
    private Map<String, Object> data;

    public String getRequestType() {
        return requestType;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
