package com.galdara.commonbase.baselib.utils;

import android.os.SystemClock;
import android.util.SparseArray;

/**
 * Repeated-click guards keyed by the clicked view's id: a second click on the same id within the
 * interval counts as repeated.
 */
public class ClickUtils {
    private static final long FAST_INTERVAL = 500;
    private static final long DOUBLE_INTERVAL = 1000;
    private static final SparseArray<Long> LAST_CLICKS = new SparseArray<>();

    public static boolean isFastClick(int viewId) {
        return isWithin(viewId, FAST_INTERVAL);
    }

    public static boolean isFastDoubleClick(int viewId) {
        return isWithin(viewId, DOUBLE_INTERVAL);
    }

    public static boolean isRepeatClick(int viewId) {
        return isWithin(viewId, DOUBLE_INTERVAL);
    }

    private static synchronized boolean isWithin(int viewId, long interval) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_CLICKS.get(viewId);
        LAST_CLICKS.put(viewId, now);
        return last != null && now - last < interval;
    }
}
