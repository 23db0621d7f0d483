/*
 * In-memory static map from a digest string to a timestamp; its contents last only as long as the
 * process.
 */
package com.galdara.commonbase.baselib.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TimestampStore {

    private static Map<String,Long> timestamps = new HashMap<>();

    public static void putTimestamp(String digest,long timestamp){

        // Null or empty keys are ignored, so getTimestamp never finds them and returns 0.
        if(TextUtils.isEmpty(digest)) return;

        timestamps.put(digest,timestamp);
    }

    public static long getTimestamp(String digest){

        if (timestamps.containsKey(digest)){
            return timestamps.get(digest);
        }
        // 0 means no timestamp is stored for the digest.
        return 0;
    }

}
