/*
 * Holds one personal center function entry: a visibility flag, an icon, a display name and a
 * target string.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:个人中心功能入口
 */
public class MyFunctionBean implements Serializable {

    /**
     * Primitive, so an entry whose flag is absent reads as false.
     */
    private boolean show;
    private String icon;
    private String name;
    private String target;

    public boolean getShow() {
        return show;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getTarget() {
        return target;
    }
}
