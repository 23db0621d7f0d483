/*
 * Carries share settings: share type and platform, title, description, url and media links, two
 * String lists and two display flags. Fields are private and reached only through getters and
 * setters, and the boolean flags are read with isShowFontSize and isShowScreenLight. It implements
 * Serializable, which WebViewMoreButtonBean depends on, since it holds one of these in its share
 * field.
 */
package com.galdara.commonbase.baselib.bean.webviewBean;

import java.io.Serializable;
import java.util.List;

public class WebViewNewShareBean implements Serializable {
    /**
     * functionList and shareList are separate lists, and their setters store the given list
     * references without copying.
     */
    private List<String> functionList;
    private String shareType;           // 分享的方式
    private String desc;                    // 分享描述文本
    private String sharePlatform;
    private String title;
    private String image;
    private String url;
    /**
     * image, video and music are independent Strings; nothing here checks that shareType matches
     * the one that is filled.
     */
    private String video;
    private String music;
    private List<String> shareList;
    /**
     * Both flags start true when an instance is constructed, so they stay enabled unless
     * explicitly set to false.
     */
    private boolean showScreenLight = true;
    private boolean showFontSize = true;

    public String getDesc() {
        return desc;
    }

    public List<String> getFunctionList() {
        return functionList;
    }

    public String getImage() {
        return image;
    }

    public String getMusic() {
        return music;
    }

    public List<String> getShareList() {
        return shareList;
    }

    public String getSharePlatform() {
        return sharePlatform;
    }

    public String getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo() {
        return video;
    }

    public boolean isShowFontSize() {
        return showFontSize;
    }

    public boolean isShowScreenLight() {
        return showScreenLight;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFunctionList(List<String> functionList) {
        this.functionList = functionList;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setShareList(List<String> shareList) {
        this.shareList = shareList;
    }

    public void setSharePlatform(String sharePlatform) {
        this.sharePlatform = sharePlatform;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShowFontSize(boolean showFontSize) {
        this.showFontSize = showFontSize;
    }

    public void setShowScreenLight(boolean showScreenLight) {
        this.showScreenLight = showScreenLight;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
