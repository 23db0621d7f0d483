/*
 * Holds one item of the image-text component: title, subtitle, image URL, and a word color and
 * background color.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:图文组件的一项
 */
public class ImageTextData implements Serializable {

    private String title;
    private String subTitle;
    private String imgUrl;
    /**
     * Both colors are raw strings, so parsing them falls to callers, and a null or malformed color
     * is not rejected here.
     */
    private String wordColor;
    private String backgroundColor;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getWordColor() {
        return wordColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }
}
