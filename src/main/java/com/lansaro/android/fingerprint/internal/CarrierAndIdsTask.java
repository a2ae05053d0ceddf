package com.lansaro.android.fingerprint.internal;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The CarrierAndIdsTask class generates a JSON object containing the network operator name, primary ID,
 * and secondary ID.
 *
 */
final class CarrierAndIdsTask implements Callable {

    final FingerprintBuilder builder;

    CarrierAndIdsTask(FingerprintBuilder builder) {
        this.builder = builder;
    }

    /**
 * This function returns a JSON object containing the carrier name, primary ID, and secondary ID.
 * @return The `call()` method returns an `Object` that contains a `JSONObject` with the keys
 * "SIMPL-CaN", "primary_id" and "secondary_id".
 */
    @Override
    public final Object call() throws JSONException {
        final JSONObject result = new JSONObject();
        result.put("SIMPL-CaN", FingerprintBuilder.access$6800(builder));

        result.put("primary_id", builder.primaryId);
        result.put("secondary_id", builder.secondaryId);

        return result;
    }
}
