/*
 * Holds one banner item: three image URLs chosen by size, and a redirect config id. It has getters
 * only and no setters.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:轮播图，按尺寸取不同的图片
 */
public class BannerData implements Serializable {

    private String imgLUrl;
    private String imgMUrl;
    private String imgSUrl;
    /**
     * Boxed Integer, so it can be null, and unboxing it without a check throws.
     */
    private Integer redirectConfigId;

    public String getImgLUrl() {
        return imgLUrl;
    }

    public String getImgMUrl() {
        return imgMUrl;
    }

    public String getImgSUrl() {
        return imgSUrl;
    }

    public Integer getRedirectConfigId() {
        return redirectConfigId;
    }
}
