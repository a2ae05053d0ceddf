package com.lansaro.android.fingerprint.internal;

import com.lansaro.android.fingerprint.FlagMode;
import com.lansaro.android.fingerprint.SimplFingerprintListener;

import java.util.HashMap;

// This represents a device fingerprint generator that always reports "something went wrong"
// to the listener instead of fingerprint data.
public final class NoOpFingerprintProvider implements FingerprintApi
{

    public NoOpFingerprintProvider()
    {
    }

    @Override
    public final void addFlags(final FlagMode flagMode)
    {
        // Nothing to do here, this provider collects no attributes.
    }

    @Override
    public final void addFlags(final String ...flags)
    {
        // Nothing to do here, this provider collects no attributes.
    }

    @Override
    public final void generateFingerprint(final SimplFingerprintListener simplFingerprintListener)
    {

        if (simplFingerprintListener != null)
        {
            simplFingerprintListener.fingerprintData("something went wrong");
        }

    }

    @Override
    public final void generateFingerprint(final SimplFingerprintListener simplFingerprintListener,
                                          final HashMap<String, String> extraFields)
    {

        if (simplFingerprintListener != null)
        {
            simplFingerprintListener.fingerprintData("something went wrong");
        }

    }

    @Override
    public final void generateTransactionFingerprint(SimplFingerprintListener simplFingerprintListener)
    {
        if(simplFingerprintListener != null)
        {
            simplFingerprintListener.fingerprintData("something went wrong");
        }
    }
}
