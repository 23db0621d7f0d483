/*
 * Holds the full region response: the root nodes of the region tree, and one default region.
 * Either can be null.
 */
package com.galdara.commonbase.baselib.bean.homeBean;

import java.io.Serializable;
import java.util.List;

/**
 * Describe:全部地区
 */
public class AllZoneResponseBean implements Serializable {

    private List<ZoneResponseBean> deployTrees;
    private ZoneResponseBean domainAppVO; //默认地区

    public List<ZoneResponseBean> getDeployTrees() {
        return deployTrees;
    }

    public ZoneResponseBean getDomainAppVO() {
        return domainAppVO;
    }
}
