/*
 * Holds flags for which login options to show: verify code, password, one-key, third party, and
 * one more third-party flag. Every flag is primitive, so a missing one reads as false.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:登录方式配置
 */
public class LoginConfigDeployVO implements Serializable {

    private boolean verifyCodeShow;
    private boolean passwordShow;
    private boolean oneKeyShow;
    private boolean thirdPartyShow;
    private boolean wxThirdShow;

    public boolean isVerifyCodeShow() {
        return verifyCodeShow;
    }

    public boolean isPasswordShow() {
        return passwordShow;
    }

    public boolean isOneKeyShow() {
        return oneKeyShow;
    }

    public boolean isThirdPartyShow() {
        return thirdPartyShow;
    }

    public boolean isWxThirdShow() {
        return wxThirdShow;
    }
}
