/*
 * Mutable holder for what must be checked before a service opens: the service's id, name, link,
 * logo and display type, and its auth text. It also carries flags for login, real-name auth,
 * privacy password and face verification, plus a minimum version. The bean is Serializable and
 * carries no logic, so the code that fills and reads it decides what each int value means.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean;

import java.io.Serializable;

/**
 * Describe:打开服务前的权限信息，经 EventBus 传给首页
 */
public class AuthInfoBean implements Serializable {

    private int serviceId;
    private String serviceName;
    private String jumpLink;
    /**
     * Position is a String, so it must be compared with equals("0") rather than ==.
     */
    private String position; //"0" 先申请权限再打开
    private int displayType;
    private int authAllow;
    private String authServiceName;
    private String authServiceDescription;
    private String logoLink;
    /**
     * The flags isLogin, isAuth, pri and isVerify are ints rather than booleans, and each defaults
     * to 0 when it is not set.
     */
    private int isLogin;
    private int isAuth;
    private int pri; //隐私密码
    private int isVerify; //刷脸
    private int type;
    /**
     * The version is kept as text exactly as it was received; nothing in this class compares it.
     */
    private String versionName; //最低支持版本
    private boolean inform;

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getJumpLink() {
        return jumpLink;
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public String getPosition() {
        return position;
    }

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public int getAuthAllow() {
        return authAllow;
    }

    public void setAuthAllow(int authAllow) {
        this.authAllow = authAllow;
    }

    public void setAuthServiceName(String authServiceName) {
        this.authServiceName = authServiceName;
    }

    public String getAuthServiceDescription() {
        return authServiceDescription;
    }

    public void setAuthServiceDescription(String authServiceDescription) {
        this.authServiceDescription = authServiceDescription;
    }

    public String getLogoLink() {
        return logoLink;
    }

    public void setLogoLink(String logoLink) {
        this.logoLink = logoLink;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getPri() {
        return pri;
    }

    public void setPri(int pri) {
        this.pri = pri;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public boolean isInform() {
        return inform;
    }

    public void setInform(boolean inform) {
        this.inform = inform;
    }
}
