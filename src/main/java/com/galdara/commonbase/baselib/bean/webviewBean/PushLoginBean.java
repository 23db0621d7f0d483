/*
 * H5 request to open login. backTarget names a destination, and closeToLogin, a primitive boolean,
 * reads false when not provided.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;

/**
 * Describe:H5 跳转登录
 */
public class PushLoginBean implements Serializable {

    private String backTarget;
    private boolean closeToLogin; //关闭页面后再去登录

    public String getBackTarget() {
        return backTarget;
    }

    public boolean isCloseToLogin() {
        return closeToLogin;
    }
}
