/*
 * Holds the config of this icon-grid component: whether to show a "more" icon, that icon's image
 * and text, and a fixed service count. It also inherits the shared style options.
 */
package com.galdara.commonbase.baselib.bean.element;

/**
 * Describe:金刚区2 组件配置（paramJson）
 */
public class KongKim2ConfigBean extends ElementCommonBean {

    /**
     * These fields are primitives, so absent values read as false and 0, unlike the boxed parent
     * fields, which stay null.
     */
    private boolean showMoreIcon; //是否显示"更多"图标
    private String moreIconThumb;
    private String moreIconText;
    private int fixedIconNum; //固定服务个数

    public boolean getShowMoreIcon() {
        return showMoreIcon;
    }

    public String getMoreIconThumb() {
        return moreIconThumb;
    }

    public String getMoreIconText() {
        return moreIconText;
    }

    public int getFixedIconNum() {
        return fixedIconNum;
    }
}
