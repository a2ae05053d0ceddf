/*
 * Static helpers over android.util.Log; debug and info take the caller's tag, while error always
 * logs under IntentSDK.
 */
package com.valdano.intent.sdk.util;

import android.util.Log;

/** The SDK's logging, to the Android log. */
public final class LogUtils {

    private static final String TAG = "IntentSDK";

    private LogUtils() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(Exception e) {
        // String.valueOf turns a null exception message into the text "null".
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
