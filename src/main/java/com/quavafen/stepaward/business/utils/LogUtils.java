/*
 * Logs a message at info level under the given tag through android.util.Log.
 */
package com.quavafen.stepaward.business.utils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
