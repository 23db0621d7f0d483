// Stand-in for AMap's AMapLocationClient (AMap location SDK), which no registry serves. It asks no
// device sensor and no server: the position is the setting "sc.location" (system property), as
// "lat,lng" or "lat,lng,adCode,province,city,district". Without it, locating fails with
// ERROR_CODE_FAILURE_LOCATION. Results come on the main thread: one, or one every 2 s until
// stopLocation unless the option asks to locate once.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    public static final String SETTING = "sc.location";
    /** Time between two results when not locating once, the SDK's default interval. */
    private static final long INTERVAL_MS = 2000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        mainHandler.removeCallbacks(deliver);
        mainHandler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Hands one result to the listener; unless locating once, the next follows an interval later. */
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
            if (started && !option.isOnceLocation()) {
                mainHandler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        String setting = System.getProperty(SETTING);
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            return location;
        }
        if (option.isNeedAddress() && parts.length >= 6) {
            location.setAdCode(parts[2].trim());
            location.setProvince(parts[3].trim());
            location.setCity(parts[4].trim());
            location.setDistrict(parts[5].trim());
        }
        return location;
    }
}
