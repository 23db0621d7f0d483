/*
 * Thin wrapper over android.util.Log that writes under one fixed tag, except infoWithTag, and
 * drops every message while the enabled switch is false.
 */
package com.galdara.commonbase.baselib.utils;

import android.util.Log;

import app.config.GlobalConfig;

public class LogUtils {
    /**
     * Read once when the class loads; it is public and not final, so callers can turn logging on
     * or off later.
     */
    public static boolean enabled = GlobalConfig.INSTANCE.getEnabled();
    public static final String TAG = "SIMICO";

    //Debug信息，按照{TAG, message}格式输出
    public static final void debug(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    //Error信息，按照{TAG, message}格式输出
    public static final void error(String message) {
        if (enabled) {
            // Concatenating with an empty string turns a null message into the text "null".
            Log.e(TAG, "" + message);
        }
    }

    //Info信息，按照{TAG, message}格式输出
    public static final void info(String message) {
        if (enabled) {
            Log.i(TAG, message);
        }
    }

    //Info信息，按照{tag, message}格式输出
    public static final void infoWithTag(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    //Verbose信息，按照{TAG, message}格式输出
    public static final void verbose(String message) {
        if (enabled) {
            Log.v(TAG, message);
        }
    }

    //Warn信息，按照{TAG, message}格式输出
    public static final void warn(String message) {
        if (enabled) {
            Log.w(TAG, message);
        }
    }
}
