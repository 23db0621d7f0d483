/*
 * Holds the details for one bus station: a collection id, a status and a list of the lines at that
 * station. Each BusSiteVOSBean describes one line with an id, a name and a direction. It also has
 * paired fields for the two directions: a station name, two time strings and a distance, prefixed
 * up or dowm/down. Every field except the list is a String, and there is no logic beyond the
 * getters and setters.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean.smartbus;

import java.util.List;

public class BusStationDetailsBean {

    private String collectionId;
    /**
     * The outer status and each line entry's own status are separate fields, and nothing here
     * derives one from the other.
     */
    private String status;
    /**
     * Null until set. The getter returns the stored list itself.
     */
    private List<BusSiteVOSBean> busSiteVOS;

    public List<BusSiteVOSBean> getBusSiteVOS() {
        return busSiteVOS;
    }

    public String getCollectionId() {
        return collectionId;
    }

    public String getStatus() {
        return status;
    }

    public void setBusSiteVOS(List<BusSiteVOSBean> busSiteVOS) {
        this.busSiteVOS = busSiteVOS;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class BusSiteVOSBean {

        /**
         * The up and down fields come in pairs: upStaName with dowmStaName, upTimeStr with
         * dowmTimeStr, upTimeEnd with dowmTimeEen, and upBusSiteDistance with downBusSiteDistance.
         * dowmEndName has no up counterpart in this class.
         */
        private String dowmTimeStr;
        private String dowmStaName;
        private String dowmTimeEen;
        private String updowm;
        /**
         * Distances are strings, so a numeric comparison means parsing them first. Nothing here
         * guards against null or non-numeric text.
         */
        private String downBusSiteDistance;
        private String dowmEndName;
        private String upTimeEnd;
        private String status;
        private String upBusSiteDistance;
        private String lineNameOne;
        private String upTimeStr;
        private String upStaName;
        private String updowmName;
        /**
         * Identifies the line this entry describes, separately from the collectionId on the outer
         * bean.
         */
        private String lineId;

        public String getDowmEndName() {
            return dowmEndName;
        }

        public String getDowmStaName() {
            return dowmStaName;
        }

        public String getDowmTimeEen() {
            return dowmTimeEen;
        }

        public String getDowmTimeStr() {
            return dowmTimeStr;
        }

        public String getDownBusSiteDistance() {
            return downBusSiteDistance;
        }

        public String getLineId() {
            return lineId;
        }

        public String getLineNameOne() {
            return lineNameOne;
        }

        public String getStatus() {
            return status;
        }

        public String getUpBusSiteDistance() {
            return upBusSiteDistance;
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

        public void setDowmEndName(String dowmEndName) {
            this.dowmEndName = dowmEndName;
        }

        public void setDowmStaName(String dowmStaName) {
            this.dowmStaName = dowmStaName;
        }

        public void setDowmTimeEen(String dowmTimeEen) {
            this.dowmTimeEen = dowmTimeEen;
        }

        public void setDowmTimeStr(String dowmTimeStr) {
            this.dowmTimeStr = dowmTimeStr;
        }

        public void setDownBusSiteDistance(String downBusSiteDistance) {
            this.downBusSiteDistance = downBusSiteDistance;
        }

        public void setLineId(String lineId) {
            this.lineId = lineId;
        }

        public void setLineNameOne(String lineNameOne) {
            this.lineNameOne = lineNameOne;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUpBusSiteDistance(String upBusSiteDistance) {
            this.upBusSiteDistance = upBusSiteDistance;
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
    }
}
