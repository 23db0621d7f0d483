/*
 * Holds download details in public fields. The four-argument constructor fills every field except
 * bizId, which stays null unless assigned directly; the no-argument constructor leaves localFileId
 * at 0.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

public class WebViewDownloadFileBean {

    public String bizType;
    public String downloadUrl;
    public String fileName;
    public long localFileId;

    public String bizId;


    public WebViewDownloadFileBean() {

    }

    public WebViewDownloadFileBean(String bizType, String downloadUrl, String fileName,long localFileId) {
        this.bizType = bizType;
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
        this.localFileId = localFileId;
    }
}
