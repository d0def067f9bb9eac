package com.taltevio.common.tool;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    /**
     * One tag for every message, so the log can be filtered by it.
     */
    private static final String TAG = "taltevio";

    public static void d(String msg) {
        // Log.d throws on a null message, so null is printed as "null".
        Log.d(TAG, String.valueOf(msg));
    }
}
