/*
 * Holds a single faceType String, exposed both as a public field and through accessors.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

public class WebViewIdCardIdentitySdkBean {
    public String getFaceType() {
        return faceType;
    }

    public void setFaceType(String faceType) {
        this.faceType = faceType;
    }

    public String faceType;

}
