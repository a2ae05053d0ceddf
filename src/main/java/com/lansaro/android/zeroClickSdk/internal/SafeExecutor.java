package com.lansaro.android.zeroClickSdk.internal;

import android.util.Log;

/**
 * Runs a piece of the SDK's screen code; if it throws, the error is logged and the fallback runs
 * instead (the screens close themselves there).
 */
final class SafeExecutor {

    interface Task {
        Object run();
    }

    private static final String logTag = "SafeExecutor";

    static void execute(Task body, Task onError) {
        try {
            body.run();
        } catch (Throwable e) {
            Log.e(logTag, String.valueOf(e.getMessage()), e);
            onError.run();
        }
    }
}
