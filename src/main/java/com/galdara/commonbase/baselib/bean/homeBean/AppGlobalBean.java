/*
 * Holds app-wide configuration: theme colors keyed by name, login options, profile display
 * settings, a phone number, agreement URLs and a gray theme value.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;
import java.util.Map;

/**
 * Describe:应用全局配置
 */
public class AppGlobalBean implements Serializable {

    private Map<String, String> uiConfigDeployVO; //主题色
    private LoginConfigDeployVO loginConfigDeployVO;
    private UserInfoConfigVO userInfoConfigVO;
    private String phone;
    private AgreementUrl agreementUrl;
    private String grayTheme; //"1" 置灰

    public Map<String, String> getUiConfigDeployVO() {
        return uiConfigDeployVO;
    }

    public LoginConfigDeployVO getLoginConfigDeployVO() {
        return loginConfigDeployVO;
    }

    public UserInfoConfigVO getUserInfoConfigVO() {
        return userInfoConfigVO;
    }

    public String getPhone() {
        return phone;
    }

    public AgreementUrl getAgreementUrl() {
        return agreementUrl;
    }

    /**
     * Despite the is prefix, this returns the raw string, so callers compare it, for example
     * against "1", and must allow for null.
     */
    public String isGrayTheme() {
        return grayTheme;
    }
}
