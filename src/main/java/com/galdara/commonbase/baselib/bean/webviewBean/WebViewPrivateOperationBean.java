/*
 * Holds one verifyType String, read and written through its accessors; it is null until set.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

public class WebViewPrivateOperationBean {
    private String verifyType;

    public String getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(String verifyType) {
        this.verifyType = verifyType;
    }
}
