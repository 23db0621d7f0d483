/*
 * Three public entry points all funnel into one private routine. Each call builds its own location
 * client, so calls share nothing except the stored activity. The listener closure tears its client
 * down and then forwards the result.
 */
package app.face;

import android.app.Activity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * One-shot AMap positioning with address: each call locates once and hands a successful result
 * to the callback; failures are dropped. The client is released after the result.
 */
public class AMapSearchManager {

    public interface LocationCallback {
        void onLocation(AMapLocation location);
    }

    private final Activity activity;

    public AMapSearchManager(Activity activity) {
        this.activity = activity;
    }

    public void getCurrentLocation(LocationCallback callback) {
        locateOnce(callback);
    }

    public void startLocation(LocationCallback callback) {
        locateOnce(callback);
    }

    public void requestLocation(LocationCallback callback) {
        locateOnce(callback);
    }

    /**
     * Returns without a word when the activity is null or the client constructor throws, so in
     * those cases the callback is never invoked.
     */
    private void locateOnce(LocationCallback callback) {
        if (activity == null) {
            return;
        }
        final AMapLocationClient client;
        try {
            client = new AMapLocationClient(activity.getApplicationContext());
        } catch (Exception e) {
            return;
        }
        client.setLocationOption(new AMapLocationClientOption().setOnceLocation(true).setNeedAddress(true));
        // The client is captured as a final local. The listener stops and destroys it on every
        // result, errors included, before the callback runs. A null callback still triggers a full
        // locate.
        client.setLocationListener(location -> {
            client.stopLocation();
            client.onDestroy();
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && callback != null) {
                callback.onLocation(location);
            }
        });
        client.startLocation();
    }
}
