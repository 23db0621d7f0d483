/*
 * Holds one node of the region tree. Its children are of the same type, so the tree nests
 * recursively. hasChildren is a separate flag that is not checked against the children list.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:地区树的节点
 */
public class ZoneResponseBean implements Serializable {

    private Integer id;
    private String name;
    private Integer parentId;
    private boolean hasChildren;
    private boolean use; //是否开通
    /**
     * areaId and districtCode are public. areaId has no getter, so it is read directly from the
     * field.
     */
    public Integer areaId;
    public String districtCode; //行政区划代码
    /**
     * Can be null for a leaf or for a node that was sent without children.
     */
    private List<ZoneResponseBean> children;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean isHasChildren() {
        return hasChildren;
    }

    public boolean isUse() {
        return use;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public List<ZoneResponseBean> getChildren() {
        return children;
    }
}
