/*
 * Pairs one profile field name with whether that field is shown.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:个人资料中的一项是否显示
 */
public class UerInfoConfig implements Serializable {

    private String value; //nickname、avatar、sex ...
    private Integer selected; //是否显示

    public String getValue() {
        return value;
    }

    /**
     * Despite the is prefix, this returns a boxed Integer, so callers compare its value and must
     * handle null.
     */
    public Integer isSelected() {
        return selected;
    }
}
