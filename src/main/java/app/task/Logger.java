package app.task;

import android.util.Log;

/**
 * Log output of the task package.
 */
class Logger {
    private static final String TAG = "task";

    static void log(String message) {
        Log.d(TAG, message);
    }
}
