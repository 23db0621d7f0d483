/*
 * Holds one advertisement image and its redirect config id. The id is boxed and can be null.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:广告（闪屏、弹窗、悬浮图标）
 */
public class AdBigBean implements Serializable {

    private String imgUrl;
    private Integer redirectConfigId;

    public String getImgUrl() {
        return imgUrl;
    }

    public Integer getRedirectConfigId() {
        return redirectConfigId;
    }
}
