/*
 * Stand-in for Fabric (io.fabric.sdk.android), the kit loader of the Crashlytics crash and event
 * reporting service, which no registry here serves. It only records that the kits were started and
 * says so in the Android log; nothing is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public final class Fabric {
    private static final String TAG = "Fabric";
    private static boolean initialized;

    private Fabric() {
    }

    public static synchronized void with(Context context, Crashlytics... kits) {
        initialized = true;
        Log.i(TAG, "started " + kits.length + " kit(s) for " + context.getPackageName());
    }

    public static synchronized boolean isInitialized() {
        return initialized;
    }
}
