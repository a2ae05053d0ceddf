package com.lansaro.android.fingerprint.commons.exception;

import android.util.Log;

/** Reports the errors the fingerprint code catches, to the Android log. */
public final class ExceptionNotifier {

    private static final String logTag = "ExceptionNotifier";
    private static final ExceptionNotifier sharedInstance = new ExceptionNotifier();

    private ExceptionNotifier() {
    }

    public static ExceptionNotifier getSharedInstance() {
        return sharedInstance;
    }

    public void send(Throwable error) {
        Log.e(logTag, "Fingerprint error", error);
    }
}
