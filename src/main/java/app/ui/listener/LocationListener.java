/*
 * Receives each AMap location result through one callback method.
 */
package app.ui.listener;

import com.amap.api.location.AMapLocation;

public interface LocationListener {
    /**
    * amapLocation 定位信息类
    */
    public void onLocationChanged(AMapLocation amapLocation);
}
