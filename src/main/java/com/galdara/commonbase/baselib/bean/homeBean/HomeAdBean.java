/*
 * Holds one entry with two matching groups of fields, big* and little*, each with display, image,
 * position, title and URL strings, plus shared auth, login and display settings, all stored and
 * returned as given with no checks. The class does not implement Serializable, unlike
 * HomeBannerBean, so it cannot go through Java object serialization as it stands.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

/**
 * Describe:首页餐饮广告
 */
public class HomeAdBean {

    /**
     * authAllow, isAuth, isLogin and isPri are plain ints that default to 0 when never set; the
     * class puts no range or meaning on them, so any value round-trips unchanged.
     */
    private int authAllow;
    private String authServiceDescription;
    private String authServiceName;
    /**
     * The big* fields and the little* fields form two sets of five strings; nothing ties the sets
     * together, so one can be filled while the other stays null.
     */
    private String bigDisplay;
    private String bigImage;
    /**
     * Positions are Strings, not ints, so sorting by them compares text: "10" sorts before "9"
     * unless each is parsed first.
     */
    private String bigPosition;
    private String bigTitle;
    private String bigUrl;
    /**
     * Defaults to 0 when not set, which cannot be told apart from an explicit 0.
     */
    private int displayType;
    /**
     * This id is a String, while HomeAudioBean and HomeHotSearchBean use int ids, so ids cannot be
     * compared across these types without conversion.
     */
    private String id;
    private int isAuth;
    private int isLogin;
    private int isPri;
    private String littleDisplay;
    private String littleImage;
    private String littlePosition;
    private String littleTitle;
    private String littleUrl;
    private String logoLink;
    /**
     * Stored as text; comparing version names as strings puts "1.10" before "1.9", so a numeric
     * comparison needs each dot-separated part parsed.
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

    public String getBigDisplay() {
        return bigDisplay;
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getBigPosition() {
        return bigPosition;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public String getBigUrl() {
        return bigUrl;
    }

    public int getDisplayType() {
        return displayType;
    }

    public String getId() {
        return id;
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

    public String getLittleDisplay() {
        return littleDisplay;
    }

    public String getLittleImage() {
        return littleImage;
    }

    public String getLittlePosition() {
        return littlePosition;
    }

    public String getLittleTitle() {
        return littleTitle;
    }

    public String getLittleUrl() {
        return littleUrl;
    }

    public String getLogoLink() {
        return logoLink;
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

    public void setBigDisplay(String bigDisplay) {
        this.bigDisplay = bigDisplay;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setBigPosition(String bigPosition) {
        this.bigPosition = bigPosition;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public void setBigUrl(String bigUrl) {
        this.bigUrl = bigUrl;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setLittleDisplay(String littleDisplay) {
        this.littleDisplay = littleDisplay;
    }

    public void setLittleImage(String littleImage) {
        this.littleImage = littleImage;
    }

    public void setLittlePosition(String littlePosition) {
        this.littlePosition = littlePosition;
    }

    public void setLittleTitle(String littleTitle) {
        this.littleTitle = littleTitle;
    }

    public void setLittleUrl(String littleUrl) {
        this.littleUrl = littleUrl;
    }

    public void setLogoLink(String logoLink) {
        this.logoLink = logoLink;
    }

    public void setVersionNameAndroid(String versionNameAndroid) {
        this.versionNameAndroid = versionNameAndroid;
    }
}
