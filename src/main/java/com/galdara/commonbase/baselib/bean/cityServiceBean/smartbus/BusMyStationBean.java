/*
 * Holds one saved bus station: its collection id, its name and the names of the lines serving it.
 * lineName is null until set, and the getter returns the same list that was stored.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean.smartbus;

import java.util.List;

public class BusMyStationBean {

    private String collectionId;
    private String siteName;
    private List<String> lineName;

    public String getCollectionId() {
        return collectionId;
    }

    public List<String> getLineName() {
        return lineName;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setLineName(List<String> lineName) {
        this.lineName = lineName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
