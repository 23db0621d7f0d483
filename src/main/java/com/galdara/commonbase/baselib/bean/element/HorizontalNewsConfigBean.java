/*
 * Holds the config of a horizontal news component: a title text and a "more" text, added to the
 * margin, corner and divider options inherited from ElementCommonBean.
 */
package com.galdara.commonbase.baselib.bean.element;

/**
 * Describe:横向新闻组件配置（paramJson）
 */
public class HorizontalNewsConfigBean extends ElementCommonBean {

    private String titleText;
    private String moreText;

    public String getTitleText() {
        return titleText;
    }

    public String getMoreText() {
        return moreText;
    }
}
