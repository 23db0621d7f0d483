/*
 * Holds one saved bus line entry as strings: a line id and name, a station name, a direction code
 * and name, a collection id and two time strings. Nothing is parsed, and toString is the only
 * method beyond the getters and setters.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean.smartbus;

public class BusLineCollectListBean {

    private String busLineID;
    private String busLineName;
    private String upStaName;
    private String updowmName;
    private String updowm;
    private String collectionId;
    /**
     * Both time fields are plain strings with no format check here, so a caller must parse them
     * before ordering or comparing them.
     */
    private String upTimeStr;
    private String upTimeEnd;

    public String getBusLineID() {
        return busLineID;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getUpStaName() {
        return upStaName;
    }

    public String getUpTimeEnd() {
        return upTimeEnd;
    }

    public String getUpTimeStr() {
        return upTimeStr;
    }

    public String getUpdowm() {
        return updowm;
    }

    public String getUpdowmName() {
        return updowmName;
    }

    public void setBusLineID(String busLineID) {
        this.busLineID = busLineID;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setUpStaName(String upStaName) {
        this.upStaName = upStaName;
    }

    public void setUpTimeEnd(String upTimeEnd) {
        this.upTimeEnd = upTimeEnd;
    }

    public void setUpTimeStr(String upTimeStr) {
        this.upTimeStr = upTimeStr;
    }

    public void setUpdowm(String updowm) {
        this.updowm = updowm;
    }

    public void setUpdowmName(String updowmName) {
        this.updowmName = updowmName;
    }

    /**
     * Builds a string of every field in declaration order under the label "ListBean". Each value
     * sits inside single quotes, so a null field appears as busLineID='null'.
     */
    @Override
    public String toString() {
        return "ListBean{" +
                "busLineID='" + busLineID + '\'' +
                ", busLineName='" + busLineName + '\'' +
                ", upStaName='" + upStaName + '\'' +
                ", updowmName='" + updowmName + '\'' +
                ", updowm='" + updowm + '\'' +
                ", collectionId='" + collectionId + '\'' +
                ", upTimeStr='" + upTimeStr + '\'' +
                ", upTimeEnd='" + upTimeEnd + '\'' +
                '}';
    }
}
