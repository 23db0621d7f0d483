// Stand-in for AMap's AMapLocation (AMap location SDK): one position with its address and result code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    /** The location service answered that locating failed. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    /** The location client could not be created. */
    public static final int ERROR_CODE_FAILURE_INIT = 9;

    private int errorCode = LOCATION_SUCCESS;
    private String adCode;
    private String province;
    private String city;
    private String district;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
}
