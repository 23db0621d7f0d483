package com.galdara.commonbase.baselib.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {

    /**
     * Holds the last vibrator used, so cancel does nothing before any vibrate call.
     */
    private static Vibrator vibrator;

    /**
     * 震动一个event
     *
     * @param pattern .. long[] pattern={0,10,10,50}; 表示先等待0ms 震动10ms 然后等待10ms 再 震动 50ms
     * @param repeat  是否重复 -1是不重复，非-1为从pattern的指定下标开始重复---就是 repeat的下标就是从pattern中那个位置开始重复
     */
    public static void vibratePattern( Context context,long[] pattern, int repeat) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Repeat -1 plays once; any other index loops from that index until cancel.
        vibrator.vibrate(pattern, repeat);
    }

    /**
     * 震动一次*毫秒
     *  VibrateUtils.vibrate(this,200);
     */
    public static void vibrate(Context context,int milliseconds) {
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }

    public static void cancel() {
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
