/*
 * Pairs a picked file's name with its uploaded address. There are no getters, so the values are
 * reachable only through reflection-based serialization such as JSON conversion.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;

/**
 * Describe:H5 选择文件的结果，转成 JSON 回给 H5
 */
public class WebViewUploadResultBean implements Serializable {

    private String fileName;
    private String fileUrl;

    public WebViewUploadResultBean(String fileName, String fileUrl) {
        this.fileName = fileName;
        this.fileUrl = fileUrl;
    }
}
