/*
 * Holds the saved state of one route or line: a collection id, an id, a line id and two flag
 * fields, isCollection and whetherToCollect.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean.smartbus;

public class BusPathCollectBean {

    private String collectionId;
    private String id;
    /**
     * Both flags are strings rather than booleans. Nothing here checks their values or keeps the
     * two consistent with each other.
     */
    private String isCollection;
    private String whetherToCollect;
    private String lineId;

    public String getCollectionId() {
        return collectionId;
    }

    public String getId() {
        return id;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public String getLineId() {
        return lineId;
    }

    public String getWhetherToCollect() {
        return whetherToCollect;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public void setWhetherToCollect(String whetherToCollect) {
        this.whetherToCollect = whetherToCollect;
    }
}
