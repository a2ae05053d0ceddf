package com.lansaro.android.fingerprint.internal;

import com.lansaro.android.fingerprint.FlagMode;
import com.lansaro.android.fingerprint.SimplFingerprintListener;

import java.util.HashMap;

public interface FingerprintApi {

    /**
     * Collects and JSON-serializes various device and application-related attributes, and passes
     * the JSON-serialized object to {@link SimplFingerprintListener#fingerprintData(String)}
     *
     *
     * @param listener The listener that receives the fingerprint data.
     */
    void generateFingerprint(final SimplFingerprintListener listener);

    /**
     * Collects and JSON-serializes various device and application-related attributes, and passes
     * the JSON-serialized object to {@link SimplFingerprintListener#fingerprintData(String)}
     *
     *
     * @param listener        The listener that receives the fingerprint data.
     * @param extraFields Map of extra Parameter that user can pass to send value along with fingerprint
     *                    data
     */
    void generateFingerprint(final SimplFingerprintListener listener, HashMap<String, String> extraFields);


    /**
     * Generates a transaction fingerprint and provides it to the given
     * `SimplFingerprintListener` for further processing.
     *
     *
     * @param simplFingerprintListener The listener that receives the fingerprint data.
     */
    void generateTransactionFingerprint(SimplFingerprintListener simplFingerprintListener);

    /**
     * Provides the developer with the ability to disable attributes which are normally included
     * in the device fingerprint.
     *
     * @param flagMode The flag mode that selects the attributes to disable.
     */
    void addFlags(FlagMode flagMode);

    /**
     * Provides the developer with the ability to disable
     * one or more of the attributes which are normally included in the device fingerprint.
     *
     * @param flagKeys A list of flag_keys that represent the attributes that will
     * be disabled.
     */
    void addFlags(String ... flagKeys);
}
