/*
 * Holds a chosen region. It carries the same identity fields as a region tree node, plus whether
 * it stands for a whole level and the text shown in that case.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;

/**
 * Describe:选中的地区，存在 MMKV currentZoneInfo
 */
public class AllZoneInfo implements Serializable {

    private Integer id;
    private String name;
    private Integer parentId;
    /**
     * parentId, hasChildren, use and districtCode have no getters, but they are still stored and
     * still serialized with the object.
     */
    private boolean hasChildren;
    private boolean use;
    private Boolean isAll; //是否是"全省/全市"项
    private String allText;
    private Integer areaId;
    private String districtCode;

    /**
     * The constructor is the only way to set fields, since the class has no setters.
     */
    public AllZoneInfo(Integer id, String name, Integer parentId, boolean hasChildren, boolean use, Boolean isAll, String allText, Integer areaId, String districtCode) {
        this.id = id;
        this.name = name;
        this.parentId = parentId;
        this.hasChildren = hasChildren;
        this.use = use;
        this.isAll = isAll;
        this.allText = allText;
        this.areaId = areaId;
        this.districtCode = districtCode;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns a boxed Boolean that can be null, so writing if (info.isAll()) throws
     * NullPointerException when it is unset.
     */
    public Boolean isAll() {
        return isAll;
    }

    public String getAllText() {
        return allText;
    }

    public Integer getAreaId() {
        return areaId;
    }
}
