package com.lansaro.android.fingerprint.commons.utils;

/** The version and kind of this fingerprint SDK, as reported in the fingerprint. */
public final class VersionUtil {

    private static final String SDK_VERSION = "1.0.0";
    private static final String SDK_TYPE = "fingerprint";

    private VersionUtil() {
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getSdkType() {
        return SDK_TYPE;
    }
}
