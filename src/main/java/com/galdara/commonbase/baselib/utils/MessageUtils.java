package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.util.Log;

/**
 * Usage statistics: click events and page stays, keyed by the event ids in the string resources.
 * No analytics SDK is linked, so each event is written to the log.
 */
public class MessageUtils {
    private static final String TAG = "MessageUtils";

    public static void onEvent(Context context, String eventId) {
        record(context, "event", eventId);
    }

    public static void reportEvent(Context context, String eventId) {
        record(context, "event", eventId);
    }

    public static void reportClick(Context context, String eventId) {
        record(context, "click", eventId);
    }

    public static void report(Context context, String eventId) {
        record(context, "event", eventId);
    }

    public static void showToast(Context context, String eventId) {
        record(context, "click", eventId);
    }

    /**
     * A page became visible.
     */
    public static void showMessage(Context context, String pageId) {
        record(context, "pageStart", pageId);
    }

    /**
     * A page was left.
     */
    public static void hideMessage(Context context, String pageId) {
        record(context, "pageEnd", pageId);
    }

    private static void record(Context context, String kind, String id) {
        if (context == null || id == null) {
            return;
        }
        Log.i(TAG, kind + ": " + id);
    }
}
