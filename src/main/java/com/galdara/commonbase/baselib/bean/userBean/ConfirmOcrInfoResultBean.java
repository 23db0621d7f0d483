/*
 * Holds one public string field, faceEnable, which callers can read directly or through its getter
 * and setter.
 */
package com.galdara.commonbase.baselib.bean.userBean;

public class ConfirmOcrInfoResultBean {
    public String faceEnable;

    public String getFaceEnable() {
        return faceEnable;
    }

    public void setFaceEnable(String faceEnable) {
        this.faceEnable = faceEnable;
    }
}
