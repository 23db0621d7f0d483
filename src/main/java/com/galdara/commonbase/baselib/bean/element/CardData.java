/*
 * Holds one recommendation card: an image, a background image, a tip text and a redirect config
 * id. It has getters only.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:个人中心推荐卡片
 */
public class CardData implements Serializable {

    private String imgUrl;
    private String backgroundUrl;
    private String tips;
    /**
     * Boxed Integer, so it can be null, and unboxing it without a check throws.
     */
    private Integer redirectConfigId;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public String getTips() {
        return tips;
    }

    public Integer getRedirectConfigId() {
        return redirectConfigId;
    }
}
