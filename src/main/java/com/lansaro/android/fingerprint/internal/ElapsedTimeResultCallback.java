package com.lansaro.android.fingerprint.internal;

import org.json.JSONObject;

/**
 * `ElapsedTimeResultCallback` is a class that wraps another callback and adds a field to the result JSON
 * object with the milliseconds elapsed since the given start time.
 *
 */
final class ElapsedTimeResultCallback implements FingerprintBuilder.ResultCallback
{
    final FingerprintBuilder builder;
    final long startTime;
    final FingerprintBuilder.ResultCallback callback;

    ElapsedTimeResultCallback(final FingerprintBuilder builder, final long startTime, final FingerprintBuilder.ResultCallback callback)
    {
        this.builder = builder;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onResult(final JSONObject result)
    {
        final long endTime = System.currentTimeMillis();
        final long difference = endTime - startTime;

        try
        {
            result.put("SIMPL-GenTimeMs", String.valueOf(difference));
        }
        catch (Exception e)
        {

        }
        callback.onResult(result);
    }
}
