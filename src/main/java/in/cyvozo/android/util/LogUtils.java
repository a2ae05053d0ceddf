/*
 * Forwards info and error messages, tag unchanged, to the Android log at the matching priority.
 */
package in.cyvozo.android.util;

import android.util.Log;

/**
 * Thin wrappers around android.util.Log.
 */
public class LogUtils {

    private static final int LOG_PREFIX_LENGTH = 3;

    public static void LOGI(String TAG, String content) {
        Log.i(TAG, content);
    }

    public static void LOGE(String TAG, String content) {
        Log.e(TAG, content);
    }
}
