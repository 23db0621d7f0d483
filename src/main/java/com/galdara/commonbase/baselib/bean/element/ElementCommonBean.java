/*
 * Holds the shared style options read from a component's JSON config. HorizontalNewsConfigBean,
 * KongKim2ConfigBean and NewsVertical1ViewConfigBean extend it, so each of them inherits these
 * five fields.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:组件 paramJson 里的公共样式参数
 */
public class ElementCommonBean implements Serializable {

    /**
     * Both margin flags are boxed Booleans, so a missing value stays null, distinct from false,
     * and callers must handle all three states.
     */
    private Boolean marginTop; //上边距
    private Boolean horizontalMargin; //左右边距
    private String roundTop; //small/medium/large
    private String roundBottom; //small/medium/large
    private String topSplit; //none/weak，其他为默认分割线

    public Boolean getMarginTop() {
        return marginTop;
    }

    public Boolean getHorizontalMargin() {
        return horizontalMargin;
    }

    public String getRoundTop() {
        return roundTop;
    }

    public String getRoundBottom() {
        return roundBottom;
    }

    public String getTopSplit() {
        return topSplit;
    }
}
