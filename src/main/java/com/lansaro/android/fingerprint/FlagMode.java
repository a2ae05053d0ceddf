package com.lansaro.android.fingerprint;

/**
 * The mode a caller passes to FingerprintApi.addFlags(FlagMode) to select the attributes that are
 * left out of the fingerprint. No caller names a mode yet.
 */
public enum FlagMode {
}
