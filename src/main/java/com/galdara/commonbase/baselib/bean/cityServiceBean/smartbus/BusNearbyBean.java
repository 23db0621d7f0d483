/*
 * Holds one nearby bus station: its name, its coordinates, a distance and the names of the lines
 * that serve it.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean.smartbus;

import java.util.List;

public class BusNearbyBean {

    /**
     * Distance and both coordinates are strings, so sorting stations by distance needs parsing
     * first. A plain string sort would place "10" before "9".
     */
    private String distance;
    private String latitude;
    private String siteName;
    private String longitude;
    private List<String> lineName;

    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public List<String> getLineName() {
        return lineName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLineName(List<String> lineName) {
        this.lineName = lineName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
