/*
 * Holds one level of the region picker: a type label, the id of the child selected at this level,
 * and the list of regions. Only the type is set by the constructor.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.util.List;

/**
 * Describe:地区选择的一级（全国/地级市/区县）
 */
public class AllZoneInfoTypeBean {

    private String type;
    /**
     * Starts null, and stays null until a setter fills it; the same holds for list.
     */
    private Integer childSelectedId;
    private List<AllZoneInfo> list;

    public AllZoneInfoTypeBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getChildSelectedId() {
        return childSelectedId;
    }

    public void setChildSelectedId(Integer childSelectedId) {
        this.childSelectedId = childSelectedId;
    }

    public List<AllZoneInfo> getList() {
        return list;
    }

    public void setList(List<AllZoneInfo> list) {
        this.list = list;
    }
}
