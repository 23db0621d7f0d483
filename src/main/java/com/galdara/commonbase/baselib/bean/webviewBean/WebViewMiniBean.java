/*
 * H5 request to open a mini program, given by its id and a path within it.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;

/**
 * Describe:H5 打开小程序
 */
public class WebViewMiniBean implements Serializable {

    private String miniId;
    private String path;

    public String getMiniId() {
        return miniId;
    }

    public String getPath() {
        return path;
    }
}
