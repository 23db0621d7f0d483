/*
 * Keeps at most one AMapLocationClient per helper. The first startLocation builds it from the
 * application context, later calls reuse it, and checkPrivacyRequired destroys it and clears the
 * field. The client's address option is set only when the client is built.
 */
package app.cityservice.ui;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * Continuous AMap positioning for a screen: results, failed ones too, go to the listener until
 * stopLocation; onStop pauses it and checkPrivacyRequired (from onDestroy) releases the client.
 */
public class LocationHelper {

    public interface OnLocationListener {
        void onLocation(AMapLocation location);
    }

    private final Activity activity;
    private AMapLocationClient client;

    public LocationHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * If the client constructor throws, a non-null listener gets one synthetic location with
     * ERROR_CODE_FAILURE_INIT and nothing starts. The field stays null, so the next call tries to
     * build the client again.
     */
    public void startLocation(OnLocationListener listener) {
        if (client == null) {
            try {
                client = new AMapLocationClient(activity.getApplicationContext());
            } catch (Exception e) {
                if (listener != null) {
                    AMapLocation failed = new AMapLocation("");
                    failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_INIT);
                    listener.onLocation(failed);
                }
                return;
            }
            client.setLocationOption(new AMapLocationClientOption().setNeedAddress(true));
        }
        // The lambda captures this call's listener. With a null listener, locating still starts
        // but every result is dropped, and null locations are dropped as well.
        client.setLocationListener(location -> {
            if (location != null && listener != null) {
                listener.onLocation(location);
            }
        });
        client.startLocation();
    }

    public void stopLocation() {
        if (client != null) {
            client.stopLocation();
        }
    }

    /**
     * Only pauses updates. The client and its options survive, so a later startLocation resumes
     * without rebuilding.
     */
    public void onStop() {
        stopLocation();
    }

    /**
     * Releases the client; locating needs a new startLocation afterwards.
     */
    public void checkPrivacyRequired() {
        // Stops before destroying. Clearing the field lets the next startLocation build a fresh
        // client instead of using a destroyed one.
        if (client != null) {
            client.stopLocation();
            client.onDestroy();
            client = null;
        }
    }
}
