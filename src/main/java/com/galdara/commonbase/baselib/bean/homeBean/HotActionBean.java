/*
 * Holds one hot activity: a main title and subtitle, an image, a jump URL, a service id, and
 * background and font colors.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:热门活动
 */
public class HotActionBean implements Serializable {

    private String mainTitle;
    private String subTitle;
    private String imgUrl;
    private String jumpUrl;
    /**
     * Primitive, so an absent id reads as 0.
     */
    private int serviceId;
    /**
     * Both colors are raw strings, and parsing them is left to callers.
     */
    private String backgroundColor;
    private String fontColor;

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getFontColor() {
        return fontColor;
    }
}
