/*
 * Wraps one public string, verifyStatus, which callers can read directly or through its getter and
 * setter, and which is null until set.
 */
package com.galdara.commonbase.baselib.bean.userBean;

public class VerifyStatusResultBean {
    public String verifyStatus;

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(String verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
