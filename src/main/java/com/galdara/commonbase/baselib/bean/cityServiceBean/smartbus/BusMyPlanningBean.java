/*
 * Holds one saved route plan as strings: an id, a collection id, and a start point and an end
 * point, each with a latitude, a longitude and a site name. There is no logic beyond the getters
 * and setters.
 */
package com.galdara.commonbase.baselib.bean.cityServiceBean.smartbus;

public class BusMyPlanningBean {

    private String id;
    private String collectionId;
    /**
     * The start point's coordinates are siteLatItude with siteLongItude, and the end point's are
     * endLatItude with endLongItude. Mixing the prefixes would pair one point's latitude with the
     * other's longitude. None of the four is parsed or range-checked here.
     */
    private String siteLatItude;
    private String endLatItude;
    private String endLongItude;
    private String siteLongItude;
    private String siteSiteName;
    private String endSiteName;

    public String getCollectionId() {
        return collectionId;
    }

    public String getEndLatItude() {
        return endLatItude;
    }

    public String getEndLongItude() {
        return endLongItude;
    }

    public String getEndSiteName() {
        return endSiteName;
    }

    public String getId() {
        return id;
    }

    public String getSiteLatItude() {
        return siteLatItude;
    }

    public String getSiteLongItude() {
        return siteLongItude;
    }

    public String getSiteSiteName() {
        return siteSiteName;
    }

    public void setCollectionId(String collectionId) {
        this.collectionId = collectionId;
    }

    public void setEndLatItude(String endLatItude) {
        this.endLatItude = endLatItude;
    }

    public void setEndLongItude(String endLongItude) {
        this.endLongItude = endLongItude;
    }

    public void setEndSiteName(String endSiteName) {
        this.endSiteName = endSiteName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSiteLatItude(String siteLatItude) {
        this.siteLatItude = siteLatItude;
    }

    public void setSiteLongItude(String siteLongItude) {
        this.siteLongItude = siteLongItude;
    }

    public void setSiteSiteName(String siteSiteName) {
        this.siteSiteName = siteSiteName;
    }
}
