/*
 * Three public Strings; maxFileSize and maxNum stay unparsed text, null until assigned.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

public class WebViewUploadFileBean {

    public String uploadUrl;
    public String maxFileSize;
    public String maxNum;
}
