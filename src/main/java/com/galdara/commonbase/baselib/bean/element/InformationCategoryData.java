/*
 * Holds one information category: its id and name, and a component data unit id.
 */
package com.galdara.commonbase.baselib.bean.element;

import java.io.Serializable;

/**
 * Describe:资讯栏目
 */
public class InformationCategoryData implements Serializable {

    private Integer informationCategoryId;
    private String informationCategoryName;
    /**
     * All ids are boxed Integers, so each can be null, and unboxing one without a check throws.
     */
    private Integer componentDataUnitId;

    public Integer getInformationCategoryId() {
        return informationCategoryId;
    }

    public String getInformationCategoryName() {
        return informationCategoryName;
    }

    public Integer getComponentDataUnitId() {
        return componentDataUnitId;
    }
}
