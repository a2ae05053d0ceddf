package com.lansaro.android.fingerprint.internal;

import com.lansaro.android.fingerprint.commons.models.Attribute;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GClosure13 is a class that returns a JSONObject containing various device
 * attributes such as device uptime, available memory, display resolution, font size, disk
 * space, device model, and manufacturer.
 *
 */
final class GClosure13 implements Callable {

    final FingerprintBuilder builder;

    GClosure13(FingerprintBuilder builder) {
        this.builder = builder;
    }

    /**
 * The function returns a JSON object containing various device attributes.
 * @return The `call()` method returns an `Object` that represents a `JSONObject`. This `JSONObject`
 * contains various device attributes such as device uptime, available memory, display resolution, system
 * font size, disk space, device model, and manufacturer.
 */
    @Override
    public final Object call() throws JSONException {
        final JSONObject jsonObject = new JSONObject();

        jsonObject.put("SIMPL-Up", FingerprintBuilder.access$6100(builder));

        jsonObject.put("SIMPL-Amem", FingerprintBuilder.access$6200(builder));

        jsonObject.put("SIMPL-DRes", FingerprintBuilder.access$6300(builder));

        jsonObject.put("SIMPL-FontSize", FingerprintBuilder.access$6400(builder));

        jsonObject.put("SIMPL-ADisk", FingerprintBuilder.access$6600(builder));

        for(Attribute field : FingerprintBuilder.access$6700(builder))
        {
            jsonObject.put(field.getKey(), field.getValue());
        }

        return jsonObject;
    }
}
