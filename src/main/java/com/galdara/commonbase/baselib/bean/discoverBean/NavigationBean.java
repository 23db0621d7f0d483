/*
 * Holds a navigation destination read from a page: latitude and longitude kept as strings, plus a
 * place name, exposed through getters only.
 */
package com.galdara.commonbase.baselib.bean.discoverBean;

import java.io.Serializable;

/**
 * Describe:H5 导航目的地
 */
public class NavigationBean implements Serializable {

    /**
     * Coordinates are text, so callers must parse them before numeric use; nothing here checks for
     * null or non-numeric values.
     */
    private String latitude;
    private String longitude;
    private String addressname;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddressname() {
        return addressname;
    }
}
