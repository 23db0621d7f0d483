/*
 * Holds what a service requires before it opens: login, real-name and real-person checks, a
 * privacy password and an operation auth value, each as an int. It also carries the service name,
 * logo link, display type, a description and an Android version string.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:服务的权限要求
 */
public class ServicePermissionBean implements Serializable {

    private String serviceName;
    private String logoLink;
    private int displayType;
    /**
     * All int requirements default to 0 when absent, so a requirement missing from the input looks
     * the same as one sent as 0.
     */
    private int needLogin;
    private int needRealNameAuth;
    private int needRealPersonAuth;
    private int needPrivacyPassword;
    private int operationAuth;
    /**
     * Free text, and it can be null.
     */
    private String authServiceDescription;
    private String appVersionAndroid;

    public String getServiceName() {
        return serviceName;
    }

    public String getLogoLink() {
        return logoLink;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getNeedLogin() {
        return needLogin;
    }

    public int getNeedRealNameAuth() {
        return needRealNameAuth;
    }

    public int getNeedRealPersonAuth() {
        return needRealPersonAuth;
    }

    public int getNeedPrivacyPassword() {
        return needPrivacyPassword;
    }

    public int getOperationAuth() {
        return operationAuth;
    }

    public String getAuthServiceDescription() {
        return authServiceDescription;
    }

    public String getAppVersionAndroid() {
        return appVersionAndroid;
    }
}
