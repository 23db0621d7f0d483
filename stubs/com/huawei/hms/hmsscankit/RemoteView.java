// Stand-in for HMS ScanKit's RemoteView (camera preview that decodes barcodes), which no registry
// serves. It opens no camera: while resumed, it reports the barcode text a test hands over with
// scanForTest (a test hook the real SDK does not have). The torch state is held in memory.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;
import java.util.List;

public class RemoteView extends FrameLayout {

    private static final List<RemoteView> resumed = new ArrayList<>();

    private OnResultCallback onResultCallback;
    private boolean lightOn;
    private boolean scanPaused;

    private RemoteView(Activity activity) {
        super(activity);
    }

    /** Test hook: every resumed RemoteView reports a scan of this barcode text. */
    public static void scanForTest(String value) {
        List<RemoteView> views;
        synchronized (RemoteView.class) {
            views = new ArrayList<>(resumed);
        }
        for (RemoteView view : views) {
            if (view.onResultCallback != null && !view.scanPaused) {
                view.onResultCallback.onResult(new HmsScan[]{new HmsScan(value)});
            }
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.onResultCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        synchronized (RemoteView.class) {
            if (!resumed.contains(this)) {
                resumed.add(this);
            }
        }
    }

    public void onPause() {
        synchronized (RemoteView.class) {
            resumed.remove(this);
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPause();
        lightOn = false;
    }

    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public void switchLight() {
        lightOn = !lightOn;
    }

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public static class Builder {
        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** The stand-in decodes no frames, so the scan area does not matter. */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setFormat(int format, int... formats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
