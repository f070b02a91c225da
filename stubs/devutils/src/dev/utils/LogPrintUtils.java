// Stand-in for DevUtils' dev.utils.LogPrintUtils: log lines under one tag.
package dev.utils;

import android.util.Log;

public final class LogPrintUtils {
    private static final String TAG = "LogPrintUtils";

    private LogPrintUtils() {
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
