package com.lansaro.android.fingerprint.internal;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class is a final implementation of the `Callable` interface that adds an IP address attribute
 * to a JSON object in the `FingerprintBuilder` class.
 *
 */
final class IpAddressTask implements Callable {

    final FingerprintBuilder builder;

    IpAddressTask(FingerprintBuilder builder) {
        this.builder = builder;
    }

    /**
     * The function returns a JSONObject containing the IP address of the device, or "disabled by merchant"
     * if IP address collection is disabled.
     * @return The `call()` method returns an `Object` that contains a `JSONObject` with a key-value
     * pair where the key is `"SIMPL-IPA"` and the value is either the IP address of the device or the
     * string `"disabled by merchant"` if the IP address is disabled. If an error occurs, the value is
     * `"error"`.
     */
    @Override
    public final Object call() throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("SIMPL-IPA", FingerprintBuilder.access$5400(builder));
        return jsonObject;
    }
}
