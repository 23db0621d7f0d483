/*
 * Holds one entry of image and link strings, an int picture id and sort key, and the same auth,
 * login and display-type fields found in HomeAdBean, all stored as given without checks. It
 * implements Serializable and has only String and int fields, so each field serializes without
 * further conditions. Its fields match SlideShowListBean in HomeBannerHotRecommendBean apart from
 * backgroundImgUrl, which that class lacks.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:首页Banner数据
 */
public class HomeBannerBean implements Serializable {

    private int authAllow;
    private String authServiceDescription;
    private String authServiceName;
    private String backgroundImgUrl;
    private int displayType;
    /**
     * Like authAllow, isLogin and isPri, this int takes any value without a range check and reads
     * 0 when never set.
     */
    private int isAuth;
    private int isLogin;
    private int isPri;
    private String linkAddress;
    private String logoLink;
    private int pictureId;
    /**
     * An int, so ordering with Integer.compare works directly; entries never given a value all
     * read 0 and tie with each other.
     */
    private int sort;
    private String url;
    /**
     * Compared as text, "2.10" precedes "2.9"; parse the parts before any version comparison.
     */
    private String versionNameAndroid;

    public int getAuthAllow() {
        return authAllow;
    }

    public String getAuthServiceDescription() {
        return authServiceDescription;
    }

    public String getAuthServiceName() {
        return authServiceName;
    }

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public int getIsPri() {
        return isPri;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getLogoLink() {
        return logoLink;
    }

    public int getPictureId() {
        return pictureId;
    }

    public int getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionNameAndroid() {
        return versionNameAndroid;
    }

    public void setAuthAllow(int authAllow) {
        this.authAllow = authAllow;
    }

    public void setAuthServiceDescription(String authServiceDescription) {
        this.authServiceDescription = authServiceDescription;
    }

    public void setAuthServiceName(String authServiceName) {
        this.authServiceName = authServiceName;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsPri(int isPri) {
        this.isPri = isPri;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public void setLogoLink(String logoLink) {
        this.logoLink = logoLink;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersionNameAndroid(String versionNameAndroid) {
        this.versionNameAndroid = versionNameAndroid;
    }
}
