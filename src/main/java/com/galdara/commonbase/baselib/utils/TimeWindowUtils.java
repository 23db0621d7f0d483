package com.galdara.commonbase.baselib.utils;

/**
 * Whether a stored time lies within a window before now.
 */
public class TimeWindowUtils {

    /**
     * True when timestamp (ms) is no more than limitMillis before now; 0 (never stored) is outside.
     */
    public static boolean isWithinTimeLimit(long timestamp, long limitMillis) {
        if (timestamp <= 0) {
            return false;
        }
        return System.currentTimeMillis() - timestamp <= limitMillis;
    }
}
