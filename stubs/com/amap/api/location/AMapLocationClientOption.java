// Stand-in for AMap's AMapLocationClientOption: how an AMapLocationClient locates.
package com.amap.api.location;

/**
 * Defaults: locate repeatedly, with the address fields filled in.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean needAddress = true;

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
