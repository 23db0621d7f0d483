/*
 * Holds a bus line's information response: a code and message, start and end names, start and end
 * times, a price, a loop value, a list of stops and a list of current vehicles. Stops (DataBean)
 * and vehicles (CurrentBean) sit in separate lists with no link between them in this class, so any
 * matching is left to the caller. Every scalar value, including coordinates and counts, is a
 * String, so callers parse numbers themselves, and this class checks nothing.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean.smartbus;

import java.util.List;

public class BusLineInfoBean {

    /**
     * This code is a String, unlike the int code in PhoneBean and BusSearchBean, so checks against
     * it need string equality.
     */
    private String code;
    private String endTime;
    private String message;
    private String start;
    private String price;
    private String startTime;
    private String end;
    private String loop;
    /**
     * Null until setData runs. The getter returns the stored list itself, so changes made through
     * it show in this bean.
     */
    private List<DataBean> data;
    /**
     * Stored the same way as data, and a null or empty list passes through unchanged.
     */
    private List<CurrentBean> current;

    public String getCode() {
        return code;
    }

    public String getEnd() {
        return end;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLoop() {
        return loop;
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return price;
    }

    public String getStart() {
        return start;
    }

    public String getStartTime() {
        return startTime;
    }

    public List<CurrentBean> getCurrent() {
        return current;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrent(List<CurrentBean> current) {
        this.current = current;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLoop(String loop) {
        this.loop = loop;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * One stop on the line. lat and lng are text, so a missing or malformed coordinate only
     * surfaces when a caller parses it. Both busSiteName and sitename are kept, and nothing here
     * decides which one a caller uses.
     */
    public static class DataBean {
        private String busSiteName;
        private String direction;
        private String inNum;
        private String lng;
        private String labelno;
        private String lat;
        private String outNum;
        private String sitename;

        public String getBusSiteName() {
            return busSiteName;
        }

        public String getDirection() {
            return direction;
        }

        public String getInNum() {
            return inNum;
        }

        public String getLabelno() {
            return labelno;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getOutNum() {
            return outNum;
        }

        public String getSitename() {
            return sitename;
        }

        public void setBusSiteName(String busSiteName) {
            this.busSiteName = busSiteName;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setInNum(String inNum) {
            this.inNum = inNum;
        }

        public void setLabelno(String labelno) {
            this.labelno = labelno;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setOutNum(String outNum) {
            this.outNum = outNum;
        }

        public void setSitename(String sitename) {
            this.sitename = sitename;
        }
    }

    /**
     * One vehicle's reported state. sitenum is a String, so using it as a position in the stop
     * list requires parsing, and a value outside that list's range is not caught here.
     */
    public static class CurrentBean {
        private String time;
        private String busPlateNumber;
        private String sitenum;
        private String iostatus;
        private String lng;
        private String lat;
        private String direction;
        private String busno;

        public String getBusPlateNumber() {
            return busPlateNumber;
        }

        public String getBusno() {
            return busno;
        }

        public String getDirection() {
            return direction;
        }

        public String getIostatus() {
            return iostatus;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getSitenum() {
            return sitenum;
        }

        public String getTime() {
            return time;
        }

        public void setBusPlateNumber(String busPlateNumber) {
            this.busPlateNumber = busPlateNumber;
        }

        public void setBusno(String busno) {
            this.busno = busno;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public void setIostatus(String iostatus) {
            this.iostatus = iostatus;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setSitenum(String sitenum) {
            this.sitenum = sitenum;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
