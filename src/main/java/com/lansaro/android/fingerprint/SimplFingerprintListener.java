package com.lansaro.android.fingerprint;

/** Receives the JSON-serialized device fingerprint (or the text of what went wrong). */
public interface SimplFingerprintListener {

    void fingerprintData(String fingerprint);
}
